package com.alvavo.game.drivee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.Semaphore;

/**
 * The game's view. Its holder callbacks start, size and stop the GLThread that renders into it.
 */
public class Surface extends SurfaceView implements SurfaceHolder.Callback {
	/** Held by the GLThread that renders, so only one renders at a time. */
	static final Semaphore glThreadLock = new Semaphore(1);

	final SurfaceHolder holder;
	/**
	 * Set when the surface has a new size; GLThread reads and clears it under its lock. It starts
	 * true, so the thread's first pass creates the EGL surface.
	 */
	boolean surfaceChanged = true;
	private GLThread glThread;

	public Surface(Context context, AttributeSet attrs) {
		super(context, attrs);
		holder = getHolder();
		// Registers this view for its own holder's callbacks, so surface events reach the
		// GLThread.
		holder.addCallback(this);
	}

	public void setRenderer(GlRenderer renderer) {
		// Must be called before the surface is created, or the callbacks find glThread null.
		glThread = new GLThread(this, renderer);
		glThread.start();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Each new surface resumes the thread, and surfaceChanged makes it create the EGL surface.
		glThread.onResume();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		glThread.setSize(width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		glThread.onPause();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Waits for the thread to end, so glThreadLock is free before another view starts its
		// thread.
		glThread.requestExitAndWait();
	}
}
