/*
 * Checks a race's rules by driving the game one drawn frame at a time through GameHost, reading
 * and writing GameLevel's static fields directly. Most tests enter a race through race(), put one
 * road object or walker on the car with place(), draw a frame, and assert the damage, fuel, score,
 * speed or state that follows. The level's own script keeps spawning things, so clearRoad empties
 * every slot before each placement, and raceUntil empties them at every check. Each test builds
 * its own host, and close() runs after it.
 */
package com.alvavo.game.drivee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
    private GameHost host;

    @After
    public void close() {
        // Runs after every test, failing ones included, so each test's host is closed before the
        // next test builds its own.
        host.close();
    }

    private void race() {
        host = GameHost.menu();
        // The road is cleared only after the race has started, so whatever the start put on it is
        // removed too.
        host.startRace();
        clearRoad();
    }

    private static void clearRoad() {
        // Only column 0 of each of the 32 rows is zeroed; the tests read a type of 0 as an empty
        // slot, as the collected zombie's slot shows further down.
        for (int slot = 0; slot < 32; slot++) {
            GameLevel.objects[slot][0] = 0;
            GameLevel.enemies[slot][0] = 0;
        }
    }

    /** Draws frames on an empty road until the condition holds; false after maxFrames. */
    private boolean raceUntil(java.util.function.BooleanSupplier condition, int maxFrames) {
        return host.drawUntil(() -> {
            // Emptying the road at every check keeps it clear for the whole wait, so fuel, score
            // and distance change only by driving, never by a hit or a pick-up.
            clearRoad();
            return condition.getAsBoolean();
        }, maxFrames);
    }

    /** Puts one road object of the given type and collision kind on the car. */
    private static void placeObject(int type, int kind, int size) {
        place(GameLevel.objects[0], type, kind, size);
    }

    /** Puts one walker of the given type and collision kind on the car. */
    private static void placeEnemy(int type, int kind) {
        // Walkers always get size 22 here; only road objects take a size from the caller.
        place(GameLevel.enemies[0], type, kind, 22);
    }

    /** Empties the road, then fills the row with a thing of the given size at the car. */
    private static void place(int[] row, int type, int kind, int size) {
        clearRoad();
        // Zeroing the whole row keeps columns left by the slot's last occupant, such as a heading,
        // from carrying over to the new thing.
        java.util.Arrays.fill(row, 0);
        row[0] = type;
        row[1] = kind;
        row[2] = GameLevel.carX;
        row[4] = size;
        row[5] = size;
        // Column 3 is a road position, so it is derived from the distance driven. With distance
        // 1000, size 24 and playerY 800 it is 224, which puts the thing at the car's height.
        row[3] = GameLevel.distance + size - GameLevel.playerY;
    }

    @Test
    public void playCountsDownThenScrollsScoresSpendsFuelAndSteersToTheTouch() {
        host = GameHost.menu();
        // Button 1 on the menu (state 101) starts the countdown, state -10, before any frame is
        // drawn.
        host.tapButton(101, 1);
        assertEquals(-10, GameLevel.state);
        // Sixty frames finish the countdown. The race is then in state 10 but has not moved: speed
        // 0 and distance 0.
        host.drawFrames(60);
        assertEquals(10, GameLevel.state);
        assertEquals(0, GameLevel.speedLevel);
        assertEquals(0, GameLevel.distance);

        assertTrue(host.drawUntil(() -> GameLevel.speedLevel > 0, 1000));
        // The first speed the race takes is 3, not 1.
        assertEquals(3, GameLevel.speedLevel);
        int road = GameRenderer.topOffset;
        host.drawFrames(1);
        // The road texture scrolls by exactly frameStep in one frame.
        assertEquals(road + GameLevel.frameStep, GameRenderer.topOffset);
        assertTrue(raceUntil(() -> GameLevel.fuel < 100, 3000));
        assertTrue(GameLevel.distance > 1400);
        // The score follows distance / 100 within 2. With distance 1450, any score from 12 to 16
        // passes.
        assertEquals(GameLevel.distance / 100, GameLevel.score, 2);

        clearRoad();
        // A finger at x 200 becomes the steering target; 60 frames bring carX to within 8 of 199.
        host.touch(MotionEvent.ACTION_DOWN, 200, 900);
        host.drawFrames(60);
        assertEquals(199, GameLevel.carX, 8);
        host.touch(MotionEvent.ACTION_MOVE, 600, 900);
        host.drawFrames(60);
        assertEquals(599, GameLevel.carX, 8);
    }

    @Test
    public void pedestriansHitWarnTwiceThenLastlyAndTheFourthEndsTheRace() {
        race();
        for (int hit = 1; hit <= 4; hit++) {
            // A walker of type 1 and kind 1 is placed afresh on each pass. Every hit raises
            // hitCount by one and turns the walker's type to 21.
            placeEnemy(1, 1);
            host.drawFrames(1);
            assertEquals(hit, GameLevel.hitCount);
            assertEquals(21, GameLevel.enemies[0][0]);
            // The first three hits leave the race running in state 10. The fourth moves it to the
            // ending state -80 with endReason 3.
            assertEquals(hit < 4 ? 10 : -80, GameLevel.state);
        }
        assertEquals(3, GameLevel.endReason);
    }

    @Test
    public void aZombieHitSquarelyScoresAndOneHitAtTheEdgeCostsDamageOnce() {
        race();
        placeEnemy(6, 2);
        int score = GameLevel.score;
        host.drawFrames(1);
        // A square hit on a type 6, kind 2 walker adds at least 100 points, empties its slot and
        // adds an effect of type 36.
        assertTrue(GameLevel.score >= score + 100);
        assertEquals(0, GameLevel.enemies[0][0]);
        assertTrue(hasEffect(36));

        placeEnemy(6, 2);
        // Moving the zombie 40 to the side and 30 back makes the hit land at its edge, which costs
        // 10 damage and turns its kind to 22.
        GameLevel.enemies[0][2] = GameLevel.carX + 40;
        GameLevel.enemies[0][3] -= 30;
        host.drawFrames(1);
        assertEquals(10, GameLevel.damage);
        assertEquals(22, GameLevel.enemies[0][1]);
        host.drawFrames(1);
        // The kind 22 walker still overlaps the car on the next frame, yet the damage stays 10, so
        // an edge hit costs damage only once.
        assertEquals(10, GameLevel.damage);
    }

    private static boolean hasEffect(int type) {
        // Only column 0 of each effect row is compared, so a type of 36 anywhere in the table is a
        // match.
        for (int[] effect : GameLevel.effects) {
            if (effect[0] == type) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void obstaclesDamageAndPushTheCarAndACrossingTruckWrecksIt() {
        race();
        placeObject(20, 1, 25);
        // The obstacle is placed 10 to the right of the car and 40 along the road.
        GameLevel.objects[0][2] += 10;
        GameLevel.objects[0][3] += 40;
        int carX = GameLevel.carX;
        host.drawFrames(1);
        assertEquals(5, GameLevel.damage);
        assertEquals(103, GameLevel.objects[0][1]);
        // The hit costs 5 damage, turns the obstacle's kind to 103 and sets steerTarget 32 to the
        // left of carX, away from the obstacle.
        assertEquals(carX - 32, GameLevel.steerTarget);

        placeObject(57, 8, 38);
        host.drawFrames(1);
        // Type 57, kind 8 adds 25 damage to the earlier 5.
        assertEquals(30, GameLevel.damage);

        placeObject(21, 61, 117);
        // Type 21, kind 61 at size 117 needs two frames to bring the damage to 100. The race then
        // enters state -80 with endReason 1.
        host.drawFrames(2);
        assertEquals(100, GameLevel.damage);
        assertEquals(-80, GameLevel.state);
        assertEquals(1, GameLevel.endReason);
    }

    @Test
    public void pickUpsRefuelRepairSlowDownAndSpeedUpWithinTheirBounds() {
        race();
        GameLevel.fuel = 90;
        placeObject(34, 3, 24);
        host.drawFrames(1);
        // Starting at 90, the fuel pick-up stops at 100 and its slot is emptied.
        assertEquals(100, GameLevel.fuel);
        assertEquals(0, GameLevel.objects[0][0]);

        GameLevel.damage = 30;
        placeObject(33, 4, 24);
        host.drawFrames(1);
        // A repair takes 25 damage off, so 30 becomes 5, and a second repair stops at 0 instead of
        // going below it.
        assertEquals(5, GameLevel.damage);
        placeObject(33, 4, 24);
        host.drawFrames(1);
        assertEquals(0, GameLevel.damage);

        GameLevel.speedLevel = 1;
        placeObject(47, 6, 24);
        host.drawFrames(1);
        // Kind 6 lowers the speed but never below 1, and kind 7 raises it but never above 14. Kind
        // 6 at 14 gives 13.
        assertEquals(1, GameLevel.speedLevel);
        GameLevel.speedLevel = 14;
        placeObject(48, 7, 24);
        host.drawFrames(1);
        assertEquals(14, GameLevel.speedLevel);
        placeObject(47, 6, 24);
        host.drawFrames(1);
        assertEquals(13, GameLevel.speedLevel);
    }

    @Test
    public void runningOutOfFuelEndsOnTheResultsAndANewBestIsKeptSavedAndSubmitted() {
        race();
        // The submitted-score log checked below is expected only while signed in, which the host
        // sets up.
        assertEquals(1, Main.signedIn);
        GameLevel.score = 4321;
        GameLevel.fuel = 1;
        // With fuel at 1, pointTimer is set so that the next frame spends the last point. The race
        // ends at once with endReason 2.
        GameLevel.pointTimer = 1400;
        host.drawFrames(1);
        assertEquals(-80, GameLevel.state);
        assertEquals(2, GameLevel.endReason);
        // The ending state -80 lasts up to 200 frames before the results screen, state 107, opens.
        assertTrue(host.drawUntil(() -> GameLevel.state == 107, 200));

        assertEquals(1, GameLevel.newBest);
        assertEquals(4321, GameLevel.bestScore);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The new best is written to the default shared preferences under bestScore, the key the
        // game reads at start.
        assertEquals(4321, prefs.getInt("bestScore", 0));
        // ShadowLog keeps what the game logs, so the score submission and the analytics event are
        // checked by tag and text.
        assertTrue(logged("GamesClient", "score 4321 submitted to top_drivers"));
        assertTrue(logged("Analytics", "item_id=Score: 4321"));
        assertTrue(Main.mainPlayer.isPlaying());

        host.tapButton(107, 1);
        host.drawFrames(1);
        // Button 1 on the results starts a new race that is already in state 10 one frame later,
        // with the score reset to 0.
        assertEquals(10, GameLevel.state);
        assertEquals(0, GameLevel.score);
        GameLevel.score = 100;
        // Damage 100 ends this race. Its score of 100 is below 4321, so newBest stays 0 and
        // bestScore is unchanged.
        GameLevel.damage = 100;
        assertTrue(host.drawUntil(() -> GameLevel.state == 107, 200));
        assertEquals(0, GameLevel.newBest);
        assertEquals(4321, GameLevel.bestScore);

        // Button 5 on the results returns to the menu and sets returnFlag.
        host.tapButton(107, 5);
        assertEquals(101, GameLevel.state);
        assertEquals(1, Main.returnFlag);
    }

    static boolean logged(String tag, String text) {
        // Matches any message for the tag that contains the text, not only an exact message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void backPausesAndResumeCountsDownWithoutScoringThenRestoresTheSpeed() throws Exception {
        race();
        // Tick 500 is late enough that back pauses. Back earlier in a race goes straight to the
        // menu, as the next test shows.
        assertTrue(raceUntil(() -> GameLevel.tick >= 500, 1000));
        int speed = GameLevel.speedLevel;
        assertTrue(host.back());
        assertEquals(103, GameLevel.state);
        // Pausing sets the speed to 0 and stops gnomesPlayer.
        assertEquals(0, GameLevel.speedLevel);
        assertFalse(Main.gnomesPlayer.isPlaying());

        // Button 6 on the pause screen returns to state 10 at once, but the speed stays 0 for a
        // countdown.
        host.tapButton(103, 6);
        assertEquals(10, GameLevel.state);
        int score = GameLevel.score;
        int distance = GameLevel.distance;
        int fuelCounter = GameLevel.pointTimer;
        int scriptPos = scriptField("scriptPos");
        int scriptWait = scriptField("scriptWait");
        host.drawFrames(60);
        assertEquals(0, GameLevel.speedLevel);
        assertEquals(score, GameLevel.score);
        assertEquals(distance, GameLevel.distance);
        assertEquals(fuelCounter, GameLevel.pointTimer);
        assertEquals(scriptPos, scriptField("scriptPos"));
        // Score, distance, pointTimer and the script's position and wait all hold still through
        // those 60 frames.
        assertEquals(scriptWait, scriptField("scriptWait"));

        assertTrue(host.drawUntil(() -> GameLevel.speedLevel > 0, 1000));
        // When driving resumes, the speed is the one the race had before the pause.
        assertEquals(speed, GameLevel.speedLevel);
        host.drawFrames(1);
        assertTrue(GameLevel.distance > distance);
    }

    private static int scriptField(String name) throws Exception {
        // scriptPos and scriptWait are private, so they are read by reflection; getInt(null) works
        // because they are static.
        java.lang.reflect.Field field = GameLevel.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(null);
    }

    @Test
    public void backEarlyInARaceReturnsToTheMenuAndLeavingTheAppLaterPausesIt() {
        race();
        assertTrue(host.back());
        assertEquals(101, GameLevel.state);
        assertEquals(1, Main.returnFlag);

        host.startRace();
        assertTrue(raceUntil(() -> GameLevel.tick >= 500, 1000));
        int speed = GameLevel.speedLevel;
        // Pausing the activity's lifecycle through the Robolectric controller pauses the race. It
        // keeps 10 as savedScreen and the current speed as resumeSpeed.
        host.controller.pause();
        assertEquals(103, GameLevel.state);
        assertEquals(10, Main.savedScreen);
        assertEquals(speed, GameLevel.resumeSpeed);
        host.controller.resume();
        // After the lifecycle resumes, the game stays paused until button 5 takes it to the menu.
        host.tapButton(103, 5);
        assertEquals(101, GameLevel.state);
    }

    @Test
    public void theFirstThreePlaysShowTheScriptsHints() {
        host = GameHost.menu();
        host.startRace();
        // With no tutorialFlg stored, the first play runs with tutorial 1.
        assertEquals(1, GameLevel.tutorial);
        assertTrue(host.drawUntil(() -> GameLevel.hintTimer > 0, 1000));
        assertEquals(1, GameLevel.scriptArg);
        int shown = GameLevel.hintTimer;
        // A hint first shows at 199 and counts down by one each frame.
        assertEquals(199, shown);
        host.drawFrames(10);
        assertEquals(shown - 10, GameLevel.hintTimer);
        host.close();

        // Storing 3 plays as already made turns the tutorial off for the next host.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("tutorialFlg", 3).commit();
        host = GameHost.menu();
        host.startRace();
        assertEquals(0, GameLevel.tutorial);
        assertTrue(host.drawUntil(() -> GameLevel.hintTimer > 0, 1000));
        host.drawFrames(10);
        // With the tutorial off, hintTimer stays at 200 and does not count down.
        assertEquals(200, GameLevel.hintTimer);
    }
}
