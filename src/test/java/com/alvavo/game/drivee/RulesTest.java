/*
 * Checks the level script interpreter, the road backdrop switch, the on-screen message queue and
 * overlay button presses by replacing GameLevel and GameRenderer state in a running race and
 * drawing frames. Scripts are arrays of two-number rows that runScript installs. Each test builds
 * its own host, and close() runs after it.
 */
package com.alvavo.game.drivee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private GameHost host;

    @After
    public void close() {
        host.close();
    }

    /** Starts a race and replaces its level script, run from its first line. */
    private void runScript(int[][] script) {
        host = GameHost.menu();
        host.startRace();
        // The level is reset before its script is swapped, so nothing from the start's own script
        // is left. Setting tick to 160 and speed to 1 lets the first frame drawn run the new
        // script from its first row, as each test expects.
        GameLevel.resetLevel();
        GameLevel.script = script;
        GameLevel.tick = 160;
        GameLevel.speedLevel = 1;
    }

    @Test
    public void scriptCallsReturnsJumpsForwardAndRestarts() {
        runScript(new int[][] {
                {1003, 1}, {200, 9}, {1000, 40}, {1006, 2}, {202, 20}, {1001, 1}, {4, 5}, {1004, 0},
                {1001, 2}, {201, 9}, {1000, 40}, {1005, 0}});
        // After one frame, the row {4, 5} has already run, because scriptArg is 5, and the speed
        // is 9.
        host.drawFrames(1);
        assertEquals(5, GameLevel.scriptArg);
        assertEquals(9, GameLevel.speedLevel);
        assertTrue(host.drawUntil(() -> GameLevel.speedLevel != 9, 100));
        // The speed next moves from 9 to 14.
        assertEquals(14, GameLevel.speedLevel);
        assertTrue(host.drawUntil(() -> GameLevel.scriptFlag == 1, 100));
        // The script then sets scriptFlag to 1 and puts the speed back to 9.
        assertEquals(9, GameLevel.speedLevel);
    }

    @Test
    public void scriptSpawnedWalkersHeadAcrossTheRoadFromTheirSide() {
        runScript(new int[][] {{103, 8}, {1000, 20000}});
        // One frame of the row {103, 8} puts exactly 8 walkers of type 3 on the road.
        host.drawFrames(1);
        int spawned = 0;
        for (int[] enemy : GameLevel.enemies) {
            if (enemy[0] == 3) {
                spawned++;
                int heading = enemy[10];
                // Multiplying by scaleX turns the walker's x into screen pixels before it is
                // compared with 360. A walker on the left must head between 238 and 301, and one
                // on the right between 58 and 121.
                if (enemy[2] * GameRenderer.scaleX < 360) {
                    assertTrue(heading >= 238 && heading <= 301);
                } else {
                    assertTrue(heading >= 58 && heading <= 121);
                }
            }
        }
        assertEquals(8, spawned);
    }

    @Test
    public void scriptJumpsBackAndSpeedStaysWithinItsBounds() {
        runScript(new int[][] {{200, 2}, {1001, 3}, {201, 1}, {1000, 5}, {1002, 3}});
        host.drawFrames(1);
        assertEquals(3, GameLevel.speedLevel);
        // This script loops, and once the speed reaches 14, twenty more frames leave it at 14, so
        // it never goes past that.
        assertTrue(host.drawUntil(() -> GameLevel.speedLevel == 14, 200));
        host.drawFrames(20);
        assertEquals(14, GameLevel.speedLevel);
    }

    @Test
    public void aRoadSwitchWaitsForTheScrollToAlignThenBlendsTheNewRoadIn() {
        runScript(new int[][] {{200, 14}, {203, 2}, {1000, 20000}});
        // A topOffset of 8 puts the scroll out of line, so the switch to road 2 has to wait.
        GameRenderer.topOffset = 8;
        host.drawFrames(1);
        assertEquals(1, GameRenderer.backdropIndex);
        assertTrue(host.drawUntil(() -> GameRenderer.backdropIndex == 2, 200));
        // The new road appears only once topOffset is 0. The old one stays in backdropIndexB while
        // transitionHeight grows by frameStep each frame.
        assertEquals(0, GameRenderer.topOffset);
        assertEquals(1, GameRenderer.backdropIndexB);
        assertEquals(GameLevel.frameStep, GameRenderer.transitionHeight);
        host.drawFrames(1);
        assertEquals(2 * GameLevel.frameStep, GameRenderer.transitionHeight);
        assertTrue(host.drawUntil(() -> GameRenderer.backdropIndexB == 0, 200));
        // The blend ends with backdropIndexB at 0 once transitionHeight reaches backgroundHeight.
        assertTrue(GameRenderer.transitionHeight >= GameRenderer.backgroundHeight);
    }

    @Test
    public void theMessageQueueHoldsEightAndAnEnqueueAfterAClearKeepsTheCountdown() {
        host = GameHost.menu();
        host.startRace();
        GameLevel.resumeSpeed = 5;
        GameLevel.speedLevel = 0;
        GameRenderer.clearMessages();
        GameRenderer.showCountdownEnd();
        // The queued countdown end gives the race back resumeSpeed, 5.
        assertTrue(host.drawUntil(() -> GameLevel.speedLevel == 5, 1000));

        GameLevel.speedLevel = 0;
        GameRenderer.showCountdownEnd();
        // Clearing after enqueueing drops the countdown end, so 600 frames later the speed is
        // still 0.
        GameRenderer.clearMessages();
        host.drawFrames(600);
        assertEquals(0, GameLevel.speedLevel);

        for (int i = 0; i < 8; i++) {
            GameRenderer.showMessage("FUEL +20");
        }
        // Eight messages fill the queue, so the ninth, a countdown end, is dropped.
        GameRenderer.showCountdownEnd();
        host.drawFrames(600);
        assertEquals(0, GameLevel.speedLevel);
        GameRenderer.showMessageAt("REPAIR 25%", 360, 500);
        // After those eight have drained, one more message and a countdown end fit, and the speed
        // returns to 5.
        GameRenderer.showCountdownEnd();
        assertTrue(host.drawUntil(() -> GameLevel.speedLevel == 5, 1000));
    }

    @Test
    public void anOverlayButtonShowsPressedUntilTheFingerLeavesAndOnlyAReleaseOnItRuns() {
        host = GameHost.menu();
        host.tapButton(101, 4);
        // Button 4 on the menu opens the game info. Column 7 of its close button's layout row is
        // 120 when the button is drawn normally.
        int[] close = SpriteTable.layout[SpriteTable.firstRow + 22];
        assertEquals(120, close[7]);
        host.touch(MotionEvent.ACTION_DOWN, 355, 1027);
        // A finger down on the button makes column 7 negative, which shows it pressed.
        assertEquals(-120, close[7]);
        host.touch(MotionEvent.ACTION_MOVE, 355, 960);
        assertEquals(120, close[7]);
        host.touch(MotionEvent.ACTION_UP, 355, 960);
        // Moving off restores 120, and a release off the button does nothing, so the game info
        // stays open.
        assertEquals(3, GameRenderer.screenState);
        host.touch(MotionEvent.ACTION_DOWN, 355, 1027);
        host.touch(MotionEvent.ACTION_UP, 355, 1027);
        assertEquals(120, close[7]);
        // A press and release on the button close the overlay: screenState 0.
        assertEquals(0, GameRenderer.screenState);
    }
}
