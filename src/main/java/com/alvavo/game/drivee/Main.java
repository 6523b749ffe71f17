/*
 * Runs the driving game's single Activity: it fits the device screen to one of a fixed set of
 * layouts, builds the GL surface and renderer, loads sounds and saved settings, and turns touches
 * and key presses into changes of the game state. Most of that state sits in static fields of this
 * class, GameLevel, GameRenderer and SpriteTable, which the renderer and level code read and write
 * directly. appContext holds this Activity so the static helpers can cast it back for UI-thread
 * work, preferences and analytics, so those helpers must run only after onCreate. onCreate calls
 * resetState before setupScreen, and calls initView only when the screen is supported. onStart
 * then builds the DataLoader that loadConfig later reads. Buttons are rows of SpriteTable.layout
 * matched by screen or overlay key, and the number in a row's column 7 picks the action in
 * onTouchEvent.
 */
package com.alvavo.game.drivee;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.c_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implements two callback interfaces of the API client package; the client built in onCreate is
 * given this object for both, and the three a(...) overloads below are their callbacks.
 */
public class Main extends Activity implements com.google.android.gms.common.api.s, com.google.android.gms.common.api.t {

    public Boolean pendingFlag = false;

    // Sound variables
    private static int gamesPlayed;
    /**
     * 1 lets playSound and its left and right variants play; button 11 flips it, and savePrefs and
     * loadPrefs keep it under "sound".
     */
    public static int soundOn;
    /**
     * 1 lets switchMusic start a track; it is kept under "music", and button 12 flips it.
     */
    public static int musicOn;
    /**
     * Last track asked for, 0 for the menu player and 1 for the in-game player; onResume and
     * button 12 replay it through switchMusic.
     */
    public static int musicState;
    private static SoundPool soundPool;
    /**
     * Maps game sound numbers 1 to 26, filled in loadSounds, to the sample ids that SoundPool.load
     * returned.
     */
    private static SparseIntArray soundIds;
    private static AudioManager audioManager;
    /**
     * Count of entries added by loadSounds; stopSounds walks numbers 1 through this value.
     */
    public static int soundCount;
    public static MediaPlayer mainPlayer;
    public static MediaPlayer gnomesPlayer;
    /**
     * showBanner does nothing unless this is 0; endGame sets it back to 0.
     */
    static int running;
    /**
     * Level number handed to the DataLoader in loadGameData.
     */
    public static int levelId = 108;
    // Saved Screen variable (for pause)
    public static int savedScreen;
    // Analytics variables
    com.google.firebase.a.a_2 analytics;
    Bundle bundle;

    /**
     * 1 while treated as signed in; it is set by toggleSignIn and the success callbacks, and
     * cleared by a failed connection, by signing out and by onStop.
     */
    public static int signedIn;
    public static int returnFlag;
    public static int selection;
    /**
     * Layout chosen by setupScreen, from 0 to 4; it picks the applyLevelConfig branch and the
     * block of SpriteTable rows that touches are matched against.
     */
    public static int layoutIndex;
    public static int screenWidth;
    public static int screenHeight;
    public static int timeLimit;
    // Universal scale and touch variables
    public static float scaleX;
    public static float scaleY;
    /**
     * Touch position in layout pixels; -1 means no touch yet, as resetState and an up event in
     * state 10 set it.
     */
    public static int touchX;
    public static int touchY;
    public static int touchDownX;
    public static int touchDownY;
    /**
     * This Activity, stored in onCreate so the static methods can cast it to Main or Activity.
     */
    public static Context appContext;

    // Ad variables
    public static boolean adVisible;
    /**
     * Counts ads reported by countAdShown; each fourth one posts an AdCounterTask.
     */
    static int adCounter = 0;
    static com.google.android.gms.ads.j interstitialAd;
    /**
     * startAdLoader starts a loader thread only while this is true, and countAdShown clears it.
     */
    public static boolean adReady = false;
    AdView bannerView;

    // Leaderboard variables
    static SharedPreferences prefs;
    /**
     * Whether onStart should sign in; toggleSignIn saves it under "connectOnStart".
     */
    boolean connectOnStart;
    /**
     * True while a sign-in failure is being resolved, so a second failure callback returns at once
     * instead of starting another resolution.
     */
    private boolean resolving = false;
    /**
     * Set by signIn so that a later connection failure is treated as user-initiated and gets a
     * resolution attempt.
     */
    private boolean signInPending = false;
    /**
     * Request code given to the resolution helper and checked in onActivityResult.
     */
    private static int signInRequestCode = 9001;
    private boolean signInRequested = false;

    private int menuChoice = 0;

    static DataLoader dataLoader;
    /**
     * Filled from the DataLoader by loadConfig; its clickMode and url decide what a tap on the
     * sliding menu icon does.
     */
    static AdConfig adConfig;
    public static InputStream configStream;
    /**
     * True only when loadConfig found a non-null config stream with bytes available;
     * applyLevelConfig does nothing while it is false.
     */
    public static Boolean configReady;

    // Private variables
    private boolean unsupported = false;
    private com.google.android.gms.common.api.q apiClient;

    /**
     * Logs a "select_content" event with the score in item_id and the miles and layout in
     * content_type, using the analytics object of the Activity held in appContext.
     */
    protected static void trackEvent(final int score, final String miles, final int layout) {
        final Bundle run = new Bundle();
        run.putString("item_id", "Score: " + score);
        run.putString("content_type", "Miles: " + miles + ", layout: " + layout);
        ((Main) appContext).analytics.a("select_content", run);
    }

    /**
     * Passes GameLevel.bestScore and the top-drivers leaderboard string to c_2.j.a, but only when
     * the client exists and its i() check returns true.
     */
    public static final void submitScore(final Context context) {
        final Main game = (Main) context;
        if ((game.apiClient != null) && (game.apiClient.i())) {
            c_2.j.a(game.apiClient, context.getString(R.string.leaderboard_top_drivers), GameLevel.bestScore);
        }
    }

    /**
     * Only while running is 0, posts BannerSetupTask to the UI thread and then makes the ad
     * visible through showAd.
     */
    public static void showBanner() {
        if (running != 0) return;
        ((Activity) appContext).runOnUiThread(new BannerSetupTask());
        showAd();
    }

    /**
     * Takes a game sound number from 1 to 26, maps it through soundIds and plays it on both
     * channels at the current music-stream volume, with priority 1, no loop and normal rate;
     * nothing plays while soundOn is not 1.
     */
    public static void playSound(final int id) {
        if (soundOn == 1) {
            final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            final int soundId = soundIds.get(id);
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Passes the id stored for each number 1..soundCount to SoundPool.stop; any exception is
     * swallowed so stopping never breaks onPause or the sound toggle.
     */
    public static void stopSounds() {
        if (soundPool != null) try {
            for (int i = 1; i <= soundCount; i++) {
                soundPool.stop(soundIds.get(i));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as playSound, but the right-channel volume is 0 so the sound comes only from the left.
     */
    public static void playSoundLeft(final int id) {
        if (soundOn == 1) {
            final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            final int soundId = soundIds.get(id);
            soundPool.play(soundId, volume, 0f, 1, 0, 1f);
        }
    }

    /**
     * Stops each player that is still playing before releasing it; an IllegalStateException from a
     * player in the wrong state is ignored so onDestroy can finish.
     */
    public static void releaseMedia() {
        try {
            if (soundPool != null) soundPool.release();
            if (mainPlayer != null) {
                if (mainPlayer.isPlaying()) mainPlayer.stop();
                mainPlayer.release();
            }
            if (gnomesPlayer != null) {
                if (gnomesPlayer.isPlaying()) gnomesPlayer.stop();
                gnomesPlayer.release();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Same as playSound, but the left-channel volume is 0 so the sound comes only from the right.
     */
    public static void playSoundRight(final int id) {
        if (soundOn == 1) {
            final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            final int soundId = soundIds.get(id);
            soundPool.play(soundId, 0f, volume, 1, 0, 1f);
        }
    }

    /**
     * Pauses whichever player is running but leaves musicState alone, so a later
     * switchMusic(musicState) resumes the same track.
     */
    public static void pauseMusic() {
        if ((gnomesPlayer != null) && (gnomesPlayer.isPlaying())) gnomesPlayer.pause();
        if ((mainPlayer != null) && (mainPlayer.isPlaying())) mainPlayer.pause();
    }

    /**
     * musicState is stored before the musicOn check, so the wanted track is remembered while music
     * is off and played once it is switched on. Starting one track pauses the other; a mode other
     * than 0 or 1 is only recorded.
     */
    public static void switchMusic(final int mode) {
        musicState = mode;
        if (musicOn != 1) return;
        switch (mode) {
            case 0: // main
                if ((mainPlayer != null) && (!mainPlayer.isPlaying())) {
                    if (gnomesPlayer.isPlaying()) gnomesPlayer.pause();
                    mainPlayer.start();
                }
                break;
            case 1: // in-game
                if ((gnomesPlayer != null) && (!gnomesPlayer.isPlaying())) {
                    if (mainPlayer.isPlaying()) mainPlayer.pause();
                    gnomesPlayer.start();
                }
                break;
        }
    }

    /**
     * Clears the flag here and does the view change on the UI thread through BannerHideTask,
     * because Android views may only be touched from that thread.
     */
    public static void hideAd() {
        if (!adVisible) return;
        adVisible = false;
        Log.i("DRV", "hide");
        ((Activity) appContext).runOnUiThread(new BannerHideTask());
    }

    /**
     * Sets adVisible first, so repeated calls post BannerShowTask only once until hideAd clears
     * it.
     */
    public static void showAd() {
        if (!adVisible) {
            adVisible = true;
            ((Activity) appContext).runOnUiThread(new BannerShowTask());
        }
    }

    public static void startAdLoader() {
        if (adReady) new AdLoaderThread().start();
    }

    /**
     * Clears adReady, so the next startAdLoader call does nothing until something sets it again;
     * the counter reaching 4, 8, 12 and so on posts AdCounterTask.
     */
    public static void countAdShown() {
        adReady = false;
        adCounter++;
        if ((adCounter % 4) == 0) ((Activity) appContext).runOnUiThread(new AdCounterTask());
    }

    /**
     * Writes best score, sound and music with commit, which writes at once, then submits the score
     * when signedIn is 1.
     */
    protected static void savePrefs() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("bestScore", GameLevel.bestScore);
        editor.putInt("sound", soundOn);
        editor.putInt("music", musicOn);
        editor.commit();
        if (signedIn == 1) submitScore(appContext);
    }

    /**
     * The stored best score can only raise GameLevel.bestScore, never lower it; sound and music
     * default to 1 when nothing is saved.
     */
    protected static void loadPrefs() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
        final int best = settings.getInt("bestScore", 0);
        if (best > GameLevel.bestScore) GameLevel.bestScore = best;
        soundOn = settings.getInt("sound", 1);
        musicOn = settings.getInt("music", 1);
    }

    /**
     * Reads the config from dataLoader, so loadGameData must have created it first. configReady is
     * true only when the stream is non-null and reports bytes available; an IOException leaves it
     * false.
     */
    public static void loadConfig() {
        adConfig = new AdConfig();
        adConfig = dataLoader.getConfig();
        configStream = adConfig.stream;
        configReady = false;
        try {
            if ((configStream != null) && (configStream.available() > 0)) configReady = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the sliding icon's size, start (home) and target positions and per-frame step for the
     * current layout, then places it at home with phase 1 and 500 hold frames. For layout 3 a
     * 512x256 icon starts at x -512, fully off the left edge, and moves toward -60 by 4. Layouts 3
     * and 4 share one branch.
     */
    public static void applyLevelConfig() {
        if (!configReady) return;
        switch (layoutIndex) {
            case 0:
                GameRenderer.iconWidth = 128;
                GameRenderer.iconHeight = 64;
                GameRenderer.homeX = -128;
                GameRenderer.homeY = 8;
                GameRenderer.targetX = -20;
                GameRenderer.targetY = 8;
                GameRenderer.stepX = 1;
                GameRenderer.stepY = 0;
                break;
            case 1:
                GameRenderer.iconWidth = 256;
                GameRenderer.iconHeight = 128;
                GameRenderer.homeX = -256;
                GameRenderer.homeY = 10;
                GameRenderer.targetX = -40;
                GameRenderer.targetY = 10;
                GameRenderer.stepX = 2;
                GameRenderer.stepY = 0;
                break;
            case 2:
                GameRenderer.iconWidth = 256;
                GameRenderer.iconHeight = 256;
                GameRenderer.homeX = -255;
                GameRenderer.homeY = 21;
                GameRenderer.targetX = -33;
                GameRenderer.targetY = 21;
                GameRenderer.stepX = 3;
                GameRenderer.stepY = 0;
                break;
            case 3:
            case 4:
                GameRenderer.iconWidth = 512;
                GameRenderer.iconHeight = 256;
                GameRenderer.homeX = -512;
                GameRenderer.homeY = 20;
                GameRenderer.targetX = -60;
                GameRenderer.targetY = 20;
                GameRenderer.stepX = 4;
                GameRenderer.stepY = 0;
                break;
        }
        GameRenderer.holdFrames = 500;
        GameRenderer.slideX = GameRenderer.homeX;
        GameRenderer.slideY = GameRenderer.homeY;
        GameRenderer.slidePhase = 1;
    }

    /**
     * Static fields outlive the Activity within one process, so every onCreate resets them here;
     * the 720x1184 default with scale 1.0 is the layout 3 setup.
     */
    private void resetState() {
        gamesPlayed = 0;
        running = 0;
        soundOn = 1;
        musicOn = 0;
        musicState = 1;
        selection = 0;
        touchX = -1;
        touchY = -1;
        touchDownX = -1;
        touchDownY = -1;
        layoutIndex = 3;
        screenWidth = 720;
        screenHeight = 1184;
        scaleX = 1f;
        scaleY = 1f;
        timeLimit = 900;
        signedIn = 0;
        adVisible = false;
        returnFlag = 1;
        soundCount = 0;
        adCounter = 0;
        dataLoader = null;
        configStream = null;
        adConfig = null;
        configReady = false;
    }

    /**
     * The renderer is attached before the holder is taken. resetState leaves musicOn at 0, so
     * loadPrefs must run before switchMusic(0) for a saved music setting to take effect.
     * maybeShowRating reads the best score that loadPrefs loaded, and here connectOnStart defaults
     * to true when it was never saved.
     */
    private void initView() {
        setContentView(R.layout.main);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        glSurface = findViewById(R.id.glSurface);
        final GameRenderer gameRenderer = new GameRenderer(this);
        glSurface.setRenderer(gameRenderer);
        surfaceHolder = glSurface.getHolder();
        loadSounds();
        loadPrefs();
        switchMusic(0);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        connectOnStart = prefs.getBoolean("connectOnStart", true);
        maybeShowRating();
    }

    /**
     * "rating" is written as 1 only when the market activity started without throwing, which stops
     * maybeShowRating from prompting again.
     */
    private void openMarket() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvavo.game.drivee")));
            appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("rating", 1);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Used by onStop to drop a running game back to the main menu (state 101).
     */
    private void returnToMenu() {
        returnFlag = 1;
        GameLevel.resetLevel();
        GameLevel.state = 101;
    }

    // Picks the layout for the portrait width of the device; returns 1 if it is not supported
    private int setupScreen() {
        // Width and height are swapped below when needed, so screenWidth is always the shorter
        // side.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        GameRenderer.offsetX = 0;
        GameRenderer.offsetY = 0;
        GameRenderer.pixelScale = 1;
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;

        if (screenWidth > screenHeight) {
            final int c = screenWidth;
            screenWidth = screenHeight;
            screenHeight = c;
        }
        GameRenderer.screenWidth = screenWidth;
        GameRenderer.screenHeight = screenHeight;

        // A 768x976 screen is remapped to 767, which the switch sends through the 767 case into
        // the 600 layout instead of the 720 group. It ends with offsetX 168, offsetY 976 - 1000 =
        // -24 and layout 4.
        final boolean override = (screenWidth == 768) & (screenHeight == 976);
        if (override) screenWidth = 767;
        switch (screenWidth) {
            case 240:
                if (screenHeight < 320) return 1;
                GameRenderer.offsetY = screenHeight - 320;
                screenHeight = 320;
                scaleX = 3.0f;
                scaleY = 3.7f;
                layoutIndex = 0;
                break;
            case 320:
                if (screenHeight < 480) return 1;
                GameRenderer.offsetY = screenHeight - 480;
                screenHeight = 480;
                scaleX = 2.25f;
                scaleY = 2.47f;
                layoutIndex = 1;
                break;
            case 540:
            case 552:
            case 564:
                // Widths 540 to 564 fall through into the 480 layout, keeping the extra width as
                // offsetX, for example 540 - 480 = 60.
                GameRenderer.offsetX = screenWidth - 480;
                screenWidth = 480;
            case 480:
                // Heights from 734 to 799 are accepted, which makes offsetY negative, for example
                // 734 - 800 = -66.
                if (screenHeight < 734) return 1;
                GameRenderer.offsetY = screenHeight - 800;
                screenHeight = 800;
                scaleX = 1.5f;
                scaleY = 1.48f;
                layoutIndex = 2;
                break;
            case 767:
                // 767 is turned back into 768 and falls through, so offsetX below becomes 768 -
                // 600 = 168.
                screenWidth = 768;
            case 600:
            case 640:
                GameRenderer.offsetX = screenWidth - 600;
                screenWidth = 600;
                if (screenHeight < 752) return 1;
                GameRenderer.offsetY = screenHeight - 1000;
                screenHeight = 1000;
                scaleX = 1.2f;
                scaleY = 1.18f;
                layoutIndex = 4;
                break;
            case 720:
            case 752:
            case 768:
            case 800:
            case 830:
            case 900:
                // For example, 800x1280 gives offsetX 80 and offsetY 96, which the halving after
                // the switch turns into 40 and 48.
                GameRenderer.offsetX = screenWidth - 720;
                screenWidth = 720;
                if (screenHeight < 976) return 1;
                GameRenderer.offsetY = screenHeight - 1184;
                screenHeight = 1184;
                scaleX = 1.0f;
                scaleY = 1.0f;
                layoutIndex = 3;
                break;
            case 960:
            case 1080:
            case 1152:
            case 1200:
            case 1280:
                // For example, 1080x1920 gives offsetX 120 and offsetY 320 before halving.
                GameRenderer.offsetX = screenWidth - 960;
                screenWidth = 960;
                if (screenHeight < 1464) return 1;
                GameRenderer.offsetY = screenHeight - 1600;
                screenHeight = 1600;
                scaleX = 1.5f;
                scaleY = 1.48f;
                // A pixelScale of 2 draws this layout as the 480x800 layout doubled, which is why
                // it reuses the 480 layout's scale factors and layoutIndex 2.
                GameRenderer.pixelScale = 2;
                layoutIndex = 2;
                break;
            case 1440:
            case 1536:
            case 1600:
                GameRenderer.offsetX = screenWidth - 1440;
                screenWidth = 1440;
                if (screenHeight < 1952) return 1;
                GameRenderer.offsetY = screenHeight - 2368;
                screenHeight = 2368;
                scaleX = 1.0f;
                scaleY = 1.0f;
                // Like the 960 case, this draws the 720x1184 layout at double size, so its scale
                // factors stay at 1.0 and layoutIndex at 3.
                GameRenderer.pixelScale = 2;
                layoutIndex = 3;
                break;

            case 0:
            case 2048:
            default:
                return 1;
        }
        // Everything below runs only for a supported layout; layoutIndex picks this layout's block
        // of button rows.
        GameRenderer.layoutIndex = layoutIndex;
        GameRenderer.viewWidth = screenWidth;
        GameRenderer.centerX = screenWidth / 2;
        GameRenderer.viewHeight = screenHeight;
        GameRenderer.topBandHeight = screenHeight;
        GameRenderer.backgroundHeight = (screenHeight / GameRenderer.pixelScale);
        // A third of the logical height in unscaled pixels: 2368 / 3 = 789, then / 2 = 394 for the
        // 1440 layout.
        GameLevel.thirdHeight = ((screenHeight / 3) / GameRenderer.pixelScale);
        GameRenderer.scaleX = scaleX;
        GameRenderer.scaleY = scaleY;
        // The spare width and height are halved so the layout sits centred, with equal margins on
        // both sides.
        GameRenderer.offsetX = GameRenderer.offsetX / 2;
        GameRenderer.offsetY = GameRenderer.offsetY / 2;
        // Each layout owns 23 consecutive rows in SpriteTable.layout; the touch loops scan from
        // firstRow through firstRow + 22.
        SpriteTable.firstRow = layoutIndex * 23;
        return 0;

    }

    /**
     * Loads the two looping music players at fixed volumes and fills soundIds with game numbers 1
     * to 26, counting each in soundCount. SoundPool plays at most 4 streams at once and loads
     * samples in the background, so a sound played too early may not play yet. Number 26 is the
     * click used for buttons and keys.
     */
    private void loadSounds() {
        mainPlayer = MediaPlayer.create(this, R.raw.main);
        mainPlayer.setLooping(true);
        mainPlayer.setVolume(0.5f, 0.5f);
        gnomesPlayer = MediaPlayer.create(this, R.raw.gnomes);
        gnomesPlayer.setLooping(true);
        gnomesPlayer.setVolume(0.6f, 0.6f);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundIds = new SparseIntArray();
        soundIds.append(1, soundPool.load(this, R.raw.skrc, 1));
        soundCount++;
        soundIds.append(2, soundPool.load(this, R.raw.smsh, 1));
        soundCount++;
        soundIds.append(3, soundPool.load(this, R.raw.chit, 1));
        soundCount++;
        soundIds.append(4, soundPool.load(this, R.raw.thit, 1));
        soundCount++;
        soundIds.append(5, soundPool.load(this, R.raw.mech, 1));
        soundCount++;
        soundIds.append(6, soundPool.load(this, R.raw.fuel, 1));
        soundCount++;
        soundIds.append(7, soundPool.load(this, R.raw.strt, 1));
        soundCount++;
        soundIds.append(8, soundPool.load(this, R.raw.efe2, 1));
        soundCount++;
        soundIds.append(9, soundPool.load(this, R.raw.pwr1, 1));
        soundCount++;
        soundIds.append(10, soundPool.load(this, R.raw.pwr2, 1));
        soundCount++;
        soundIds.append(11, soundPool.load(this, R.raw.scrm, 1));
        soundCount++;
        soundIds.append(12, soundPool.load(this, R.raw.scrm2, 1));
        soundCount++;
        soundIds.append(13, soundPool.load(this, R.raw.scrm3, 1));
        soundCount++;
        soundIds.append(14, soundPool.load(this, R.raw.wlhm, 1));
        soundCount++;
        soundIds.append(15, soundPool.load(this, R.raw.scrf, 1));
        soundCount++;
        soundIds.append(16, soundPool.load(this, R.raw.scrf2, 1));
        soundCount++;
        soundIds.append(17, soundPool.load(this, R.raw.scrf3, 1));
        soundCount++;
        soundIds.append(18, soundPool.load(this, R.raw.scrf4, 1));
        soundCount++;
        soundIds.append(19, soundPool.load(this, R.raw.horn, 1));
        soundCount++;
        soundIds.append(20, soundPool.load(this, R.raw.crsh, 1));
        soundCount++;
        soundIds.append(21, soundPool.load(this, R.raw.zomb, 1));
        soundCount++;
        soundIds.append(22, soundPool.load(this, R.raw.zemb, 1));
        soundCount++;
        soundIds.append(23, soundPool.load(this, R.raw.hwie, 1));
        soundCount++;
        soundIds.append(24, soundPool.load(this, R.raw.skid, 1));
        soundCount++;
        soundIds.append(25, soundPool.load(this, R.raw.beep, 1));
        soundCount++;
        soundIds.append(26, soundPool.load(this, R.raw.beep, 1));
        soundCount++;
    }

    /**
     * Only for players whose best score is at least 800. "opened" counts qualifying launches while
     * it is below 41 and no rating was given. When the count read is 3, 8, 14, 20 or 28, the
     * rating prompt is posted 2.5 seconds later; the fourth qualifying launch, for example, reads
     * 3.
     */
    private void maybeShowRating() {
        if (GameLevel.bestScore >= 800) {
            appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            final int opened = appPrefs.getInt("opened", 0);
            final int rating = appPrefs.getInt("rating", 0);
            if ((opened == 3) || (opened == 8) || (opened == 14) || (opened == 20) || (opened == 28)) {
                if (rating == 0) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new RatingPromptTask(this), 2500);
                }
            }
            if ((opened < 41) && (rating == 0)) {
                final SharedPreferences.Editor editor = appPrefs.edit();
                editor.putInt("opened", opened + 1);
                editor.commit();
            }
        }
    }

    /**
     * Not cancelable, so the Close button and its CloseDialogListener are the only way out of this
     * screen.
     */
    private void showUnsupportedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Drivee");
        builder.setMessage("Resolution of your device is not yet supported. Sorry. :(").setCancelable(false).setNeutralButton("Close", new CloseDialogListener(this));
        builder.create().show();
    }

    /**
     * Logs how many games were played in this session and resets that count, then tears down the
     * surface, sets state 900 and running 0 before finish().
     */
    private void endGame() {
        bundle = new Bundle();
        bundle.putString("item_id", "Games played: " + gamesPlayed);
        bundle.putString("content_type", "Games played");
        analytics.a("select_content", bundle);
        gamesPlayed = 0;

        glSurface.surfaceDestroyed(surfaceHolder);
        GameLevel.state = 900;
        running = 0;

        finish();
    }

    private void loadGameData() {
        // Uses GameRenderer.layoutIndex, which setupScreen sets, so this must run after a
        // successful setupScreen; a failure to start is only printed.
        dataLoader = new DataLoader(appContext, levelId, GameRenderer.layoutIndex);
        try {
            dataLoader.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * signedIn is set to 1 as soon as the connection is requested, before the client reports
     * success, and a failure clears it; the choice is saved under connectOnStart for later
     * launches.
     */
    private void toggleSignIn() {
        if (signedIn == 0) {
            signIn();
            signedIn = 1;
            connectOnStart = true;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("connectOnStart", connectOnStart);
            editor.commit();
        } else {
            // After signOut the preference is saved as false, so later launches no longer sign in
            // from onStart.
            signOut();
            connectOnStart = false;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("connectOnStart", connectOnStart);
            editor.commit();
            signedIn = 0;
        }
    }

    /**
     * Marks the attempt as pending before calling apiClient.e(), so a failure callback that
     * follows knows the user asked to sign in.
     */
    private void signIn() {
        signInPending = true;
        apiClient.e();
    }

    /**
     * Clears the pending mark first, then calls c_2.b and g() only when the client exists and its
     * i() check returns true.
     */
    private void signOut() {
        signInPending = false;
        if (apiClient != null) {
            if (apiClient.i()) {
                c_2.b(apiClient);
                apiClient.g();
            }
        }
    }

    /**
     * Called on Play. It rereads connectOnStart, defaulting to false when unset, and handles the
     * tutorial counter.
     */
    void loadSettings() {
        GameLevel.tutorial = 0;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        connectOnStart = prefs.getBoolean("connectOnStart", false);
        int tutorialPlays = prefs.getInt("tutorialFlg", 0);
        // The first three Play presses set tutorial to 1 and count up tutorialFlg; after that
        // it stays 0.
        if (tutorialPlays < 3) {
            GameLevel.tutorial = 1;
            tutorialPlays++;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("tutorialFlg", tutorialPlays);
            editor.commit();
        }
    }

    /**
     * Callback taking an int: it calls apiClient.e() again and sets signedIn to 1.
     */
    @Override
    public void a(int i) {
        apiClient.e();
        signedIn = 1;
    }

    /**
     * Callback taking a Bundle: it only sets signedIn to 1.
     */
    @Override
    public void a(Bundle bundle) {
        signedIn = 1;
    }

    @Override
    public void a(ConnectionResult connectionResult) {
        // A failed connection is not signed in, whether or not a resolution follows.
        signedIn = 0;
        // Only one resolution runs at a time, and only failures that follow a sign-in request are
        // acted on; others just leave signedIn at 0.
        if (resolving) return;
        if (!signInPending && !signInRequested) return;
        signInRequested = false;
        signInPending = false;
        resolving = true;
        // Both flags are cleared and resolving is set before the helper runs; if the helper
        // returns false, resolving goes back to false so a later attempt can resolve again.
        if (!com.google.a.a.a.a_2.a(this, apiClient, connectionResult, signInRequestCode, "Google Signin Other Error")) {
            resolving = false;
        }
    }

    /**
     * Handles only the sign-in request code: it clears both flags, calls apiClient.e() again on
     * RESULT_OK and otherwise shows the signin_failure text through the helper. Results for other
     * codes, such as 1101 from the leaderboard, are ignored here.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
        if (requestCode == signInRequestCode) {
            signInPending = false;
            resolving = false;
            if (responseCode == Activity.RESULT_OK) {
                apiClient.e();
            } else {
                com.google.a.a.a.a_2.a(this, requestCode, responseCode, R.string.signin_failure);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        // appContext is set before anything else because the static helpers that later calls may
        // reach cast it.
        super.onCreate(savedState);
        appContext = this;
        apiClient = new com.google.android.gms.common.api.r(this).a((com.google.android.gms.common.api.s) this).a((com.google.android.gms.common.api.t) this).a(c_2.c).a(c_2.b).b();
        // Obtain the FirebaseAnalytics instance.
        analytics = com.google.firebase.a.a_2.a(this);
        com.google.android.gms.ads.k.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // resetState runs before setupScreen, which then replaces its default sizes and scales
        // with the device's layout.
        resetState();
        final int configured = setupScreen();
        if (configured == 0) {
            initView();
        } else {
            // On an unsupported screen initView never runs, so sounds, prefs and the surface stay
            // unset; if even the dialog fails, the Activity just finishes.
            try {
                unsupported = true;
                showUnsupportedDialog();
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMedia();
        // Calls c() on the banner view, if there is one, after the media is released.
        if (bannerView != null) bannerView.c();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Menu are handled alike. Each press rebuilds the SpriteTable row values and
        // plays the click before deciding what to do.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MENU)) {
            SpriteTable.buildRowValues();
            playSound(26);
            // An open overlay is closed first and nothing else happens on this press.
            if (GameRenderer.screenState != 0) {
                GameRenderer.screenState = 0;
                return true;
            }
            switch (GameLevel.state) {
                case 10: // Running
                    // A game under 500 ticks is dropped straight back to the menu with menu music;
                    // a longer one is paused in state 103, with its speed kept in resumeSpeed and
                    // the live speed set to 0.
                    if (GameLevel.tick < 500) {
                        returnFlag = 1;
                        GameLevel.resetLevel();
                        GameLevel.state = 101;
                        switchMusic(0);
                        applyLevelConfig();
                    } else {
                        savedScreen = GameLevel.state;
                        GameLevel.state = 103;
                        GameLevel.resumeSpeed = GameLevel.speedLevel;
                        GameLevel.speedLevel = 0;
                        pauseMusic();
                    }
                    GameRenderer.clearMessages();
                    showAd();
                    return true;
                // On the main menu, Back saves settings and ends the Activity.
                case 101: // Main menu
                    savePrefs();
                    endGame();
                    return true;
                case 107:
                    returnFlag = 1;
                    GameLevel.resetLevel();
                    GameLevel.state = 101;
                    applyLevelConfig();
                    return true;
                // Returning false lets the system handle the key, so Back there does the default
                // Activity behaviour.
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        // Only a running game (state 10) is changed here. Under 500 ticks the state stays 10 and
        // savedScreen becomes 101, and onStop then sends the game to the menu; otherwise it pauses
        // into 103 as onKeyDown does.
        if (GameLevel.state < 100) {
            switch (GameLevel.state) {
                case 10:
                    if (GameLevel.tick < 500) {
                        savedScreen = 101;
                    } else {
                        savedScreen = GameLevel.state;
                        GameLevel.state = 103;
                        GameLevel.resumeSpeed = GameLevel.speedLevel;
                        GameLevel.speedLevel = 0;
                    }
                    GameRenderer.clearMessages();
                    break;
            }
        }
        pauseMusic();
        stopSounds();
        // Calls b() on the banner view, if there is one, after audio is paused and stopped.
        if (bannerView != null) bannerView.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // State 0 skips the music restart; any other state resumes the track stored in musicState.
        if (GameLevel.state != 0) switchMusic(musicState);
        if (bannerView != null) bannerView.a();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop clears signedIn, so when connectOnStart is set, toggleSignIn here takes its
        // sign-in branch.
        if (connectOnStart) {
            toggleSignIn();
        }
        // A new DataLoader is built on every start, which loadConfig later reads.
        loadGameData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A game still running when the Activity stops is reset to the menu rather than kept in
        // play.
        if (GameLevel.state == 10) returnToMenu();
        // Calls g() on the client and clears signedIn, which lets the next onStart sign in again.
        apiClient.g();
        signedIn = 0;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Action bits together with the lowest pointer-index bit
        final int action = event.getAction() & 0x103;
        // 1 for most layouts and 2 for the doubled 960 and 1440 groups; dividing by it maps a
        // device pixel back to layout pixels.
        final int scale = GameRenderer.pixelScale;

        // A non-zero screenState means an overlay is showing; its buttons are matched against
        // -screenKey in column 6, while the normal screens match GameLevel.state.
        if (GameRenderer.screenState != 0) {
            // With the mask, a second finger going down (0x105) becomes 0x101 and matches none of
            // the cases below, so it is ignored.
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    touchX = ((int) event.getX()) - GameRenderer.offsetX - 1;
                    touchY = ((int) event.getY()) - GameRenderer.offsetY;
                    // Overlays above 1 are scaled like the screens. For screenState 1 the x offset
                    // is added back and the y offset taken off twice, so touchX is x - 1 and
                    // touchY is y - 2 * offsetY.
                    if (GameRenderer.screenState > 1) {
                        touchX /= scale;
                        touchY /= scale;
                    } else {
                        touchX += GameRenderer.offsetX;
                        touchY -= GameRenderer.offsetY;
                    }
                    // Each matching row is first reset to a positive column 7, then the first row
                    // whose inclusive box (columns 2 to 5: left, top, right, bottom) holds the
                    // touch is negated to show it pressed.
                    for (int i = SpriteTable.firstRow; i <= SpriteTable.firstRow + 22; i++) {
                        if (SpriteTable.layout[i][6] == (-GameRenderer.screenKey)) {
                            SpriteTable.layout[i][7] = Math.abs(SpriteTable.layout[i][7]);
                            if ((touchX >= SpriteTable.layout[i][2]) && (touchX <= SpriteTable.layout[i][4]) && (touchY >= SpriteTable.layout[i][3]) && (touchY <= SpriteTable.layout[i][5])) {
                                SpriteTable.layout[i][7] = -SpriteTable.layout[i][7];
                                break;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchX = ((int) event.getX()) - GameRenderer.offsetX - 1;
                    touchY = ((int) event.getY()) - GameRenderer.offsetY;
                    if (GameRenderer.screenState > 1) {
                        touchX /= scale;
                        touchY /= scale;
                    } else {
                        touchX += GameRenderer.offsetX;
                        touchY -= GameRenderer.offsetY;
                    }
                    // cmd stays -1 when no row is hit; the abs just before the test makes a hit's
                    // command positive even if the row was shown pressed.
                    int cmd = -1;
                    for (int j = SpriteTable.firstRow; j <= SpriteTable.firstRow + 22; j++) {
                        if (SpriteTable.layout[j][6] == (-GameRenderer.screenKey)) {
                            SpriteTable.layout[j][7] = Math.abs(SpriteTable.layout[j][7]);
                            if ((touchX >= SpriteTable.layout[j][2]) && (touchX <= SpriteTable.layout[j][4]) && (touchY >= SpriteTable.layout[j][3]) && (touchY <= SpriteTable.layout[j][5])) {
                                cmd = SpriteTable.layout[j][7];
                                break;
                            }
                        }
                    }
                    if (cmd >= 0) playSound(26);
                    switch (cmd) {
                        case 101:
                            GameRenderer.screenState = 0;
                            break;
                        case 10:
                            // Commands 10 and 11 both toggle sign-in; 11 also closes the overlay
                            // and sets menuChoice to 1 instead of 0.
                            toggleSignIn();
                            menuChoice = 0;
                            break;
                        case 11:
                            toggleSignIn();
                            GameRenderer.screenState = 0;
                            menuChoice = 1;
                            break;
                        case 104:
                            openMarket();
                            GameRenderer.screenState = 0;
                            break;
                        // Commands 114, 115 and 118 open fixed web pages in a browser, and 117
                        // opens a mail chooser with a set address and subject.
                        case 114:
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://plus.example/posts")));
                            break;
                        case 115:
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.social.example/game")));
                            break;
                        case 116:
                            openMarket();
                            break;
                        case 117:
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.setType("message/rfc822");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Message about Drivee game");
                            startActivity(Intent.createChooser(emailIntent, "Send Email"));
                            break;
                        case 118:
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.social.example/studio")));
                            break;
                        case 120:
                            GameRenderer.screenState = 0;
                            showAd();
                            break;
                        // Closes the overlay and goes back to the main menu, rebuilding row values
                        // and reapplying the icon slide like button 5.
                        case 121:
                            GameRenderer.screenState = 0;
                            SpriteTable.buildRowValues();
                            returnFlag = 1;
                            GameLevel.resetLevel();
                            GameLevel.state = 101;
                            showAd();
                            applyLevelConfig();
                            break;
                    }
                    break;
            }
        } else
            switch (GameLevel.state) {
                // During play no buttons are matched: the position is kept in unscaled,
                // offset-only coordinates, and lifting the finger resets touchDownX and touchDownY
                // to -1 while touchX and touchY keep the last position.
                case 10: // Running
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            touchX = ((int) event.getX()) - GameRenderer.offsetX - 1;
                            touchY = ((int) event.getY()) - GameRenderer.offsetY;
                            break;
                        case MotionEvent.ACTION_UP:
                            touchDownX = -1;
                            touchDownY = -1;
                            break;
                    }
                    break;
                default:
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            // For example, with offsetX 60 and pixelScale 2, a touch at x 600
                            // gives (540 / 2) - 1 = 269.
                            touchX = (int) ((event.getX() - GameRenderer.offsetX) / scale) - 1;
                            touchY = (int) ((event.getY() - GameRenderer.offsetY) / scale);
                            // Unlike the overlay loop, this one does not stop at a hit, so every
                            // matching row whose box holds the touch is shown pressed.
                            for (int i = SpriteTable.firstRow; i <= SpriteTable.firstRow +
                                    22; i++) {
                                if (SpriteTable.layout[i][6] == GameLevel.state) {
                                    SpriteTable.layout[i][7] = Math.abs(SpriteTable.layout[i][7]);
                                    if ((touchX >= SpriteTable.layout[i][2]) && (touchX <= SpriteTable.layout[i][4]) && (touchY >= SpriteTable.layout[i][3]) && (touchY <= SpriteTable.layout[i][5])) {
                                        SpriteTable.layout[i][7] = -SpriteTable.layout[i][7];
                                    }
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            touchX = (int) ((event.getX() - GameRenderer.offsetX) / scale) - 1;
                            touchY = (int) ((event.getY() - GameRenderer.offsetY) / scale);
                            // On the main menu, while the icon slide is active, a tap inside the
                            // icon's box opens adConfig.url when clickMode is 1. Any other
                            // clickMode does nothing, and the break skips the button lookup.
                            if ((GameLevel.state == 101) && (GameRenderer.slidePhase > 0) && (touchX >= GameRenderer.slideX) && (touchX <= GameRenderer.slideX + GameRenderer.iconWidth) && (touchY >= GameRenderer.slideY) && (touchY <= (GameRenderer.slideY + GameRenderer.iconHeight))) { // Link clicked
                                if (adConfig.clickMode == 1) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.url)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            }
                            int buttonClicked = -1;
                            for (int i = SpriteTable.firstRow; i <= SpriteTable.firstRow + 22; i++) {
                                if (SpriteTable.layout[i][6] == GameLevel.state) {
                                    SpriteTable.layout[i][7] = Math.abs(SpriteTable.layout[i][7]);
                                    if ((touchX >= SpriteTable.layout[i][2]) && (touchX <= SpriteTable.layout[i][4]) && (touchY >= SpriteTable.layout[i][3]) && (touchY <= SpriteTable.layout[i][5])) {
                                        buttonClicked = SpriteTable.layout[i][7];
                                        break;
                                    }
                                }
                            }
                            // Play sound for buttons
                            if (buttonClicked >= 0) playSound(26);
                            switch (buttonClicked) {
                                case 25: // New Game
                                    // start a game
                                    if (GameRenderer.layoutIndex == 0) hideAd();
                                    GameLevel.state = 10;
                                    break;
                                case 14: // Help
                                    this.runOnUiThread(new HelpDialogTask(this));
                                    bundle = new Bundle();
                                    bundle.putString("item_id", "Help");
                                    bundle.putString("content_type", "Menu clicked");
                                    analytics.a("select_content", bundle);
                                    break;
                                case 3: // Top Drivers
                                    if (signedIn == 1) {
                                        // When signed in, the leaderboard intent from c_2.j.a is
                                        // started with request code 1101; otherwise a dialog asks
                                        // the player to sign in first.
                                        startActivityForResult(c_2.j.a(apiClient, getString(R.string.leaderboard_top_drivers)), 1101);
                                    } else {
                                        GameRenderer.showDialog(14, 1, new String[]{"To see top drivers", "you need to sign in", "to your Google Account."}, new int[][]{{11}, {11}}, 1);
                                    }
                                    bundle = new Bundle();
                                    bundle.putString("item_id", "Top Drivers");
                                    bundle.putString("content_type", "Menu clicked");
                                    analytics.a("select_content", bundle);
                                    break;
                                case 2: // Exit
                                    savePrefs();
                                    GameLevel.state = 999;
                                    endGame();
                                    break;
                                case 1: // Play
                                    bundle = new Bundle();
                                    bundle.putString("item_id", "Play game");
                                    bundle.putString("content_type", "Menu clicked");
                                    analytics.a("select_content", bundle);
                                    menuChoice = 0;
                                    // A new game counts toward gamesPlayed, which endGame logs and
                                    // resets. returnFlag 0 and the in-game music are set before
                                    // the level starts.
                                    gamesPlayed++;
                                    returnFlag = 0;
                                    switchMusic(1);
                                    loadSettings();
                                    // -10 starts the game; loadSettings runs first so the tutorial
                                    // flag is set before the level begins.
                                    GameLevel.state = -10;
                                    break;
                                case 4: // Game Info
                                    hideAd();
                                    GameRenderer.showOverlay(15, 3);
                                    bundle = new Bundle();
                                    bundle.putString("item_id", "Game Info");
                                    bundle.putString("content_type", "Menu clicked");
                                    analytics.a("select_content", bundle);
                                    break;
                                case 5: // Back to main
                                    // Return to main menu screen
                                    SpriteTable.buildRowValues();
                                    returnFlag = 1;
                                    GameLevel.resetLevel();
                                    switchMusic(0);
                                    GameLevel.state = 101;
                                    applyLevelConfig();
                                    break;
                                // Resume: hides the ad, runs the countdown end on the renderer,
                                // replays the stored track and goes back to the state kept in
                                // savedScreen.
                                case 6: // Pause resume
                                    hideAd();
                                    GameRenderer.showCountdownEnd();
                                    switchMusic(musicState);
                                    GameLevel.state = savedScreen;
                                    break;
                                case 11: // Enabling/disabling sound
                                    if (soundOn == 0) soundOn = 1;
                                    else {
                                        soundOn = 0;
                                        stopSounds();
                                    }
                                    break;
                                case 12: // Enabling/disabling music
                                    if (musicOn == 0) {
                                        musicOn = 1;
                                        switchMusic(musicState);
                                    } else {
                                        musicOn = 0;
                                        pauseMusic();
                                    }
                                    break;
                                case 101:
                                    GameRenderer.screenState = 0;
                                    break;
                            }
                            break;
                    }
            }
        return true;
    }

    /**
     * Set by initView; endGame calls its surfaceDestroyed with the holder below.
     */
    private Surface glSurface;
    private SurfaceHolder surfaceHolder;
    /**
     * Preferences handle shared by openMarket and maybeShowRating for the "opened" and "rating"
     * keys.
     */
    private SharedPreferences appPrefs;
}
