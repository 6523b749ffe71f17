/*
 * Checks start-up. The loading step runs through the render thread until the menu shows with its
 * textures and banner. An unsupported screen shows a dialog instead of the game. The screen size
 * picks the layout and its offsets.
 */
package com.alvavo.game.drivee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private GameHost host;

    @After
    public void close() {
        host.close();
    }

    @Test
    public void supportedScreenLoadsThroughTheRenderThreadToTheMenuWithTheBestScore() {
        // The best score is stored before start-up so the loading step can read it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("bestScore", 500).commit();
        host = GameHost.start(720, 1184);
        // The game stays in the loading state 900 until the surface is shown.
        assertEquals(900, GameLevel.state);
        host.showSurface();

        assertTrue(host.idleUntil(() -> GameLevel.state == 101, 20000));
        assertEquals(500, GameLevel.bestScore);
        // The three fonts took the GL's first three textures, the sprites the ones after.
        assertEquals(4, GameRenderer.spriteTable[0][1]);
        for (int sprite = 1; sprite < SpriteTable.dIndex; sprite++) {
            assertNotEquals(0, GameRenderer.spriteTable[sprite][1]);
        }
        assertNotEquals(0, GameRenderer.uiTable[1][1]);
        assertNotEquals(0, GameRenderer.textureTable[25][1]);
        assertEquals(View.VISIBLE, host.main.bannerView.getVisibility());
    }

    @Test
    public void unsupportedScreenShowsADialogWhoseCloseFinishes() {
        // 1000 by 1000 is not a supported size: a dialog opens and the GL surface view is never
        // added.
        host = GameHost.start(1000, 1000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, host.main.findViewById(R.id.glSurface));

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Finishing takes effect only after the main looper runs, hence the idle.
        host.idle();
        assertTrue(host.main.isFinishing());
    }

    @Test
    public void screenSizePicksTheLayout() {
        // width, height -> layout, offsetX, offsetY, pixelScale, view width
        int[][] cases = {
                {240, 400, 0, 0, 40, 1, 240},
                {540, 960, 2, 30, 80, 1, 480},
                {768, 976, 4, 84, -12, 1, 600},
                {768, 1024, 3, 24, -80, 1, 720},
                {1440, 2560, 3, 0, 96, 2, 1440},
        };
        // Each row gives width, height, then layout, offsetX, offsetY, pixelScale and viewWidth.
        // For example, 540 by 960 picks layout 2 with offsets 30 and 80, so firstRow is 2 × 23 =
        // 46. Offsets can be negative, as -12 for 768 by 976 shows.
        for (int[] size : cases) {
            host = GameHost.start(size[0], size[1]);
            String screen = size[0] + "x" + size[1];
            assertEquals(screen, size[2], GameRenderer.layoutIndex);
            assertEquals(screen, size[3], GameRenderer.offsetX);
            assertEquals(screen, size[4], GameRenderer.offsetY);
            assertEquals(screen, size[5], GameRenderer.pixelScale);
            assertEquals(screen, size[6], GameRenderer.viewWidth);
            assertEquals(screen, size[2] * 23, SpriteTable.firstRow);
            host.close();
        }
        // 480 by 733 matches no layout either and gets the same dialog.
        host = GameHost.start(480, 733);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
