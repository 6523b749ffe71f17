package com.alvavo.game.drivee;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Does the host's part for the game under Robolectric: starts Main on a screen of the given size,
 * gives the sounds their media info, shows the surface through the view's holder, keeps the main
 * looper idle and delivers taps and keys. Frames come either from the real GLThread (showSurface)
 * or, counted, from drawFrames while the surface is held back.
 */
final class GameHost {
    final ActivityController<Main> controller;
    final Main main;
    final int width;
    final int height;
    private GameRenderer renderer;
    private long lastIdle = System.nanoTime();
    private GL10 gl;

    private GameHost(int width, int height) {
        this.width = width;
        this.height = height;
        // The game keeps its state in static fields; a new process starts them at zero.
        GameLevel.bestScore = 0;
        // Otherwise a previous test's promo slide would carry over.
        GameRenderer.slidePhase = 0;
        // At mdpi one dp is one pixel, so the screen is width by height pixels.
        RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-port-mdpi");
        // Robolectric's MediaPlayer needs info for every source; each sound gets a 60000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // setup runs the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        // Runs what onCreate posted to the main looper.
        idle();
    }

    static GameHost start(int width, int height) {
        return new GameHost(width, height);
    }

    /** Creates and sizes the surface through the view's holder, so the GLThread renders. */
    void showSurface() {
        // Robolectric never creates the surface itself, so the callbacks are called by hand,
        // created before changed, as on a device.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((Surface) main.findViewById(R.id.glSurface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        }
    }

    /**
     * Keeps the main looper idle, its clock in step with the real time, until the condition holds;
     * false when the time ran out.
     */
    boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Advancing the looper clock by the real time that passed makes delayed posts fire as
            // they would while the game's threads run.
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - lastIdle));
            lastIdle = now;
            try {
                // A short sleep lets the other threads progress between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs whatever was posted as the condition became true.
        idle();
        return true;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws frames with the renderer's own drawFrame on the GPU stand-in, the surface held back. */
    void drawFrames(int count) {
        // Set up lazily the way the GLThread does it: created, sized, then drawn.
        if (renderer == null) {
            gl = (GL10) ((EGL10) EGLContext.getEGL()).eglCreateContext(null, null, null, null).getGL();
            renderer = new GameRenderer(main);
            renderer.surfaceCreated(gl);
            renderer.sizeChanged(gl, width, height);
        }
        for (int i = 0; i < count; i++) {
            renderer.drawFrame(gl);
        }
        // Runs the UI posts that the frames made.
        idle();
    }

    /** Starts the game and draws frames until the main menu shows. */
    static GameHost menu() {
        GameHost host = start(720, 1184);
        // Allows up to 100 frames for the menu, state 101.
        host.drawUntil(() -> GameLevel.state == 101, 100);
        return host;
    }

    /** Taps Play on the main menu and draws frames until the countdown has ended. */
    void startRace() {
        tapButton(101, 1);
        // The race has begun once speedLevel is positive in state 10.
        drawUntil(() -> GameLevel.state == 10 && GameLevel.speedLevel > 0, 1000);
    }

    /**
     * Taps the centre of the current layout's button for a command: key is the game state of a
     * screen, or minus the key of an overlay.
     */
    void tapButton(int key, int command) {
        // The current layout's buttons are the 23 rows starting at firstRow.
        for (int row = SpriteTable.firstRow; row <= SpriteTable.firstRow + 22; row++) {
            int[] button = SpriteTable.layout[row];
            // Column 6 holds the key and column 7 the command, which can be negative, hence abs;
            // columns 2 to 5 are the rectangle's corners.
            if (button[6] == key && Math.abs(button[7]) == command) {
                tap((button[2] + button[4]) / 2 + 1, (button[3] + button[5]) / 2);
                return;
            }
        }
        // Failing here stops a test from silently tapping nothing after the layout changes.
        throw new AssertionError("no button " + command + " on " + key);
    }

    /** Draws frames until the condition holds; false after maxFrames. */
    boolean drawUntil(BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            drawFrames(1);
        }
        // Checks once more after the last frame, so a condition met by frame maxFrames still
        // counts.
        return condition.getAsBoolean();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time, with no meta keys held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        main.dispatchTouchEvent(event);
        // MotionEvents come from a pool, so each is returned after dispatch.
        event.recycle();
        idle();
    }

    boolean back() {
        // True when the game handled Back.
        boolean handled = main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        return handled;
    }

    /** Ends the activity; the view leaving its window ends the GLThread and frees its lock. */
    void close() {
        // Skipped when the test's own steps have already destroyed the activity.
        if (!main.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        idle();
    }
}
