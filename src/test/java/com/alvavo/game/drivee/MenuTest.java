/*
 * Drives the main menu under Robolectric and checks its side effects: preferences written on quit
 * and back, sign-in state across the lifecycle and on failures, links and dialogs started by
 * buttons, the rating prompt's launch rule, and which sounds and music play. prefs is the app's
 * default shared preferences. The tests read it after the game writes it, and seed it before a
 * launch to set up a case.
 */
package com.alvavo.game.drivee;

import static com.alvavo.game.drivee.RaceTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private GameHost host;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        host.close();
    }

    @Test
    public void soundAndMusicSwitchesAreSavedWhenQuitFinishesTheGame() {
        host = GameHost.menu();
        // Commands 11 and 12 turn sound and music off, which also stops the menu music.
        host.tapButton(101, 11);
        assertEquals(0, Main.soundOn);
        host.tapButton(101, 12);
        assertEquals(0, Main.musicOn);
        assertFalse(Main.mainPlayer.isPlaying());

        // Quit finishes the activity, moves to state 900, saves both switches and logs the
        // analytics event.
        host.tapButton(101, 2);
        assertTrue(host.main.isFinishing());
        assertEquals(900, GameLevel.state);
        assertEquals(0, prefs.getInt("sound", 1));
        assertEquals(0, prefs.getInt("music", 1));
        assertTrue(logged("Analytics", "content_type=Games played"));
    }

    @Test
    public void theBackKeyOnTheMenuSavesAndFinishesAndOnAnOverlayClosesIt() {
        host = GameHost.menu();
        host.tapButton(101, 4);
        assertEquals(3, GameRenderer.screenState);
        // With an overlay open, back closes only the overlay. With none open, it saves the
        // preferences and finishes.
        assertTrue(host.back());
        assertEquals(0, GameRenderer.screenState);
        assertFalse(host.main.isFinishing());

        host.tapButton(101, 12);
        assertTrue(host.back());
        assertTrue(host.main.isFinishing());
        assertEquals(0, prefs.getInt("music", 1));
    }

    @Test
    public void topDriversAsksToSignInFirstThenShowsTheLeaderboard() {
        // connectOnStart false makes the game start signed out.
        prefs.edit().putBoolean("connectOnStart", false).commit();
        host = GameHost.menu();
        assertEquals(0, Main.signedIn);
        // Signed out, Top Drivers opens the sign-in overlay (key 1) rather than the leaderboard.
        // Its command 11 signs in and turns connectOnStart on.
        host.tapButton(101, 3);
        assertEquals(1, GameRenderer.screenState);
        assertNull(shadowOf(host.main).getNextStartedActivityForResult());
        host.drawFrames(1);
        host.tapButton(-1, 11);
        assertEquals(0, GameRenderer.screenState);
        assertEquals(1, Main.signedIn);
        assertTrue(prefs.getBoolean("connectOnStart", false));

        host.tapButton(101, 3);
        ShadowActivity.IntentForResult started = shadowOf(host.main).getNextStartedActivityForResult();
        // Signed in, the same button starts the leaderboard for a result, with request code 1101.
        assertEquals(1101, started.requestCode);
        assertEquals("top_drivers", started.intent.getStringExtra("leaderboard"));
        assertTrue(logged("Analytics", "item_id=Top Drivers"));
    }

    @Test
    public void gameInfoButtonsOpenTheirLinksSignOutAndClose() {
        host = GameHost.menu();
        host.tapButton(101, 4);
        assertEquals(3, GameRenderer.screenState);
        // The info overlay hides the banner, and both 120 and 121 close it and show the banner
        // again.
        assertFalse(Main.adVisible);
        // Each pair is an info-overlay command and its expected link. The store link, 116, also
        // records rating 1.
        String[][] links = {{"114", "http://plus.example/posts"}, {"115", "http://www.social.example/game"},
                {"118", "http://www.social.example/studio"}, {"116", "market://details?id=com.alvavo.game.drivee"}};
        for (String[] link : links) {
            host.tapButton(-3, Integer.parseInt(link[0]));
            Intent started = shadowOf(host.main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link[1], started.getDataString());
        }
        assertEquals(1, prefs.getInt("rating", 0));
        // Command 117 wraps an email intent in a chooser.
        host.tapButton(-3, 117);
        Intent email = shadowOf(host.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, email.getAction());
        assertEquals("message/rfc822", ((Intent) email.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        assertEquals(1, Main.signedIn);
        // Signing out clears connectOnStart, so later launches start signed out.
        host.tapButton(-3, 10);
        assertEquals(0, Main.signedIn);
        assertFalse(prefs.getBoolean("connectOnStart", true));

        host.tapButton(-3, 120);
        assertEquals(0, GameRenderer.screenState);
        assertTrue(Main.adVisible);

        host.tapButton(101, 4);
        host.tapButton(-3, 121);
        assertEquals(0, GameRenderer.screenState);
        assertTrue(Main.adVisible);
    }

    @Test
    public void helpOpensAClosableDialogWithTheHelpText() {
        host = GameHost.menu();
        host.tapButton(101, 14);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals(host.main.getString(R.string.help), text);
        assertTrue(logged("Analytics", "item_id=Help"));
        // The neutral button has no listener of its own, but clicking it still dismisses the
        // dialog.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        host.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signInFollowsTheActivitysLifeAndItsFailuresShowWhy() {
        host = GameHost.menu();
        assertEquals(1, Main.signedIn);
        // Stopping the activity signs out, and starting it signs in again.
        host.controller.pause().stop();
        assertEquals(0, Main.signedIn);
        host.controller.start().resume();
        assertEquals(1, Main.signedIn);

        // A failed connection signs out and shows one dialog. A second failure shows no new one,
        // so the latest dialog is still the first.
        host.main.a(new ConnectionResult(4));
        host.idle();
        assertEquals(0, Main.signedIn);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(failed.isShowing());
        failed.dismiss();
        host.main.a(new ConnectionResult(4));
        host.idle();
        assertEquals(failed, ShadowAlertDialog.getLatestAlertDialog());

        // A cancelled result for request 9001 shows the sign-in failure text, and Top Drivers then
        // asks to sign in again.
        host.main.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        host.idle();
        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(cancelled.isShowing());
        assertEquals(host.main.getString(R.string.signin_failure),
                ((TextView) cancelled.findViewById(android.R.id.message)).getText().toString());
        host.tapButton(101, 3);
        assertEquals(1, GameRenderer.screenState);
        assertNull(shadowOf(host.main).getNextStartedActivityForResult());
        host.drawFrames(1);
        host.tapButton(-1, 11);
        assertEquals(1, Main.signedIn);

        host.tapButton(101, 4);
        host.tapButton(-3, 10);
        assertEquals(0, Main.signedIn);
        // After an explicit sign-out, a restart stays signed out; only an OK result for request
        // 9001 signs in again.
        host.controller.pause().stop().start().resume();
        assertEquals(0, Main.signedIn);
        host.main.onActivityResult(9001, Activity.RESULT_OK, null);
        assertEquals(1, Main.signedIn);
    }

    @Test
    public void theRatingPromptComesOnAListedLaunchAndItsOkRecordsTheRating() {
        // Each launch adds 1 to opened, so 3 becomes 4, and 2.5 s later the prompt opens with key
        // 4. OK (104) starts the store page and records rating 1.
        prefs.edit().putInt("bestScore", 800).putInt("opened", 3).commit();
        host = GameHost.menu();
        assertEquals(4, prefs.getInt("opened", 0));
        assertEquals(0, GameRenderer.screenState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, GameRenderer.screenState);
        assertEquals(4, GameRenderer.screenKey);
        host.drawFrames(1);
        host.tapButton(-4, 104);
        assertEquals(0, GameRenderer.screenState);
        assertEquals("market://details?id=com.alvavo.game.drivee", shadowOf(host.main).getNextStartedActivity().getDataString());
        assertEquals(1, prefs.getInt("rating", 0));
        host.close();

        // Launch 9 also prompts, and Cancel (101) leaves rating at 0.
        prefs.edit().putInt("opened", 8).putInt("rating", 0).commit();
        host = GameHost.menu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        host.drawFrames(1);
        host.tapButton(-4, 101);
        assertEquals(0, GameRenderer.screenState);
        assertEquals(0, prefs.getInt("rating", 0));
        host.close();

        // Launch 10 gets no prompt.
        host = GameHost.menu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, GameRenderer.screenState);
        assertEquals(10, prefs.getInt("opened", 0));
    }

    @Test
    public void effectsPlayOnlyWithSoundOnAndMusicFollowsTheScreen() throws Exception {
        host = GameHost.menu();
        // soundPool is private and static, so it is read by reflection with a null receiver.
        java.lang.reflect.Field field = Main.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) field.get(null));
        assertTrue(Main.mainPlayer.isPlaying());
        host.tapButton(101, 4);
        // Opening the info overlay plays the beep only while sound is on. clearPlayed resets the
        // record before the check with sound off.
        assertTrue(sounds.wasResourcePlayed(R.raw.beep));
        host.tapButton(-3, 120);
        host.tapButton(101, 11);
        sounds.clearPlayed();
        host.tapButton(101, 4);
        assertFalse(sounds.wasResourcePlayed(R.raw.beep));
        host.tapButton(-3, 120);

        // A race swaps the menu music for the race music, which stops on pause and plays again on
        // resume.
        host.startRace();
        assertTrue(Main.gnomesPlayer.isPlaying());
        assertFalse(Main.mainPlayer.isPlaying());
        host.controller.pause();
        assertFalse(Main.gnomesPlayer.isPlaying());
        host.controller.resume();
        assertTrue(Main.gnomesPlayer.isPlaying());
    }
}
