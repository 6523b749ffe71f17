/*
 * Steps a top-down road race whose whole state lives in static fields. Three 32-slot tables hold
 * obstacles, enemies and roadside effects, and plain fields hold the car position, scroll
 * distance, score, damage and fuel. Each updateGame call bumps tick and dispatches on state: 900
 * and -10 reset through resetLevel, while 10 and 101 scroll and resolve collisions, then fall
 * through into 107, which moves enemies, steers the car and runs the level script. Script rows are
 * {opcode, argument} pairs whose commands call spawn helpers, and these fill the first rows whose
 * type is 0. One byte-sized generator in rngState feeds every random choice, so the order of calls
 * fixes each spawn.
 */
package com.alvavo.game.drivee;

import java.util.Arrays;

public class GameLevel {

    public static int resumeSpeed;
    /**
     * Scroll amount for the current frame, taken from speedIncrements for the active layout and
     * speed level, or 0 while speedLevel is 0. Distance, the score and fuel counters and the
     * script wait all advance by it. Everything timed by it therefore follows road travelled
     * rather than frames, and at a standstill nothing scores, drains or spawns from the script.
     */
    public static int frameStep;
    /**
     * Car damage in points. Obstacles add 5, 10 or 25, off-centre enemy contact adds 10, repairs
     * remove 25 (floored at 0) and touching a moving hazard sets it straight to 100. It is
     * compared with 100 at the top of the race step, so damage taken during a frame ends the race
     * on the next one, and only when Main.returnFlag is 0.
     */
    public static int damage;
    /**
     * Damage as it stood after the previous frame's checks. Comparing it with damage makes the
     * repair pickups at 75 and 90 spawn once, on the frame damage crosses each mark, instead of on
     * every frame above it.
     */
    public static int prevDamage;
    /**
     * Starts at 100 and drops by damage / 10 + 1 each time pointTimer passes 1400, so a car at 45
     * damage loses 5 per drain. Fuel pickups add 20 up to 100. Reaching 0 ends the race with
     * endReason 2, and crossing 25 or 10 drops a fuel pickup on the track ahead.
     */
    public static int fuel;
    /**
     * X position the car is being pushed towards after a collision, in the same units as carX.
     * Zero means no push is pending and the car follows Main.touchX. Steering clears it back to 0
     * once the remaining step rounds to nothing.
     */
    public static int steerTarget;
    /**
     * Set to 1 by obstacle kinds 5 and 9, and cleared together with steerTarget when the car
     * reaches its target.
     */
    public static int steerFlag;
    /**
     * Set to 1 on any kind-1 enemy hit and cleared only by resetLevel.
     */
    public static int pedestrianHit;
    /**
     * Why the race ended: 1 for damage reaching 100, 2 for running out of fuel, 3 for more than
     * three kind-1 enemy hits. It stays 0 while the race runs.
     */
    public static int endReason;
    /**
     * Latch for the steering sound. It is set when a single steering step reaches 16 in either
     * direction, so the sound plays once per move, and cleared when steerDelta drops to 0.
     */
    public static int crashFlag;
    /**
     * Counts how many times the script has wrapped through opcode 1005. Opcodes 62 to 65 spawn
     * only once it is nonzero, and opcode 205 raises speed only while it is 0, so later passes
     * through the same table differ from the first.
     */
    public static int scriptFlag;
    /**
     * Distance scrolled since the last roadside effect. Once it passes 999 it resets and one
     * effect is spawned, so effects come roughly every 1000 units of travel.
     */
    public static int distanceMeter;
    public static int tutorial;
    /**
     * Set to 200 by script opcode 4, which also stores its argument in scriptArg; resetLevel
     * clears it.
     */
    public static int hintTimer;
    /**
     * Argument of the most recent opcode 4 row.
     */
    public static int scriptArg;
    public static int overlayActive;
    public static int resetTimer;
    /**
     * Measured in scroll units: it drops by frameStep each frame and commands run while it is 0 or
     * below. A wait therefore lasts a stretch of road, not a number of frames.
     */
    private static int scriptWait;           // level script delay counter
    /**
     * Index of the next script row to execute. Jump opcodes move it, and opcode 1005 returns it to
     * 0.
     */
    private static int scriptPos;            // current script line index
    /**
     * The table being interpreted, chosen in resetLevel: spawnTableBonus when Main.returnFlag is
     * 1, spawnTable otherwise. Each row is {opcode, argument}.
     */
    public static int[][] script;
    public static int opcode;                // last executed script command
    /**
     * Number of kind-1 enemies hit this race. Hits one and two show a warning and the third a last
     * warning. The fourth and any later hit end the race with endReason 3.
     */
    public static int hitCount;
    /**
     * One point per 100 units scrolled, plus 100 or 150 for a head-on kind-2 enemy hit. It is
     * compared with bestScore when the race ends.
     */
    public static int score;
    /**
     * Highest score seen; it is replaced only when a race score is strictly greater.
     */
    public static int bestScore;
    /**
     * 1 when the race that just finished set bestScore, 0 otherwise; restartGame clears it.
     */
    public static int newBest;
    /**
     * Counts frames in the ending state -80; the result is recorded once it reaches 120.
     */
    public static int stateTimer;
    /**
     * Set by script opcode 39. When consumed, it replaces that marker's random effect and also
     * ends the state switch early for that frame.
     */
    public static int pendingBonus;          // 1 = spawn effect 39 again at the next distance marker
    public static int thirdHeight;
    /**
     * Held in screen units: entity X columns are multiplied by GameRenderer.pixelScale before
     * being compared with it. Within updateGame it changes only through steerDelta in state 10.
     */
    public static int carX;                  // player car X position
    /**
     * One eighth of the gap to the target, truncated toward zero. carX 300 and target 340 give 5,
     * and any gap under 8 gives 0, which counts as arrived.
     */
    public static int steerDelta;            // player steering step for this frame
    /**
     * Total scroll so far. Spawners store an entity's track position in column 3 as distance plus
     * some amount ahead. Its screen Y is later distance minus that column plus the half height, so
     * the entity comes down the screen as distance grows.
     */
    public static int distance;              // track distance counter
    /**
     * Scroll carried toward the next score point. A point is added when it exceeds 100, then 100
     * is taken off and any overshoot is kept.
     */
    public static int distanceRemainder;
    /**
     * Scroll carried toward the next fuel drain; a drain happens each time it exceeds 1400.
     */
    public static int pointTimer;
    /**
     * 0 means stopped. Pickups keep it in 1..14 and opcodes 201, 202 and 205 keep it in 2..14, so
     * speedLevel - 1 stays inside the 16-entry rows of speedIncrements.
     */
    public static int speedLevel;            // current speed level, 1-based index into speedIncrements

    /** Player car Y position, scaled by GameRenderer.scaleY and GameRenderer.pixelScale. */
    public static int playerY= 920;

    /** Player car width, scaled from 70 by GameRenderer.scaleX and GameRenderer.pixelScale. */
    public static int playerWidth = 70;

    /** Horizontal collision extent of the player car, scaled from 35 by GameRenderer.scaleX. */
    public static int playerHalfWidth = 35;

    /** Player car length, scaled by GameRenderer.scaleY and GameRenderer.pixelScale. */
    public static int playerLength = 120;

    /** Player car half-length for collision tests. */
    public static int playerHalfLength = 60;

    /**
     * Return positions saved by script opcode 1003 and restored by 1004; it holds up to 32 nested
     * calls.
     */
    private static int[] callStack = new int[32];
    /**
     * Number of saved return positions; resetLevel empties the stack.
     */
    private static int stackTop = 0;
    /**
     * Current phase. 900 resets and restarts, -10 starts a race after the countdown, and 10 and
     * 101 are running phases. -80 waits and then records the result, and 107 keeps enemies
     * animating with no script or steering. Starting at 900 makes the first updateGame call run
     * restartGame.
     */
    public static int state= 900;

    /**
     * Obstacle and pickup rows. Column 0 is the type, with 0 marking a free slot, and column 1 is
     * the collision kind that decides what touching it does. Column 2 is X and column 3 the track
     * position. Columns 4 and 5 are the horizontal and vertical extents used in the overlap tests.
     * Columns 6 and 7 start at 0, and kinds 103 and 104 add 9 to or subtract 9 from column 7 while
     * they drift.
     */
    public static final int[][] objects = new int[32][8];  // active obstacles
    /**
     * Enemy rows: column 0 is the type (0 free), 1 the collision kind, 2 and 3 the position, 4 and
     * 5 the extents and 7 the animation frame. Columns 8 and 9 hold the position times 256 so
     * small steps accumulate. Column 10 is the heading in degrees, used to index
     * SpriteTable.circlePoints, and columns 6 and 11 are set on a kind-1 hit. Columns 2 and 3 are
     * rebuilt from 8 and 9 every time the enemy moves.
     */
    public static final int[][] enemies = new int[32][12];  // active enemies
    /**
     * Roadside effect rows: column 0 is the type (0 free), 1 the direction (0, 180 or a random
     * value), 2 the X, 3 the track position, and 4 and 5 the size.
     */
    public static final int[][] effects = new int[32][8];  // active particles/effects
    /**
     * Each step is state = (state + 1) * 21 mod 256, so from 51 the next value is 68. This
     * multiplier and increment give the full period of 256, and every step flips the parity of the
     * state.
     */
    public static int rngState= 51;          // deterministic RNG state
    /**
     * It is bumped at the start of updateGame, so every modulo test in one call sees the same
     * value. resetLevel sets it to 0 for a normal race and to 300 for the bonus script. Steering
     * and the script start only at 160, so a normal race has a 160-frame run-in.
     */
    public static int tick = 0;          // global animation/update counter

    /** Per-frame scroll step for each speed level, one row per speed profile. */
    public static final int[][] speedIncrements = new int[][]{
        {1,1,1,1,2,2,2,2,2,3,3,3,4,4,4,4},
        {1,1,1,2,2,2,3,3,4,4,4,5,5,6,6,6},
        {1,1,2,3,3,4,5,4,6,7,7,8,9,9,10,11},
        {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16},
        {1,2,3,3,4,5,6,7,8,8,9,10,11,12,13,14}
    };

    /** Animation frames cycled by enemy type 15. */
    private static final int[] animFrames = new int[]{4, 5, 4, 11, 12, 11, 4, 5};

    public static final int[] sizeTable = new int[]{16, 16, 24, 32, 28};

    /** Horizontal sway per animation frame of enemy type 7. */
    private static final int[] swayOffsets = new int[]{
        16, 16, 20, 30, 30, 30, 22, 16,
        8, 0, 0, 0, -8, -8, -12, -8,
        -8, -12, -14, -20, -26, -28, -26, -26
    };

    /**
     * Main level script, read by updateGame as {opcode, argument} rows. Rows with opcode 1000 are
     * waits, and the others spawn entities or change speed and road. The last row, {1005, 0},
     * sends execution back to row 0 and increments scriptFlag.
     */
    public static final int[][] spawnTable = new int[][]{
        {1000, 100}, {11, 1}, {37, 300}, {1000, 100}, {101, 1}, {4, 1}, {21, 120}, {1000, 100},
        {205, 1}, {1000, 300}, {21, 160}, {21, 100}, {1000, 100}, {101, 1}, {21, 650}, {205, 1},
        {102, 1}, {12, 0}, {1000, 400}, {102, 1}, {1000, 600}, {111, 1}, {4, 2}, {1000, 1000},
        {112, 1}, {1000, 400}, {21, 240}, {22, 2}, {4, 3}, {13, 1000}, {104, 1}, {4, 1},
        {22, 2}, {21, 200}, {14, 0}, {1000, 400}, {112, 2}, {1000, 400}, {101, 1}, {37, 600},
        {205, 1}, {22, 2}, {1000, 100}, {102, 1}, {35, 300}, {16, 1000}, {21, 100}, {4, 4},
        {1000, 200}, {33, 600}, {21, 400}, {101, 1}, {1000, 200}, {37, 300}, {38, 520}, {1000, 100},
        {21, 100}, {11, 2}, {1000, 200}, {32, 200}, {1000, 100}, {21, 620}, {103, 1}, {11, 2},
        {1000, 100}, {11, 1}, {1000, 100}, {39, 400}, {1000, 200}, {34, 220}, {111, 1}, {1000, 200},
        {111, 2}, {1000, 300}, {1000, 300}, {11, 2}, {105, 1}, {1000, 200}, {11, 1}, {21, 100},
        {1000, 100}, {21, 700}, {201, 1}, {1000, 100}, {1000, 250}, {22, 2}, {4, 5}, {1000, 250},
        {112, 2}, {11, 1}, {38, 320}, {1000, 300}, {205, 1}, {11, 2}, {21, 680}, {17, 200},
        {1000, 300}, {21, 400}, {25, 900}, {37, 200}, {11, 2}, {1000, 400}, {103, 1}, {1000, 200},
        {32, 100}, {1000, 200}, {103, 1}, {1000, 300}, {104, 1}, {201, 1}, {4, 6}, {13, 1000},
        {104, 1}, {32, 500}, {14, 1000}, {15, 1000}, {105, 1}, {1000, 200}, {17, 200}, {1000, 400},
        {21, 610}, {16, 1000}, {101, 1}, {21, 110}, {21, 660}, {1000, 200}, {109, 4}, {1000, 250},
        {11, 2}, {1000, 250}, {109, 4}, {35, 360}, {1000, 200}, {38, 400}, {101, 1}, {11, 2},
        {1000, 300}, {205, 1}, {109, 3}, {32, 500}, {33, 200}, {1000, 400}, {17, 200}, {34, 120},
        {1000, 600}, {17, 400}, {1000, 200}, {33, 600}, {203, 2}, {1000, 200}, {22, 4}, {1000, 200},
        {39, 400}, {1000, 300}, {35, 400}, {111, 1}, {1000, 500}, {35, 200}, {1000, 200}, {39, 400},
        {1000, 300}, {11, 4}, {1000, 300}, {112, 1}, {1000, 400}, {119, 4}, {1000, 500}, {119, 4},
        {35, 360}, {1000, 600}, {38, 100}, {13, 1000}, {11, 4}, {102, 1}, {201, 1}, {14, 1000},
        {101, 1}, {35, 260}, {13, 1000}, {103, 1}, {32, 400}, {14, 1000}, {33, 320}, {104, 1},
        {15, 1000}, {38, 500}, {205, 1}, {14, 1000}, {25, 1000}, {109, 3}, {1000, 300}, {19, 200},
        {1000, 400}, {19, 620}, {1000, 500}, {12, 0}, {32, 500}, {101, 1}, {1000, 400}, {33, 180},
        {1000, 400}, {34, 520}, {1000, 400}, {104, 1}, {1000, 300}, {112, 1}, {1000, 400}, {38, 200},
        {21, 440}, {111, 2}, {1000, 400}, {26, 1000}, {1000, 100}, {109, 6}, {1000, 200}, {33, 480},
        {1000, 300}, {17, 300}, {1000, 200}, {42, 200}, {1000, 200}, {42, 500}, {1000, 100}, {42, 240},
        {1000, 200}, {34, 220}, {1000, 200}, {42, 200}, {1000, 200}, {25, 1000}, {17, 180}, {1000, 600},
        {17, 380}, {1000, 250}, {11, 2}, {1000, 250}, {119, 6}, {41, 180}, {1000, 200}, {41, 520},
        {1000, 500}, {15, 0}, {1000, 400}, {101, 1}, {1000, 700}, {34, 560}, {33, 150}, {1000, 400},
        {17, 500}, {1000, 300}, {109, 2}, {1000, 200}, {41, 300}, {1000, 300}, {41, 100}, {41, 500},
        {1000, 400}, {41, 400}, {11, 3}, {103, 2}, {1000, 300}, {32, 500}, {109, 4}, {1000, 300},
        {13, 1000}, {109, 2}, {1000, 200}, {19, 460}, {1000, 200}, {11, 1}, {33, 450}, {12, 0},
        {1000, 500}, {111, 2}, {34, 300}, {1000, 600}, {104, 1}, {1000, 500}, {203, 1}, {1000, 400},
        {12, 0}, {1000, 400}, {33, 500}, {102, 1}, {1000, 400}, {112, 3}, {1000, 600}, {101, 1},
        {34, 180}, {201, 1}, {1000, 600}, {22, 4}, {101, 3}, {1000, 800}, {11, 4}, {119, 6},
        {1000, 800}, {17, 200}, {1000, 400}, {22, 4}, {109, 3}, {1000, 600}, {17, 400}, {1000, 400},
        {16, 0}, {1000, 300}, {104, 2}, {1000, 900}, {23, 1000}, {109, 2}, {1000, 400}, {24, 1000},
        {1000, 400}, {11, 10}, {109, 4}, {1000, 1400}, {119, 8}, {35, 300}, {1000, 100}, {35, 100},
        {1000, 300}, {33, 120}, {1000, 200}, {14, 1000}, {17, 100}, {1000, 400}, {104, 1}, {34, 200},
        {1000, 300}, {112, 1}, {1000, 400}, {38, 200}, {21, 440}, {111, 2}, {1000, 300}, {35, 400},
        {111, 1}, {1000, 500}, {35, 400}, {1000, 200}, {15, 1000}, {38, 500}, {21, 110}, {21, 660},
        {1000, 200}, {109, 2}, {1000, 350}, {11, 1}, {1000, 250}, {109, 2}, {35, 360}, {1000, 200},
        {38, 400}, {33, 180}, {101, 1}, {11, 2}, {1000, 300}, {205, 1}, {109, 3}, {32, 500},
        {1000, 400}, {17, 200}, {201, 1}, {1000, 300}, {34, 120}, {101, 1}, {14, 0}, {1000, 400},
        {112, 2}, {1000, 400}, {101, 1}, {37, 600}, {22, 2}, {1000, 100}, {102, 1}, {35, 300},
        {15, 0}, {1000, 400}, {101, 1}, {1000, 700}, {109, 2}, {32, 560}, {33, 150}, {1000, 400},
        {17, 500}, {1000, 300}, {109, 4}, {1000, 200}, {203, 2}, {1000, 400}, {42, 100}, {1000, 200},
        {41, 520}, {1000, 100}, {42, 240}, {1000, 200}, {109, 3}, {1000, 400}, {41, 60}, {1000, 200},
        {111, 3}, {42, 580}, {1000, 100}, {42, 240}, {1000, 200}, {26, 1000}, {1000, 400}, {42, 180},
        {1000, 200}, {41, 400}, {1000, 100}, {1000, 200}, {109, 3}, {1000, 400}, {41, 60}, {1000, 200},
        {111, 3}, {42, 300}, {1000, 200}, {42, 140}, {1000, 300}, {33, 400}, {109, 3}, {14, 1000},
        {101, 2}, {34, 400}, {1000, 400}, {17, 300}, {1000, 200}, {16, 1000}, {12, 0}, {1000, 400},
        {102, 1}, {1000, 500}, {112, 3}, {1000, 600}, {101, 1}, {201, 1}, {1000, 600}, {22, 4},
        {101, 3}, {1000, 800}, {11, 4}, {119, 6}, {1000, 1000}, {17, 200}, {1000, 400}, {22, 4},
        {109, 3}, {32, 480}, {1000, 600}, {15, 0}, {1000, 400}, {101, 1}, {1000, 700}, {34, 560},
        {33, 150}, {1000, 800}, {17, 500}, {1000, 300}, {109, 2}, {1000, 200}, {201, 1}, {1000, 800},
        {11, 4}, {119, 6}, {1000, 1200}, {109, 4}, {1000, 400}, {24, 1000}, {104, 2}, {1000, 300},
        {32, 600}, {34, 60}, {1000, 200}, {23, 1000}, {1000, 600}, {101, 3}, {1000, 600}, {42, 180},
        {1000, 300}, {41, 400}, {1000, 300}, {42, 600}, {1000, 200}, {109, 4}, {1000, 400}, {41, 60},
        {1000, 300}, {111, 3}, {42, 300}, {1000, 300}, {42, 140}, {1000, 300}, {42, 600}, {1000, 200},
        {109, 3}, {1000, 400}, {41, 60}, {1000, 200}, {16, 1000}, {201, 1}, {12, 1000}, {34, 400},
        {1000, 100}, {32, 500}, {1000, 200}, {33, 200}, {104, 2}, {1000, 2000}, {203, 1}, {206, 1},
        {37, 10}, {13, 0}, {1000, 470}, {103, 1}, {1000, 100}, {105, 1}, {1000, 470}, {22, 2},
        {101, 1}, {1000, 190}, {1000, 270}, {104, 1}, {1000, 330}, {103, 1}, {37, 600}, {15, 0},
        {22, 1}, {1000, 350}, {35, 360}, {6, 1}, {1000, 350}, {6, 2}, {1000, 350}, {6, 3},
        {1000, 350}, {11, 5}, {1000, 450}, {11, 5}, {1000, 550}, {109, 1}, {16, 0}, {22, 2},
        {37, 160}, {1000, 590}, {37, 660}, {119, 4}, {1000, 590}, {119, 4}, {1000, 590}, {38, 370},
        {17, 120}, {1000, 650}, {11, 3}, {38, 270}, {17, 280}, {1000, 650}, {22, 1}, {38, 80},
        {17, 440}, {1000, 660}, {22, 2}, {37, 380}, {17, 600}, {206, 1}, {1000, 770}, {22, 1},
        {37, 680}, {19, 530}, {1000, 670}, {22, 2}, {37, 280}, {19, 280}, {1000, 600}, {109, 2},
        {1000, 600}, {25, 0}, {1000, 500}, {42, 90}, {1000, 500}, {42, 620}, {35, 220}, {25, 0},
        {1000, 300}, {35, 420}, {1000, 300}, {119, 4}, {1000, 300}, {10, 10}, {10, 210}, {10, 310},
        {10, 410}, {10, 510}, {10, 610}, {10, 710}, {1000, 300}, {32, 480}, {1000, 200}, {10, 10},
        {10, 110}, {10, 210}, {10, 410}, {10, 510}, {10, 610}, {10, 710}, {1000, 300}, {33, 220},
        {1000, 200}, {10, 10}, {10, 110}, {10, 210}, {10, 310}, {10, 410}, {10, 510}, {10, 710},
        {1000, 300}, {33, 680}, {1000, 200}, {10, 10}, {10, 210}, {10, 310}, {10, 410}, {10, 510},
        {10, 610}, {10, 710}, {1000, 200}, {34, 100}, {1000, 300}, {38, 20}, {38, 310}, {38, 600},
        {1000, 260}, {38, 20}, {38, 310}, {38, 600}, {119, 4}, {1000, 100}, {203, 2}, {10, 140},
        {10, 280}, {10, 420}, {10, 560}, {1000, 200}, {42, 300}, {1000, 120}, {41, 420}, {1000, 200},
        {41, 240}, {1000, 120}, {42, 480}, {1000, 200}, {42, 180}, {1000, 120}, {41, 480}, {1000, 200},
        {22, 2}, {1000, 220}, {22, 2}, {1000, 240}, {22, 2}, {1000, 260}, {22, 2}, {1000, 280},
        {101, 1}, {1000, 280}, {11, 2}, {103, 1}, {25, 0}, {1000, 500}, {22, 1}, {1000, 500},
        {11, 2}, {1000, 570}, {103, 1}, {1000, 200}, {35, 420}, {105, 1}, {1000, 570}, {22, 2},
        {101, 1}, {1000, 290}, {102, 1}, {1000, 370}, {104, 1}, {1000, 430}, {103, 1}, {11, 2},
        {1000, 570}, {103, 1}, {1000, 200}, {105, 1}, {1000, 570}, {22, 2}, {101, 1}, {1000, 290},
        {102, 1}, {1000, 370}, {104, 1}, {1000, 430}, {103, 1}, {35, 320}, {1000, 500}, {201, 1},
        {1000, 700}, {203, 1}, {1005, 0}
    };
    /**
     * Script used when Main.returnFlag is 1. It clears the tables and sets speed 3 with {1, 0},
     * then speed 1 with {200, 1}. The {1002, 1} row jumps back to the {1001, 1} label row, so the
     * section between them repeats.
     */
    public static final int[][] spawnTableBonus = new int[][]{
        {1, 0}, {200, 1}, {1000, 300}, {33, 600}, {1001, 1}, {1000, 400}, {37, 200}, {1000, 400},
        {22, 4}, {1000, 600}, {12, 600}, {109, 7}, {1000, 400}, {39, 400}, {1000, 400}, {22, 4},
        {1000, 600}, {111, 1}, {1000, 600}, {112, 2}, {1000, 600}, {112, 1}, {1000, 600}, {111, 2},
        {1000, 600}, {34, 680}, {1000, 300}, {103, 1}, {1000, 400}, {104, 1}, {1000, 400}, {22, 3},
        {1000, 800}, {109, 3}, {1000, 800}, {109, 2}, {1000, 800}, {12, 1000}, {109, 2}, {1000, 400},
        {103, 1}, {1000, 500}, {104, 1}, {1000, 500}, {7, 1}, {1000, 500}, {11, 4}, {1000, 900},
        {37, 500}, {1000, 900}, {22, 2}, {1000, 400}, {101, 1}, {1000, 400}, {109, 5}, {1000, 400},
        {35, 100}, {119, 3}, {1000, 900}, {1002, 1}, {1005, 0}
    };

    /** Lane X positions for wave table A. */
    private static int[] laneXA = new int[]{200, 296, 392, 296, 200, 104, 8, 104};

    /** Lane X positions for wave table B. */
    private static int[] laneXB = new int[]{136, 168, 200, 232, 264, 296, 328, 360};

    /** Lane X positions for wave table C (mirror of B). */
    private static int[] laneXC = new int[]{360, 328, 296, 264, 232, 200, 168, 136};

    /**
     * Resets all race state: clears the entity tables, resets score, damage,
     * fuel and speed, rescales the player constants and selects the level script.
     */
    public static void resetLevel() {
        // --- Clear all entity tables ---
        for (int i = 0; i < 32; i++) {
            // Every column is zeroed, not just the type, so a reused slot starts from clean
            // extents and counters. Objects and effects rows have 8 columns, enemy rows 12.
            for (int col = 0; col < 8; col++) {
                objects[i][col] = 0;
                effects[i][col] = 0;
            }
            for (int col = 0; col < 12; col++) {
                enemies[i][col] = 0;
            }
        }

        // --- Reset all game state variables ---
        GameLevel.stackTop = 0;
        GameLevel.opcode = 0;
        // The script restarts from its first row with no pending wait, so its first commands run
        // on the first frame the interpreter is allowed to run.
        GameLevel.scriptPos = 0;
        GameLevel.scriptWait = 0;
        // Pedestrian count, score and the counters for distance scoring and fuel drain all start
        // from zero.
        GameLevel.hitCount = 0;
        GameLevel.score = 0;
        GameLevel.carX= GameRenderer.centerX;  // player starts at screen centre
        GameLevel.distance = 0;
        GameLevel.distanceRemainder = 0;
        GameLevel.pointTimer = 0;
        GameLevel.steerDelta = 0;
        // Fuel starts full; pickups never raise it past this 100.
        GameLevel.fuel = 100;
        GameLevel.damage = 0;
        // Both damage and prevDamage start at 0, so the 75 and 90 repair triggers can fire again
        // this race.
        GameLevel.prevDamage = 0;
        GameLevel.resetTimer = 0;
        GameLevel.stateTimer = 0;
        GameLevel.pendingBonus = 0;
        GameLevel.steerTarget = 0;
        GameLevel.steerFlag = 0;
        GameLevel.pedestrianHit = 0;
        GameLevel.endReason = 0;
        GameLevel.crashFlag = 0;
        GameLevel.scriptFlag = 0;
        GameLevel.distanceMeter = 0;

        // --- Scale positional constants to the current screen ---
        GameLevel.playerY= (int) (920.0f / GameRenderer.scaleY) * GameRenderer.pixelScale;
        // Player extents are recomputed from fixed base sizes on each reset. The division is
        // truncated before multiplying by pixelScale: with scaleX 3 and pixelScale 2, width 70
        // gives 23 * 2 = 46.
        GameLevel.playerWidth = (int) (70.0f / GameRenderer.scaleX) * GameRenderer.pixelScale;
        GameLevel.playerHalfWidth = (int) (35.0f / GameRenderer.scaleX) * GameRenderer.pixelScale;
        // Renderer offset taken as half of GameRenderer.spriteTable[19][2], scaled by pixelScale.
        GameRenderer.shiftX = (GameRenderer.spriteTable[19][2] / 2) * GameRenderer.pixelScale;
        GameLevel.playerLength = (int) (120.0f / GameRenderer.scaleY) * GameRenderer.pixelScale;
        // These half extents are what the collision tests in updateGame add to each entity's own
        // extents.
        GameLevel.playerHalfLength = (int) (60.0f / GameRenderer.scaleY) * GameRenderer.pixelScale;

        // --- Select the level script ---
        for (int i = 0; i < 32; i++) {
            objects[i][0] = 0;
            enemies[i][0] = 0;
        }
        // The bonus script starts at tick 300, already past the 160-frame gate in updateGame, so
        // steering and the script run from the first frame. The normal script starts at tick 0.
        if (Main.returnFlag == 1) {
            script = spawnTableBonus;
            tick = 300;
        } else {
            script = spawnTable;
            tick = 0;
        }

        // Road scroll starts aligned; opcode 203 switches backdrop only when topOffset is 0.
        GameRenderer.topOffset = 0;
        GameRenderer.roadOffset = 0;
        GameRenderer.backdropIndex = 1;

        Main.touchX = GameLevel.carX;  // sync touch input to car X position

        // Speed level 0 gives frameStep 0, so nothing scrolls or scores until the script or a
        // pickup sets a speed.
        GameLevel.frameStep = 0;
        GameLevel.speedLevel = 0;
        // Seeds the generator from the low 7 bits of the clock, 0..127, so spawn positions differ
        // between races.
        GameLevel.rngState = (int) System.currentTimeMillis() & 0x7f;
        GameLevel.hintTimer = 0;

    }

    /**
     * Spawns up to 16 obstacles in mirrored pairs, rows 128 units apart.
     */
    private static void spawnLaneObjects(int objectType, int offset) {
        // Places pairs of obstacles of the given type. Each pair is mirrored about X 360, and each
        // new pair starts 32 further right and 128 further ahead. With offset 0 the first pairs
        // are (16, 704) at row offset 0 and (48, 672) at row offset 128, ending with (240, 480) at
        // 896.
        int[] laneStarts = {16, 48, 80, 112, 144, 176, 208, 240};
        // An offset of 1000 or more is a flag. It also makes the script wait one screen height of
        // scroll, which stops the interpreter loop after this command, and the remainder is used
        // as the offset. Argument 1020 shifts the pattern 20 units right and pauses.
        if (offset >= 1000) {
            GameLevel.scriptWait = GameRenderer.screenHeight;
            offset -= 1000;
        }
        int laneX = laneStarts[0] + offset;
        // Type 32 gives larger kind-2 obstacles, which cost 10 damage and push harder. Any other
        // type gives size 25 and kind 1.
        int size = 25;
        int kind = 1;
        switch (objectType) {
            case 32:
                size = 32;
                kind = 2;
                break;
            default:
                break;
        }
        int rowOffset = 0;
        int placed = 0;
        // Fills free slots in slot order and stops after 16. If fewer than 16 slots are free, the
        // pattern is cut short and its later rows are not placed.
        for (int slot = 0; slot < 32; slot++) {
            if (GameLevel.objects[slot][0] == 0) {
                GameLevel.objects[slot][0] = objectType;
                GameLevel.objects[slot][1] = kind;
                GameLevel.objects[slot][2] = (int) (laneX / GameRenderer.scaleX);
                // rowOffset is divided before the sum and the float result is truncated, so each
                // row sits rowOffset / scaleY ahead of the current distance.
                GameLevel.objects[slot][3] = (int) (GameLevel.distance + rowOffset / GameRenderer.scaleY);
                GameLevel.objects[slot][4] = (int) (size / GameRenderer.scaleX);
                GameLevel.objects[slot][5] = (int) (size / GameRenderer.scaleY);
                GameLevel.objects[slot][6] = 0;
                GameLevel.objects[slot][7] = 0;
                if (++placed == 16) {
                    return;
                }
                // After the first object of a pair the X is mirrored. After the second, the next
                // lane start begins a new row.
                if ((placed % 2) == 1) {
                    laneX = 720 - laneX - offset * 0;
                } else {
                    laneX = laneStarts[placed / 2] + offset;
                    rowOffset += 128;
                }
            }
        }
    }

    /**
     * Spawns obstacles using one of three lane tables.
     */
    private static void spawnTableObjects(int table, int objectType, int offset) {
        // Same pair-and-row layout as spawnLaneObjects, but the lane starts come from laneXB
        // (table 1), laneXC (table 2) or laneXA (table 3). Any other table number leaves every
        // start at 0.
        int[] lanes = new int[8];
        // Arguments of 1000 and above: 1000 is subtracted and the script pauses for one screen
        // height of scroll.
        if (offset >= 1000) {
            GameLevel.scriptWait = GameRenderer.screenHeight;
            offset -= 1000;
        }

        switch (table) {
            case 1:
                // Arrays.copyOf returns a new array, so the shared lane tables are never written
                // through lanes.
                lanes = Arrays.copyOf(laneXB, 8);
                break;
            case 2:
                lanes = Arrays.copyOf(laneXC, 8);
                break;
            case 3:
                lanes = Arrays.copyOf(laneXA, 8);
                break;
            default:
                break;
        }
        int laneX = lanes[0] + offset;
        int size = 25;
        int kind = 1;
        switch (objectType) {
            case 32:
                size = 32;
                kind = 2;
                break;
            default:
                break;
        }

        int rowOffset = 0;
        int placed = 0;
        for (int slot = 0; slot < 32; slot++) {
            if (GameLevel.objects[slot][0] == 0) {
                GameLevel.objects[slot][0] = objectType;
                GameLevel.objects[slot][1] = kind;
                GameLevel.objects[slot][2] = (int) ((laneX / GameRenderer.scaleX));
                GameLevel.objects[slot][3] = GameLevel.distance + (int) ((rowOffset / GameRenderer.scaleY));
                GameLevel.objects[slot][4] = (int) (((size / GameRenderer.scaleX)));
                GameLevel.objects[slot][5] = (int) (((size / GameRenderer.scaleY)));
                GameLevel.objects[slot][6] = 0;
                GameLevel.objects[slot][7] = 0;
                if (++placed == 16) {
                    return;
                }
                // The second object of a pair sits 360 - 2 * offset to the right of the first,
                // that is at lane + 360 - offset. Table 1 with offset 20 gives 156 and 476 on row
                // 0, then 188 and 508 on row 128.
                if ((placed % 2) == 1) {
                    laneX += 360 - (offset * 2);
                }
                else {
                    laneX = lanes[placed / 2] + offset;
                    rowOffset += 128;
                }
            }
        }
    }

    /**
     * Runs one frame. Case -10 has no break and falls into 10 and 101, whose block falls into 107.
     * A race frame therefore runs the start-up, the race checks, and then enemy motion, steering
     * and the script, in that order. State 107 alone reaches only enemy motion, and -80 and 900
     * end with break.
     */
    public static void updateGame(){
        // Incremented before the switch, so all modulo timers below see this frame's value.
        GameLevel.tick++;
        switch (GameLevel.state) {
            case -80:
                // Holds the end screen back for 120 frames before recording the result; nothing
                // else in the race runs meanwhile.
                if (++GameLevel.stateTimer >= 120) {
                    // Distance is shown in units of 12800 with two decimals, so 64000 gives 5.00.
                    // String.format without a locale uses the default one, so the separator may be
                    // a comma.
                    String distanceText = String.format("%.2f", Double.valueOf(GameLevel.distance / 12800.0));
                    Main.trackEvent(GameLevel.score, distanceText, GameRenderer.layoutIndex);
                    GameLevel.newBest = 0;
                    // The test is strictly greater, so tying the best score does not set newBest.
                    if (GameLevel.score > GameLevel.bestScore) {
                        GameLevel.bestScore = GameLevel.score;
                        GameLevel.newBest = 1;
                    }
                    Main.showAd();
                    Main.savePrefs();
                    Main.switchMusic(0);
                    // Moving to 107 keeps enemies moving behind the results, with no steering or
                    // script.
                    GameLevel.state = 107;
                    Main.startAdLoader();
                }
                break;
            // No break: after resetting, execution continues into the race block in the same
            // frame, with state already 10.
            case -10:
                Main.hideAd();
                Main.countAdShown();
                Main.playSound(7);
                GameLevel.resumeSpeed = 3;
                GameRenderer.showCountdownStart();
                resetLevel();
                GameLevel.state= 10;
            case 10:
            case 101:
                // Checked before this frame's collisions, so damage reaching 100 below ends the
                // race on the next frame. When Main.returnFlag is not 0, damage never ends the
                // race.
                if (GameLevel.damage >= 100 && Main.returnFlag==0) {
                    Main.playSound(8);
                    GameLevel.damage= 100;
                    GameLevel.stateTimer = 0;
                    GameLevel.endReason = 1;
                    GameLevel.state = -80;
                }
                // At speedLevel 0, nothing scrolls and frameStep is 0, so nothing is scored,
                // charged or scripted.
                GameLevel.frameStep = 0;
                if (GameLevel.speedLevel > 0) {
                    // The index is speedLevel - 1 into the row for GameRenderer.layoutIndex.
                    // Layout 2 at speed level 10 gives 7, and layout 3 at level 14 gives 14.
                    GameLevel.frameStep = speedIncrements[GameRenderer.layoutIndex][GameLevel.speedLevel - 1];
                    GameRenderer.topOffset += frameStep;
                    // While an old backdrop is set after opcode 203, transitionHeight grows with
                    // the scroll. The old backdrop is dropped once transitionHeight covers
                    // backgroundHeight.
                    if (GameRenderer.backdropIndexB != 0) {
                        GameRenderer.transitionHeight += GameLevel.frameStep;
                        if (GameRenderer.transitionHeight >= GameRenderer.backgroundHeight) {
                            GameRenderer.backdropIndexB = 0;
                        }
                    }
                    // topOffset wraps to exactly 0 at scrollLimit, which is the moment opcode 203
                    // waits for.
                    if (GameRenderer.topOffset >= GameRenderer.scrollLimit) {
                        GameRenderer.topOffset = 0;
                    }
                    // distance and distanceMeter grow only while moving, so all track positions
                    // and the roadside effect timer freeze at speed 0.
                    GameLevel.distance += GameLevel.frameStep;
                    GameLevel.distanceMeter += GameLevel.frameStep;
                }
                // Scoring, fuel, pickups and all collisions run only when Main.returnFlag is 0.
                // With the bonus script the road scrolls and the script runs, but nothing here can
                // be hit.
                if(Main.returnFlag==0) {
                    GameLevel.distanceRemainder += GameLevel.frameStep;
                    // A point needs more than 100 units. At frameStep 4 the remainder reaches 104
                    // after 26 frames, a point is scored and 4 is kept.
                    if (GameLevel.distanceRemainder > 100) {
                        GameLevel.distanceRemainder -= 100;
                        GameLevel.score++;
                    }
                    GameLevel.pointTimer += GameLevel.frameStep;
                    if (GameLevel.pointTimer > 1400) {
                        int previousFuel = GameLevel.fuel;
                        GameLevel.pointTimer -= 1400;
                        // The drain grows with damage: damage 0 costs 1 and damage 95 costs 10.
                        GameLevel.fuel -= (GameLevel.damage / 10) + 1;
                        // Fuel pickups (type 34, kind 3) drop only on the frame fuel crosses 25,
                        // and again when it crosses 10. The first lands near the road centre and
                        // the second near the car, each within -32..31 of that X before scaling.
                        if (previousFuel > 25 && GameLevel.fuel <= 25) {
                            spawnEntity(34, nextRandomCoarse() - 32 + GameRenderer.centerX);
                        }
                        if (previousFuel > 10 && GameLevel.fuel <= 10) {
                            spawnEntity(34, nextRandomCoarse() - 32 + GameLevel.carX);
                        }
                        // Fuel at 0 ends the race with endReason 2. The check runs right after the
                        // drain, so the race ends in this frame.
                        if (GameLevel.fuel <= 0) {
                            Main.playSound(8);
                            GameLevel.fuel = 0;
                            GameLevel.stateTimer = 0;
                            GameLevel.endReason = 2;
                            GameLevel.state = -80;
                        }
                    }
                    // Repair pickups (type 33, kind 4) drop when damage crosses 75 and again at
                    // 90, the first near the centre and the second near the car. prevDamage is
                    // updated after both checks, so each crossing fires once.
                    if (GameLevel.prevDamage < 75 && GameLevel.damage >= 75) {
                        spawnEntity(33, nextRandomCoarse() - 32 + GameRenderer.centerX);
                    }
                    if (GameLevel.prevDamage < 90 && GameLevel.damage >= 90) {
                        spawnEntity(33, nextRandomCoarse() - 32 + GameLevel.carX);
                    }
                    GameLevel.prevDamage = GameLevel.damage;

                    // --- Player against enemies ---
                    for (int enemy = 0; enemy < 32; enemy++) {
                        if (GameLevel.enemies[enemy][0] > 0) {
                            // Enemy type 7 sways sideways. Its hit X adds the swayOffsets entry for
                            // its animation frame. Frame [7] stays within 0..23 because that type
                            // wraps at 24.
                            int hitX = ((GameLevel.enemies[enemy][0] == 7
                                    ? (int) (swayOffsets[GameLevel.enemies[enemy][7]] / GameRenderer.scaleX) : 0)
                                    + GameLevel.enemies[enemy][2]) * GameRenderer.pixelScale;
                            // Screen Y from the track position: distance 1000, column 3 at 500 and
                            // half height 10 give 510 before pixelScale.
                            int hitY = (GameLevel.distance - GameLevel.enemies[enemy][3] + GameLevel.enemies[enemy][5]) * GameRenderer.pixelScale;
                            // dx is kept for the head-on test of kind-2 enemies.
                            int dx = Math.abs(GameLevel.carX - hitX);
                            // playerHalfWidth is the car's horizontal half extent and
                            // playerHalfLength its vertical one. Each test adds the enemy's own
                            // half size.
                            if (dx < GameLevel.enemies[enemy][4] + GameLevel.playerHalfWidth
                                    && Math.abs(GameLevel.playerY- hitY) < GameLevel.enemies[enemy][5] + GameLevel.playerHalfLength) {
                                // Kind 1 counts as a pedestrian hit. Kinds 2 and 22 score when hit
                                // near the centre, and kind 2 also damages when touched
                                // off-centre. Other kinds, such as the 0 left after a hit, are
                                // ignored.
                                switch (GameLevel.enemies[enemy][1]) {
                                    case 1: {
                                        GameLevel.pedestrianHit = 1;
                                        GameLevel.hitCount++;
                                        // The message depends on the running count. The
                                        // race-ending check comes after it, so the fourth hit
                                        // shows its message and also ends the race.
                                        switch (GameLevel.hitCount) {
                                            case 1:
                                            case 2:
                                                GameRenderer.showMessage("WARNING!\nPEDESTRIAN\nHIT");
                                                break;
                                            case 3:
                                                GameRenderer.showMessage("PEDESTRIAN\nHIT\nLAST\nWARNING!");
                                                break;
                                            default:
                                                GameRenderer.showMessage("PEDESTRIAN HIT");
                                                break;
                                        }
                                        if (GameLevel.hitCount > 3) {
                                            GameLevel.stateTimer = 0;
                                            GameLevel.endReason = 3;
                                            GameLevel.state = -80;
                                        }
                                        // One generator step is used here even when the enemy type
                                        // plays no sound, which shifts all later random values.
                                        int soundPick = nextRandomCoarse() % 4;
                                        // Each group of types has four sounds chosen by soundPick;
                                        // for types 3 and 13, picks 0 and 3 play the same sound.
                                        switch (GameLevel.enemies[enemy][0]) {
                                            case 1:
                                            case 11:
                                                if (soundPick == 0) {
                                                    Main.playSound(23);
                                                }
                                                if (soundPick == 1) {
                                                    Main.playSound(11);
                                                }
                                                if (soundPick == 2) {
                                                    Main.playSound(12);
                                                }
                                                if (soundPick == 3) {
                                                    Main.playSound(14);
                                                }
                                                break;
                                            case 2:
                                            case 4:
                                            case 5:
                                            case 12:
                                            case 14:
                                            case 15:
                                                if (soundPick == 0) {
                                                    Main.playSound(15);
                                                }
                                                if (soundPick == 1) {
                                                    Main.playSound(16);
                                                }
                                                if (soundPick == 2) {
                                                    Main.playSound(17);
                                                }
                                                if (soundPick == 3) {
                                                    Main.playSound(18);
                                                }
                                                break;
                                            case 3:
                                            case 13:
                                                if (soundPick == 0) {
                                                    Main.playSound(14);
                                                }
                                                if (soundPick == 1) {
                                                    Main.playSound(13);
                                                }
                                                if (soundPick == 2) {
                                                    Main.playSound(12);
                                                }
                                                if (soundPick == 3) {
                                                    Main.playSound(14);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        // The hit enemy becomes type (type mod 10) + 20, so 1 or
                                        // 11 gives 21 and 15 gives 25. Its kind becomes 0, so it
                                        // cannot be hit again.
                                        int hitType = (GameLevel.enemies[enemy][0] % 10) + 20;
                                        GameLevel.enemies[enemy][0] = hitType;
                                        GameLevel.enemies[enemy][1] = 0;
                                        // Column 2 and its fixed-point copy in column 8 are both
                                        // set from carX, because the motion code rebuilds column 2
                                        // from column 8 / 256 on the next update.
                                        GameLevel.enemies[enemy][2] = GameLevel.carX;
                                        GameLevel.enemies[enemy][6] = 40;
                                        GameLevel.enemies[enemy][7] = 0;
                                        GameLevel.enemies[enemy][8] = GameLevel.carX * 256;
                                        // Random heading 0..255 for the knocked enemy. Column 11
                                        // is 4 on even ticks and -4 on odd ones.
                                        GameLevel.enemies[enemy][10] = nextRandom();
                                        if ((GameLevel.tick % 2) == 0) {
                                            GameLevel.enemies[enemy][11] = 4;
                                        }
                                        else {
                                            GameLevel.enemies[enemy][11] = -4;
                                        }
                                    } break;
                                    case 2:
                                    case 22: {
                                        int effectType = 36;
                                        int points = 100;
                                        // The hit counts as head-on when dx times 1.5 is still
                                        // inside the overlap width, so with extents summing to 60,
                                        // any dx below 40 counts. Type 7 is worth 150 points and
                                        // effect 53, other types 100 and effect 36.
                                        if ((int) (dx * 1.5) < (GameLevel.enemies[enemy][4] + GameLevel.playerHalfWidth)) {
                                            if (GameLevel.enemies[enemy][0] == 7) {
                                                effectType = 53;
                                                points = 150;
                                            }
                                            Main.playSound(2);
                                            GameRenderer.showMessageAt("+" + points + " POINTS", hitX, hitY);
                                            GameLevel.score = points + GameLevel.score;
                                            int effect = 0;
                                            // The effect takes the first free effect slot. If all
                                            // 32 are busy, the points are still given without an
                                            // effect.
                                            while (effect < 32) {
                                                if (GameLevel.effects[effect][0] == 0) {
                                                    GameLevel.effects[effect][0] = effectType;
                                                    GameLevel.effects[effect][1] = nextRandom();
                                                    GameLevel.effects[effect][2] = GameLevel.carX + (int) ((64.0f / GameRenderer.scaleX));
                                                    GameLevel.effects[effect][3] = GameLevel.enemies[enemy][3] + (int) ((32.0f / GameRenderer.scaleX));
                                                    GameLevel.effects[effect][4] = (int) ((128.0f / GameRenderer.scaleX));
                                                    GameLevel.effects[effect][5] = (int) ((128.0f / GameRenderer.scaleY));
                                                    break;
                                                }
                                                effect++;
                                            }
                                            // The enemy's slot is freed, and the break leaves the
                                            // kind switch, skipping the damage check below.
                                            GameLevel.enemies[enemy][0] = 0;
                                            break;
                                        }
                                        // Off-centre contact damages only kind 2, and only while
                                        // the car's Y is less than 20 / scaleY past the enemy's or
                                        // smaller than it. Changing the kind to 22 stops repeat
                                        // damage while they overlap, though a later head-on touch
                                        // can still score.
                                        if (GameLevel.enemies[enemy][1] == 2 && (GameLevel.playerY- hitY) < (20.0f / GameRenderer.scaleY)) {
                                            Main.playSound(1);
                                            GameRenderer.showMessageAt("-" + 10, hitX, hitY);
                                            GameLevel.damage += 10;
                                            GameLevel.enemies[enemy][1] = 22;
                                        }
                                    } break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }

                    // --- Player against obstacles ---
                    GameLevel.steerDelta = 0;
                    // push is the sideways shove, divided by scaleX when applied. handled ends the
                    // scan after the first overlapping obstacle, so at most one obstacle, the
                    // lowest-numbered overlapping slot, acts per frame.
                    int push = 32;
                    int handled = 0;
                    for (int object = 0; object < 32; object++) {
                        if (GameLevel.objects[object][0] > 0) {
                            int objX = GameLevel.objects[object][2] * GameRenderer.pixelScale;
                            int objY = (GameLevel.distance - GameLevel.objects[object][3] + GameLevel.objects[object][5]) * GameRenderer.pixelScale;
                            if (Math.abs(GameLevel.carX - objX) < GameLevel.objects[object][4] + GameLevel.playerHalfWidth
                                    && Math.abs(GameLevel.playerY- objY) < GameLevel.objects[object][5] + GameLevel.playerHalfLength) {
                                switch (GameLevel.objects[object][1]) {
                                    // Kind 1 costs 5 damage and pushes by 32. The push is negative
                                    // when the obstacle is right of the car with a smaller Y, or
                                    // left of it with a larger Y, and positive otherwise. The
                                    // obstacle then drifts as kind 103 or 104.
                                    case 1: {
                                        GameRenderer.showMessageAt("-" + 5, objX, objY);
                                        GameLevel.damage += 5;
                                        Main.playSound(3);
                                        if (objX > GameLevel.carX) {
                                            if (objY < GameLevel.playerY) {
                                                push = -32;
                                            }
                                            // Kinds 103 and 104 move 4 units sideways and 4 along
                                            // the track per frame, but only on frames when the car
                                            // still overlaps them.
                                            GameLevel.objects[object][1] = 103;
                                        }
                                        else {
                                            if (objY > GameLevel.playerY) {
                                                push = -32;
                                            }
                                            GameLevel.objects[object][1] = 104;
                                        }
                                        GameLevel.steerTarget = GameLevel.carX + (int) ((push / GameRenderer.scaleX));
                                        handled = 1;
                                    } break;
                                    // Kind 2 costs 10 damage and pushes by 40, with the sound
                                    // panned to the obstacle's side. The obstacle then drifts
                                    // slowly as kind 101 or 102.
                                    case 2: {
                                        GameRenderer.showMessageAt("-" + 10, objX, objY);
                                        GameLevel.damage += 10;
                                        GameLevel.objects[object][1] = 0;
                                        push = 40;
                                        if (objX > GameLevel.carX) {
                                            Main.playSoundRight(4);
                                            if (objY < GameLevel.playerY) {
                                                push = -40;
                                            }
                                            GameLevel.objects[object][1] = 101;
                                        }
                                        else {
                                            Main.playSoundLeft(4);
                                            if (objY > GameLevel.playerY) {
                                                push = -40;
                                            }
                                            GameLevel.objects[object][1] = 102;
                                        }
                                        GameLevel.steerTarget = GameLevel.carX + (int) ((push / GameRenderer.scaleX));
                                        handled = 1;
                                    } break;
                                    // Kind 3 is a fuel pickup: +20 capped at 100, and the slot is
                                    // freed.
                                    case 3: {
                                        GameRenderer.showMessage("FUEL +20");
                                        Main.playSound(6);
                                        GameLevel.fuel += 20;
                                        if (GameLevel.fuel > 100) {
                                            GameLevel.fuel = 100;
                                        }
                                        GameLevel.objects[object][0] = 0;
                                        handled = 1;
                                    } break;
                                    // Kind 4 is a repair: -25 damage floored at 0, and the slot is
                                    // freed.
                                    case 4: {
                                        GameRenderer.showMessage("REPAIR 25%");
                                        Main.playSound(5);
                                        GameLevel.damage -= 25;
                                        if (GameLevel.damage < 0) {
                                            GameLevel.damage = 0;
                                        }
                                        GameLevel.objects[object][0] = 0;
                                        handled = 1;
                                    } break;
                                    // Kind 5 throws the car 100 sideways. The throw is positive
                                    // only if steerTarget is at or right of carX, otherwise
                                    // negative, which includes the usual case of no target (0).
                                    // The kind becomes 0 so it acts once.
                                    case 5: {
                                        push = 100;
                                        if (GameLevel.steerTarget < GameLevel.carX) {
                                            push = -100;
                                        }
                                        GameLevel.steerTarget = GameLevel.carX + (int) ((push / GameRenderer.scaleX));
                                        GameLevel.steerFlag = 1;
                                        GameLevel.objects[object][1] = 0;
                                        handled = 1;
                                    } break;
                                    // Kind 6 lowers speed by one level but not below 1; kind 7
                                    // below raises it by one, up to 14.
                                    case 6: {
                                        GameRenderer.showMessage("SLOWDOWN");
                                        Main.playSound(10);
                                        GameLevel.speedLevel--;
                                        if (GameLevel.speedLevel < 1) {
                                            GameLevel.speedLevel = 1;
                                        }
                                        GameLevel.objects[object][0] = 0;
                                        handled = 1;
                                    } break;
                                    case 7: {
                                        GameRenderer.showMessage("SPEEDUP");
                                        Main.playSound(9);
                                        GameLevel.speedLevel++;
                                        if (GameLevel.speedLevel > 14) {
                                            GameLevel.speedLevel = 14;
                                        }
                                        GameLevel.objects[object][0] = 0;
                                        handled = 1;
                                    } break;
                                    // Kind 8 costs 25 damage and one speed level, the latter only
                                    // above level 5. It pushes by 40 or -48 by the same side rules
                                    // as kinds 1 and 2, and becomes kind 0 afterwards.
                                    case 8: {
                                        GameRenderer.showMessageAt("-" + 25, objX, objY);
                                        GameLevel.damage += 25;
                                        GameLevel.objects[object][1] = 0;
                                        if (GameLevel.speedLevel > 5) {
                                            GameLevel.speedLevel--;
                                        }
                                        push = 40;
                                        if (objX > GameLevel.carX) {
                                            Main.playSoundRight(4);
                                            if (objY < GameLevel.playerY) {
                                                push = -48;
                                            }
                                        }
                                        else {
                                            Main.playSoundLeft(4);
                                            if (objY > GameLevel.playerY) {
                                                push = -48;
                                            }
                                        }
                                        GameLevel.steerTarget = GameLevel.carX + (int) ((push / GameRenderer.scaleX));
                                        handled = 1;
                                    } break;
                                    // Kind 9 is ignored while |steerTarget| exceeds 6, which
                                    // covers any pending target X beyond 6. Otherwise it pushes by
                                    // a random 0..63 with the sign chosen by frame parity. It
                                    // stays kind 9, so it can act again after the car settles.
                                    case 9: {
                                        if (Math.abs(GameLevel.steerTarget) > 6) {
                                            handled = 1;
                                            break;
                                        }
                                        push = nextRandomCoarse();
                                        if ((GameRenderer.frameCount % 2) == 0) {
                                            push = -push;
                                        }
                                        GameLevel.steerTarget = GameLevel.carX - (int) ((push / GameRenderer.scaleX));
                                        GameLevel.steerFlag = 1;
                                        handled = 1;
                                    } break;
                                    // Kinds 101 and 102 drift 1 unit sideways and 1 along the
                                    // track per frame while still overlapping the car.
                                    case 101:
                                        GameLevel.objects[object][2]++;
                                        GameLevel.objects[object][3]++;
                                        handled = 1;
                                        break;
                                    case 102:
                                        GameLevel.objects[object][2]--;
                                        GameLevel.objects[object][3]++;
                                        handled = 1;
                                        break;
                                    case 103:
                                        GameLevel.objects[object][2] += 4;
                                        GameLevel.objects[object][3] += 4;
                                        GameLevel.objects[object][7] += 9;
                                        handled = 1;
                                        break;
                                    case 104:
                                        GameLevel.objects[object][2] -= 4;
                                        GameLevel.objects[object][3] += 4;
                                        GameLevel.objects[object][7] -= 9;
                                        handled = 1;
                                        break;
                                    // Kinds with no case, including 0, 10 and 61, still count as
                                    // handled and end the scan.
                                    default:
                                        handled = 1;
                                        break;
                                }
                            }
                            if (handled == 1) {
                                break;
                            }
                        }
                    }

                    // --- Moving hazard (kind 61) against obstacles and the player ---
                    int hazard = 0;
                    // Only the first kind-61 object in slot order moves and collides each frame.
                    // When none exists, hazard ends as -1 and this part is skipped.
                    int hazardX;
                    int hazardY;
                    while (true) {
                        if (hazard >= 32) {
                            hazardY = 0;
                            hazard = -1;
                            hazardX = 0;
                            break;
                        }
                        if (GameLevel.objects[hazard][0] <= 0 || GameLevel.objects[hazard][1] != 61) {
                            hazard++;
                            continue;
                        }
                        // Column 3 falls by the layout's level-5 step each frame. The hazard's
                        // screen Y therefore grows by frameStep plus that step, so it closes on
                        // the car faster than the road scrolls.
                        GameLevel.objects[hazard][3] -= GameLevel.speedIncrements[GameRenderer.layoutIndex][4];
                        hazardX = GameLevel.objects[hazard][2];
                        // Type 55, from opcode 19, also homes one unit per frame toward carX.
                        if (GameLevel.objects[hazard][0] == 55) {
                            if (hazardX > GameLevel.carX) {
                                hazardX--;
                            }
                            else {
                                hazardX++;
                            }
                            GameLevel.objects[hazard][2] = hazardX;
                        }
                        // hazardY is not yet multiplied by pixelScale; the tests below do that.
                        hazardY = GameLevel.distance - GameLevel.objects[hazard][3] + GameLevel.objects[hazard][5];
                        break;
                    }
                    if (hazard != -1) {
                        int hazardScreenX = hazardX * GameRenderer.pixelScale;
                        int blocked = 0;
                        // Sweeps the other rows whose screen Y is below screenHeight. The first
                        // one inside the hazard's widened box is shoved aside, and that ends the
                        // sweep.
                        for (int other = 0; other < 32; other++) {
                            if (other != hazard) {
                                int otherY = (GameLevel.distance - GameLevel.objects[other][3] + GameLevel.objects[other][5]) * GameRenderer.pixelScale;
                                if (otherY < GameRenderer.screenHeight) {
                                    int otherX = GameLevel.objects[other][2] * GameRenderer.pixelScale;
                                    // The box is half the other row's width plus 50 / scaleX
                                    // across, and its height plus 120 / scaleY along, both
                                    // multiplied by pixelScale.
                                    if (Math.abs(hazardScreenX - otherX) < (GameLevel.objects[other][4] / 2 + ((50.0f / GameRenderer.scaleX))) * GameRenderer.pixelScale
                                            && Math.abs(GameRenderer.pixelScale * hazardY - otherY) < (GameLevel.objects[other][5] + ((120.0f / GameRenderer.scaleY))) * GameRenderer.pixelScale) {
                                        // Kind 1 becomes 203 or 204 and kind 2 becomes 201 or 202,
                                        // depending on which side of the hazard the object lies.
                                        // Those kinds then move sideways and back along the track
                                        // while still inside the box, the opposite track direction
                                        // from the 101 to 104 drift.
                                        switch (GameLevel.objects[other][1]) {
                                            case 1: {
                                                Main.playSound(3);
                                                if (otherX > hazardScreenX) {
                                                    GameLevel.objects[other][1] = 203;
                                                    blocked = 1;
                                                }
                                                else {
                                                    GameLevel.objects[other][1] = 204;
                                                    blocked = 1;
                                                }
                                            } break;
                                            case 2: {
                                                Main.playSound(4);
                                                GameLevel.objects[other][1] = 0;
                                                if (otherX > hazardScreenX) {
                                                    GameLevel.objects[other][1] = 201;
                                                    blocked = 1;
                                                }
                                                else {
                                                    GameLevel.objects[other][1] = 202;
                                                    blocked = 1;
                                                }
                                            } break;
                                            case 201:
                                                GameLevel.objects[other][2]++;
                                                GameLevel.objects[other][3]--;
                                                blocked = 1;
                                                break;
                                            case 202:
                                                GameLevel.objects[other][2]--;
                                                GameLevel.objects[other][3]--;
                                                blocked = 1;
                                                break;
                                            case 203:
                                                GameLevel.objects[other][2] += 4;
                                                GameLevel.objects[other][3] -= 4;
                                                blocked = 1;
                                                break;
                                            case 204:
                                                GameLevel.objects[other][2] -= 4;
                                                GameLevel.objects[other][3] -= 4;
                                                blocked = 1;
                                                break;
                                            default:
                                                blocked = 1;
                                                break;
                                        }
                                    }
                                }
                                // blocked is set only on an overlap, so at most one object reacts
                                // to the hazard per frame.
                                if (blocked == 1) {
                                    break;
                                }
                            }
                        }
                        // Touching the hazard sets damage to 100, so the race ends at the top of
                        // the next frame.
                        if (Math.abs(hazardScreenX - GameLevel.carX) < GameLevel.playerHalfWidth + ((50.0f / GameRenderer.scaleX)) * GameRenderer.pixelScale
                                && Math.abs(GameRenderer.pixelScale * hazardY - GameLevel.playerY) < GameLevel.playerHalfLength + ((120.0f / GameRenderer.scaleY)) * GameRenderer.pixelScale) {
                            GameLevel.damage = 100;
                            Main.playSound(20);
                        }
                    }
                }
                // Runs for every returnFlag value. A pending bonus spawns effect 39 at X 416, and
                // its break leaves the whole state switch. On that frame the type-56 spawn, enemy
                // motion, steering and the script are all skipped.
                if (GameLevel.distanceMeter > 999) {
                    GameLevel.distanceMeter = 0;
                    if (GameLevel.pendingBonus == 1) {
                        spawnParticle(39, 416);
                        GameLevel.pendingBonus = 0;
                        break;
                    }
                    // One of 16 picks. spawnParticle gives direction 180 when the X is below
                    // centerX / pixelScale. Picks 0, 5 and 6 choose a random type 40..46, and
                    // picks 11 and 12 both give type 38 at X 48.
                    switch (nextRandomCoarse() % 16) {
                        case 0:
                            spawnParticle((nextRandomCoarse() % 7) + 40, 48);
                            break;
                        case 1:
                            spawnParticle(40, 48);
                            break;
                        case 2:
                            spawnParticle(40, 416);
                            break;
                        case 3:
                            spawnParticle(41, 48);
                            break;
                        case 4:
                            spawnParticle(41, 416);
                            break;
                        case 5:
                        case 6:
                            spawnParticle((nextRandomCoarse() % 7) + 40, 416);
                            break;
                        case 7:
                            spawnParticle(45, 416);
                            break;
                        case 8:
                            spawnParticle(42, 48);
                            break;
                        case 9:
                            spawnParticle(44, 416);
                            break;
                        case 10:
                            spawnParticle(42, 416);
                            break;
                        case 11:
                            spawnParticle(38, 48);
                            break;
                        case 12:
                            spawnParticle(38, 48);
                            break;
                        case 13:
                            spawnParticle(38, 416);
                            break;
                        case 14:
                            spawnParticle(43, 48);
                            break;
                        case 15:
                            spawnParticle(43, 416);
                            break;
                        default:
                            break;
                    }
                }
                // Every 1331 frames a type-56 object (kind 10, size 15) appears at X 680 or 40,
                // each side taking half of the generator's values.
                if ((GameLevel.tick % 1331) == 0) {
                    if (nextRandomCoarse() / 2 % 16 < 8) {
                        spawnEntity(56, 680);
                    }
                    else {
                        spawnEntity(56, 40);
                    }
                }
            // Entered by fallthrough from the race states, or directly in state 107.
            case 107: {
                // Step multiplier for circlePoints in the shared move below; most type branches
                // set it.
                int speed = 1;
                for (int enemy = 0; enemy < 32; enemy++) {
                    if (GameLevel.enemies[enemy][0] != 0) {
                        int depth = GameLevel.distance - GameLevel.enemies[enemy][3];
                        // Only enemies on screen update: the road must have passed their track
                        // position, and depth plus half height must be under backgroundHeight.
                        // Other enemies freeze, animation included.
                        if (depth > 0 && (depth + GameLevel.enemies[enemy][5]) < GameRenderer.backgroundHeight) {
                            switch (GameLevel.enemies[enemy][0]) {
                                case 1:
                                    // Type 1 turns into type 11, which moves at speed 3 instead of
                                    // 1, on a 23-frame beat once it is more than 448 / scaleY past
                                    // its position. Its heading becomes 135 when left of centre
                                    // and 225 otherwise.
                                    if ((GameLevel.tick % 23) == 0
                                            && (GameLevel.distance - GameLevel.enemies[enemy][3]) > (448.0f / GameRenderer.scaleY)) {
                                        GameLevel.enemies[enemy][0] = 11;
                                        if (GameLevel.enemies[enemy][2] < GameRenderer.centerX) {
                                            GameLevel.enemies[enemy][10] = 135;
                                        }
                                        else {
                                            GameLevel.enemies[enemy][10] = 225;
                                        }
                                    }
                                    // Frames run 1..12, one step every 13 frames.
                                    if ((GameLevel.tick % 13) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 13) {
                                            frame = 1;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 1;
                                    break;
                                // Type 2 updates every 7 frames. Past half the background height
                                // it becomes type 12 with heading 135 or 225. In either case the
                                // heading then turns 2 degrees, up on the left half and down on
                                // the right, wrapped to 0..359.
                                case 2:
                                    if ((GameLevel.tick % 7) == 0) {
                                        int heading = GameLevel.enemies[enemy][10];
                                        if ((GameLevel.distance - GameLevel.enemies[enemy][3]) > (GameRenderer.backgroundHeight / 2)) {
                                            GameLevel.enemies[enemy][0] = 12;
                                            if (GameLevel.enemies[enemy][2] < GameRenderer.centerX) {
                                                heading = 135;
                                            }
                                            else {
                                                heading = 225;
                                            }
                                        }
                                        if (GameLevel.enemies[enemy][2] < GameRenderer.centerX) {
                                            heading += 2;
                                            if (heading >= 360) {
                                                heading -= 360;
                                            }
                                        }
                                        else {
                                            heading -= 2;
                                            if (heading < 0) {
                                                heading += 360;
                                            }
                                        }
                                        GameLevel.enemies[enemy][10] = heading;
                                    }
                                    if ((GameLevel.tick % 9) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 15) {
                                            frame = 1;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 1;
                                    break;
                                // Type 3 works the same way, using a third of the background
                                // height and the car's X. It becomes type 13 heading 165 or 195,
                                // then turns 2 degrees depending on which side of the car it is.
                                case 3:
                                    if ((GameLevel.tick % 11) == 0) {
                                        int heading = GameLevel.enemies[enemy][10];
                                        if ((GameLevel.distance - GameLevel.enemies[enemy][3]) > (GameRenderer.backgroundHeight / 3)) {
                                            GameLevel.enemies[enemy][0] = 13;
                                            if (GameLevel.enemies[enemy][2] > GameLevel.carX) {
                                                heading = 165;
                                            }
                                            else {
                                                heading = 195;
                                            }
                                        }
                                        if (GameLevel.enemies[enemy][2] > GameLevel.carX) {
                                            heading += 2;
                                            if (heading >= 360) {
                                                heading -= 360;
                                            }
                                        }
                                        else {
                                            heading -= 2;
                                            if (heading < 0) {
                                                heading += 360;
                                            }
                                        }
                                        GameLevel.enemies[enemy][10] = heading;
                                    }
                                    if ((GameLevel.tick % 9) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 16) {
                                            frame = 0;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 1;
                                    break;
                                case 4:
                                    // Type 4 becomes type 14 when, on a 3-frame beat, playerY
                                    // minus its depth is below 400. Its frame steps every 9 frames
                                    // through 1..14, skipping 8 and 9, so 7 goes to 10.
                                    if ((GameLevel.tick % 3) == 0
                                            && (GameLevel.playerY- (GameLevel.distance - GameLevel.enemies[enemy][3])) < 400) {
                                        GameLevel.enemies[enemy][0] = 14;
                                    }
                                    if ((GameLevel.tick % 9) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 15) {
                                            frame = 1;
                                        }
                                        if (frame == 8) {
                                            frame = 10;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 1;
                                    break;
                                case 5:
                                    // Type 5 becomes type 15 under the same test, with a limit of
                                    // 200 / scaleY.
                                    if ((GameLevel.tick % 3) == 0
                                            && (GameLevel.playerY- (GameLevel.distance - GameLevel.enemies[enemy][3])) < (200.0f / GameRenderer.scaleY)) {
                                        GameLevel.enemies[enemy][0] = 15;
                                    }
                                    if ((GameLevel.tick % 7) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 15) {
                                            frame = 1;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 1;
                                    break;
                                // Type 6 steers toward the car. Outside state 10 the aim point is
                                // shifted by slot × 31 / scaleY in Y and by 36 / scaleY toward the
                                // enemy's side in X, giving each slot its own point.
                                case 6: {
                                    int ahead = GameLevel.distance - GameLevel.enemies[enemy][3];
                                    int dx = GameLevel.enemies[enemy][2] - GameLevel.carX;
                                    int dy = ahead - GameLevel.playerY;
                                    if (GameLevel.state != 10) {
                                        dy = (int) ((dy - enemy * 31 / GameRenderer.scaleY));
                                        if (dx >= 0) {
                                            dx = (int) ((dx - 36.0f / GameRenderer.scaleY));
                                        }
                                        else {
                                            dx = (int) ((dx + 36.0f / GameRenderer.scaleY));
                                        }
                                    }
                                    // The atan2 angle is shifted by 90 into the heading convention
                                    // used with SpriteTable.circlePoints, then wrapped to 0..359.
                                    int target = (int) (Math.atan2(dy, dx) * 180.0 / 3.14159265358979) + 90;
                                    if (target < 0) {
                                        target += 360;
                                    }
                                    // diff is brought into -180..180 so the turn takes the short
                                    // way round: heading 350 and target 10 give diff 20, not -340.
                                    int diff = target - GameLevel.enemies[enemy][10];
                                    if (diff > 180) {
                                        diff -= 360;
                                    }
                                    else if (diff < -180) {
                                        diff += 360;
                                    }
                                    // Turns 1/16 of the gap per frame, truncated toward zero, so
                                    // diff 90 turns 5 degrees and any diff under 16 turns none.
                                    int heading = diff / 16 + GameLevel.enemies[enemy][10];
                                    if (heading >= 360) {
                                        heading -= 360;
                                    }
                                    if (heading < 0) {
                                        heading += 360;
                                    }
                                    GameLevel.enemies[enemy][10] = heading;
                                    // Every 6 frames the frame advances. Only the step that
                                    // reaches 22 sets speed 71 and resets the frame to 0. Type 6
                                    // therefore stands still and lunges once per 22 steps, about
                                    // every 132 frames while on screen.
                                    if ((GameLevel.tick % 6) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame == 22) {
                                            speed = 71;
                                            frame = 0;
                                        }
                                        else {
                                            speed = 0;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                        break;
                                    }
                                    speed = 0;
                                    break;
                                }
                                // Type 7 uses the same aiming as type 6, but turns only while the
                                // aim point is more than 10 away in |dx| + |dy|, and crawls at
                                // speed 1.
                                case 7: {
                                    int ahead = GameLevel.distance - GameLevel.enemies[enemy][3];
                                    int dx = GameLevel.enemies[enemy][2] - GameLevel.carX;
                                    int dy = ahead - GameLevel.playerY;
                                    if (GameLevel.state != 10) {
                                        dy = (int) ((dy - enemy * 31 / GameRenderer.scaleY));
                                        if (dx >= 0) {
                                            dx = (int) ((dx - 36.0f / GameRenderer.scaleY));
                                        }
                                        else {
                                            dx = (int) ((dx + 36.0f / GameRenderer.scaleY));
                                        }
                                    }
                                    if ((Math.abs(dx) + Math.abs(dy)) > 10) {
                                        int target = (int) (Math.atan2(dy, dx) * 180.0 / 3.14159265358979) + 90;
                                        if (target < 0) {
                                            target += 360;
                                        }
                                        int diff = target - GameLevel.enemies[enemy][10];
                                        if (diff > 180) {
                                            diff -= 360;
                                        }
                                        else if (diff < -180) {
                                            diff += 360;
                                        }
                                        int heading = diff / 16 + GameLevel.enemies[enemy][10];
                                        if (heading >= 360) {
                                            heading -= 360;
                                        }
                                        if (heading < 0) {
                                            heading += 360;
                                        }
                                        GameLevel.enemies[enemy][10] = heading;
                                    }
                                    // Every 7 frames the frame advances. Wrapping at 24 triggers a
                                    // hop of 72 along heading + 90, written straight into the
                                    // fixed-point columns 8 and 9.
                                    if ((GameLevel.tick % 7) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 24) {
                                            // sideways hop at the end of the animation
                                            int side = GameLevel.enemies[enemy][10] + 90;
                                            if (side >= 360) {
                                                side -= 360;
                                            }
                                            if (side < 0) {
                                                side += 360;
                                            }
                                            GameLevel.enemies[enemy][8] = (int) (GameLevel.enemies[enemy][8] + SpriteTable.circlePoints[side][1] * 72.0 / GameRenderer.scaleX);
                                            GameLevel.enemies[enemy][9] = (int) (GameLevel.enemies[enemy][9] - SpriteTable.circlePoints[side][0] * 72.0 / GameRenderer.scaleY);
                                            frame = 0;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                        speed = 1;
                                        break;
                                    }
                                    speed = 1;
                                    break;
                                }
                                case 11:
                                    if ((GameLevel.tick % 5) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 16) {
                                            frame = 0;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 3;
                                    break;
                                case 12:
                                    if ((GameLevel.tick % 4) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 16) {
                                            frame = 0;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 3;
                                    break;
                                case 13:
                                    if ((GameLevel.tick % 6) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 16) {
                                            frame = 0;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 2;
                                    break;
                                case 14: {
                                    int ahead = GameLevel.distance - GameLevel.enemies[enemy][3];
                                    int dx = GameLevel.enemies[enemy][2] - GameLevel.carX;
                                    // Type 14 turns away from the car: the atan2 angle gets 90 +
                                    // 180, and since atan2 lies in -180..180, one subtraction
                                    // keeps it in 0..359. It turns 1/32 of the gap per frame.
                                    int target = (int) (Math.atan2(ahead - GameLevel.playerY, dx) * 180.0 / 3.14159265358979) + 90
                                            + 180;
                                    if (target >= 360) {
                                        target -= 360;
                                    }
                                    int diff = target - GameLevel.enemies[enemy][10];
                                    if (diff > 180) {
                                        diff -= 360;
                                    }
                                    else if (diff < -180) {
                                        diff += 360;
                                    }
                                    int heading = diff / 32 + GameLevel.enemies[enemy][10];
                                    if (heading >= 360) {
                                        heading -= 360;
                                    }
                                    if (heading < 0) {
                                        heading += 360;
                                    }
                                    GameLevel.enemies[enemy][10] = heading;
                                    if ((GameLevel.tick % 6) == 0) {
                                        int frame = GameLevel.enemies[enemy][7] + 1;
                                        if (frame >= 16) {
                                            frame = 0;
                                        }
                                        GameLevel.enemies[enemy][7] = frame;
                                    }
                                    speed = 2;
                                    break;
                                }
                                // Type 15 holds heading 0 with speed 0, so it stays at its track
                                // position. Every 8 frames it shows animFrames[tick / 16 % 7].
                                case 15:
                                    GameLevel.enemies[enemy][10] = 0;
                                    if ((GameLevel.tick % 8) == 0) {
                                        int frameIndex = GameLevel.tick / 16 % 7;
                                        GameLevel.enemies[enemy][7] = animFrames[frameIndex];
                                    }
                                    speed = 0;
                                    break;
                                // Type 91 only counts frames in column 7.
                                case 91:
                                    GameLevel.enemies[enemy][7]++;
                                    break;
                                default:
                                    break;
                            }
                            // advance along the heading in 1/256 units
                            GameLevel.enemies[enemy][8] = (int) (GameLevel.enemies[enemy][8] + SpriteTable.circlePoints[GameLevel.enemies[enemy][10]][1] * speed / GameRenderer.scaleX);
                            // Column 9 moves opposite to circlePoints[heading][0]. A lower column
                            // 3 moves the enemy down the screen, because screen Y is distance
                            // minus column 3.
                            GameLevel.enemies[enemy][9] = (int) (GameLevel.enemies[enemy][9] - SpriteTable.circlePoints[GameLevel.enemies[enemy][10]][0] * speed / GameRenderer.scaleY);
                            // Integer division rebuilds the whole positions: column 8 at 25600
                            // gives X 100. Fractions stay in columns 8 and 9 for later frames.
                            GameLevel.enemies[enemy][2] = GameLevel.enemies[enemy][8] / 256;
                            GameLevel.enemies[enemy][3] = GameLevel.enemies[enemy][9] / 256;
                            // Avoidance runs after moving. Each group checks on its own beat (17,
                            // 31 or 29 frames) whether another entity sits within 32 units, that
                            // is a squared distance under 1024, and turns away.
                            switch (GameLevel.enemies[enemy][0]) {
                                case 1:
                                case 3:
                                case 11:
                                case 13:
                                    // Types 1, 3, 11 and 13 turn 12 degrees for the first close
                                    // enemy, and that break also ends the scan. Every close
                                    // obstacle met before that adds another 12, because the same
                                    // index checks both tables.
                                    if ((GameLevel.tick % 17) == 0) {
                                        int ownX = GameLevel.enemies[enemy][2];
                                        int ownY = GameLevel.enemies[enemy][3];
                                        for (int other = 0; other < 32; other++) {
                                            if ((GameLevel.enemies[other][0] > 0)
                                                    && (enemy != other)) {
                                                int offX = GameLevel.enemies[other][2] - ownX;
                                                int offY = GameLevel.enemies[other][3] - ownY;
                                                if (((offX * offX) + (offY * offY)) < 1024) {
                                                    GameLevel.enemies[enemy][10] += 12;
                                                    if (GameLevel.enemies[enemy][10] >= 360) {
                                                        GameLevel.enemies[enemy][10] -= 360;
                                                    }
                                                    break;
                                                }
                                            }
                                            if (GameLevel.objects[other][0] > 0) {
                                                int offX = GameLevel.objects[other][2] - ownX;
                                                int offY = GameLevel.objects[other][3] - ownY;
                                                if (((offX * offX) + (offY * offY)) < 1024) {
                                                    GameLevel.enemies[enemy][10] += 12;
                                                    if (GameLevel.enemies[enemy][10] >= 360) {
                                                        GameLevel.enemies[enemy][10] -= 360;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 2:
                                case 4:
                                case 5:
                                case 12:
                                case 14:
                                case 15:
                                    if ((GameLevel.tick % 31) == 0) {
                                        int ownX = GameLevel.enemies[enemy][2];
                                        int ownY = GameLevel.enemies[enemy][3];
                                        for (int other = 0; other < 32; other++) {
                                            if ((GameLevel.enemies[other][0] > 0)
                                                    && (enemy != other)) {
                                                int offX = GameLevel.enemies[other][2] - ownX;
                                                int offY = GameLevel.enemies[other][3] - ownY;
                                                if (((offX * offX) + (offY * offY)) < 1024) {
                                                    // Types 2, 4, 5, 12, 14 and 15 turn 17 degrees, up
                                                    // when the heading is even and down when it is odd.
                                                    // They do this for every close enemy with no early
                                                    // exit, plus 12 degrees for each close obstacle.
                                                    if ((GameLevel.enemies[enemy][10] % 2) == 0) {
                                                        GameLevel.enemies[enemy][10] += 17;
                                                        if (GameLevel.enemies[enemy][10] >= 360) {
                                                            GameLevel.enemies[enemy][10] -= 360;
                                                        }
                                                    }
                                                    else {
                                                        GameLevel.enemies[enemy][10] -= 17;
                                                        if (GameLevel.enemies[enemy][10] < 0) {
                                                            GameLevel.enemies[enemy][10] += 360;
                                                        }
                                                    }
                                                }
                                            }
                                            if (GameLevel.objects[other][0] > 0) {
                                                int offX = GameLevel.objects[other][2] - ownX;
                                                int offY = GameLevel.objects[other][3] - ownY;
                                                if (((offX * offX) + (offY * offY)) < 1024) {
                                                    GameLevel.enemies[enemy][10] += 12;
                                                    if (GameLevel.enemies[enemy][10] >= 360) {
                                                        GameLevel.enemies[enemy][10] -= 360;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 6:
                                case 7:
                                    // Types 6 and 7 avoid only type-3 enemies, turning 15 degrees
                                    // by heading parity, and stop after the first one.
                                    if ((GameLevel.tick % 29) == 0) {
                                        int ownX = GameLevel.enemies[enemy][2];
                                        int ownY = GameLevel.enemies[enemy][3];
                                        for (int other = 0; other < 32; other++) {
                                            if ((GameLevel.enemies[other][0] == 3)
                                                    && (enemy != other)) {
                                                int offX = GameLevel.enemies[other][2] - ownX;
                                                int offY = GameLevel.enemies[other][3] - ownY;
                                                if (((offX * offX) + (offY * offY)) < 1024) {
                                                    if ((GameLevel.enemies[enemy][10] % 2) == 0) {
                                                        GameLevel.enemies[enemy][10] += 15;
                                                        if (GameLevel.enemies[enemy][10] >= 360) {
                                                            GameLevel.enemies[enemy][10] -= 360;
                                                        }
                                                    }
                                                    else {
                                                        GameLevel.enemies[enemy][10] -= 15;
                                                        if (GameLevel.enemies[enemy][10] < 0) {
                                                            GameLevel.enemies[enemy][10] += 360;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                // Steering and the script wait for tick 160; the bonus script starts at 300 and so
                // skips this delay.
                if (GameLevel.tick >= 160 ) {
                    // Only state 10 steers; in state 101 the car holds its X.
                    if (GameLevel.state == 10) {
                        int targetX;
                        // A pending push overrides the touch position and is copied into
                        // Main.touchX. Once the push clears, the car keeps following that pushed X
                        // through touchX.
                        if (GameLevel.steerTarget == 0) {
                            targetX = Main.touchX;
                        }
                        else {
                            targetX = GameLevel.steerTarget;
                            Main.touchX = targetX;
                        }
                        // The target is clamped so the car's half width stays on screen.
                        if (targetX < GameLevel.playerHalfWidth) {
                            targetX = GameLevel.playerHalfWidth;
                        }
                        if (targetX > (GameRenderer.screenWidth - GameLevel.playerHalfWidth)) {
                            targetX = GameRenderer.screenWidth - GameLevel.playerHalfWidth;
                        }
                        // Closing 1/8 of the gap each frame eases the car in. The step truncates
                        // toward zero, so the car stops up to 7 units short of the target, and a
                        // step of 0 ends the push.
                        GameLevel.steerDelta = (targetX - GameLevel.carX) / 8;

                        if (GameLevel.steerDelta == 0) {
                            GameLevel.steerTarget = 0;
                            GameLevel.steerFlag = 0;
                            GameLevel.crashFlag = 0;
                        }
                        else {
                            // A step of 16 or more either way means a gap of at least 128. The
                            // panned sound plays once, until steering settles.
                            if (GameLevel.crashFlag == 0) {
                                if (GameLevel.steerDelta >= 16) {
                                    Main.playSoundRight(24);
                                    GameLevel.crashFlag = 1;
                                }
                                if (GameLevel.steerDelta <= -16) {
                                    Main.playSoundLeft(24);
                                    GameLevel.crashFlag = 1;
                                }
                            }
                            GameLevel.carX= GameLevel.carX+ GameLevel.steerDelta;
                        }
                    }
                    // The script runs in states 10 and 101 while damage is below 100.
                    if (GameLevel.damage < 100 && GameLevel.state != 107) {
                        // The wait shrinks by the scroll, so at speed 0 the script pauses along
                        // with the road.
                        GameLevel.scriptWait -= GameLevel.frameStep;
                        // run script commands until one sets a new delay
                        while (GameLevel.scriptWait <= 0) {
                            // Rows run back to back in one frame until one makes scriptWait
                            // positive: opcode 1000, a pattern opcode with an argument of 1000 or
                            // more, or the opcode-203 retry. scriptPos is advanced as the argument
                            // is read, so jumps and the call stack work from the row after the
                            // current one.
                            GameLevel.opcode= GameLevel.script[GameLevel.scriptPos][0];
                            int arg = GameLevel.script[GameLevel.scriptPos++][1];
                            switch (GameLevel.opcode) {
                                // Opcode 1 clears every object and enemy type, recentres the touch
                                // X, resets the backdrop and sets speed level 3.
                                case 1:
                                    for (int slot = 0; slot < 32; slot++) {
                                        GameLevel.objects[slot][0] = 0;
                                        GameLevel.enemies[slot][0] = 0;
                                    }
                                    Main.touchX = GameRenderer.centerX * GameRenderer.pixelScale;
                                    GameRenderer.backdropIndex = 1;
                                    GameLevel.speedLevel = 3;
                                    break;
                                // Opcode 4 sets hintTimer to 200 and keeps the argument in
                                // scriptArg.
                                case 4:
                                    GameLevel.hintTimer = 200;
                                    GameLevel.scriptArg = arg;
                                    break;
                                // Opcodes 10 to 16 place type-20 obstacles (kind 1). They place
                                // one at X = argument, a random batch of argument objects, or the
                                // wave, table and lane patterns with the argument as offset.
                                // Opcodes 21 to 26 do the same with type 32 (kind 2).
                                case 10:
                                    spawnEntity(20, arg);
                                    break;
                                case 11:
                                    spawnRandomObjects(20, arg);
                                    break;
                                case 12:
                                    spawnWaveObjects(3, 20, arg);
                                    break;
                                case 13:
                                    spawnTableObjects(1, 20, arg);
                                    break;
                                case 14:
                                    spawnTableObjects(2, 20, arg);
                                    break;
                                case 15:
                                    spawnTableObjects(3, 20, arg);
                                    break;
                                case 16:
                                    spawnLaneObjects(20, arg);
                                    break;
                                // Opcodes 17 and 19 play a sound and place a moving hazard of type
                                // 21 or 55 at X = argument.
                                case 17:
                                    Main.playSound(19);
                                    spawnHazard(21, arg);
                                    break;
                                case 19:
                                    Main.playSound(19);
                                    spawnHazard(55, arg);
                                    break;
                                case 21:
                                    spawnEntity(32, arg);
                                    break;
                                case 22:
                                    spawnRandomObjects(32, arg);
                                    break;
                                case 23:
                                    spawnTableObjects(1, 32, arg);
                                    break;
                                case 24:
                                    spawnTableObjects(2, 32, arg);
                                    break;
                                case 25:
                                    spawnTableObjects(3, 32, arg);
                                    break;
                                case 26:
                                    spawnLaneObjects(32, arg);
                                    break;
                                // Opcodes 32 to 42 place one object at X = argument, and
                                // spawnEntity maps its type to a kind. Type 47 is kind 6, 33 is
                                // kind 4, 34 is kind 3, 48 is kind 7, 37 is kind 5, 59 is kind 9,
                                // 38 is kind 1, and 57 and 58 are kind 8.
                                case 32:
                                    spawnEntity(47, arg);
                                    break;
                                case 33:
                                    spawnEntity(33, arg);
                                    break;
                                case 34:
                                    spawnEntity(34, arg);
                                    break;
                                case 35:
                                    spawnEntity(48, arg);
                                    break;
                                case 37:
                                    spawnEntity(37, arg);
                                    break;
                                case 38:
                                    spawnEntity(59, arg);
                                    break;
                                // Opcode 39 spawns effect 39 now and arms pendingBonus for the
                                // next distance marker.
                                case 39:
                                    GameLevel.pendingBonus = 1;
                                    spawnParticle(39, arg);
                                    break;
                                case 40:
                                    spawnEntity(38, arg);
                                    break;
                                case 41:
                                    spawnEntity(57, arg);
                                    break;
                                case 42:
                                    spawnEntity(58, arg);
                                    break;
                                // Opcodes 62 to 65 match 32 to 35, but act only after the script
                                // has wrapped at least once.
                                case 62:
                                    if (GameLevel.scriptFlag != 0) {
                                        spawnEntity(47, arg);
                                    }
                                    break;
                                case 63:
                                    if (GameLevel.scriptFlag != 0) {
                                        spawnEntity(33, arg);
                                    }
                                    break;
                                case 64:
                                    if (GameLevel.scriptFlag != 0) {
                                        spawnEntity(34, arg);
                                    }
                                    break;
                                case 65:
                                    if (GameLevel.scriptFlag != 0) {
                                        spawnEntity(48, arg);
                                    }
                                    break;
                                // Opcodes 101 to 105 spawn argument enemies of types 1 to 5.
                                case 101:
                                    spawnEnemy(1, arg);
                                    break;
                                case 102:
                                    spawnEnemy(2, arg);
                                    break;
                                case 103:
                                    spawnEnemy(3, arg);
                                    break;
                                case 104:
                                    spawnEnemy(4, arg);
                                    break;
                                case 105:
                                    spawnEnemy(5, arg);
                                    break;
                                case 109:
                                    // Opcode 109 spawns argument enemies of random types 1 to 5;
                                    // remainder 4 falls to the default and gives type 5.
                                    for (int n = 0; n < arg; n++) {
                                        switch (nextRandom() % 5) {
                                            case 0:
                                                spawnEnemy(1, 1);
                                                break;
                                            case 1:
                                                spawnEnemy(2, 1);
                                                break;
                                            case 2:
                                                spawnEnemy(3, 1);
                                                break;
                                            case 3:
                                                spawnEnemy(4, 1);
                                                break;
                                            default:
                                                spawnEnemy(5, 1);
                                                break;
                                        }
                                    }
                                    break;
                                // Opcodes 111 and 112 spawn argument enemies of type 6 or 7 and
                                // play a sound.
                                case 111:
                                    spawnEnemy(6, arg);
                                    Main.playSound(21);
                                    break;
                                case 112:
                                    spawnEnemy(7, arg);
                                    Main.playSound(22);
                                    break;
                                case 119:
                                    // Each generator step flips parity, and each spawned enemy
                                    // uses three steps. While slots are free, every pick in one
                                    // run therefore has the same parity, and all enemies it spawns
                                    // share one type.
                                    for (int n = 0; n < arg; n++) {
                                        if (nextRandom() % 2 == 0) {
                                            spawnEnemy(6, 1);
                                        }
                                        else {
                                            spawnEnemy(7, 1);
                                        }
                                    }
                                    break;
                                // Opcode 200 sets the speed level directly, 201 adds up to 14 and
                                // 202 subtracts down to 2.
                                case 200:
                                    GameLevel.speedLevel = arg;
                                    break;
                                case 201:
                                    GameLevel.speedLevel += arg;
                                    if (GameLevel.speedLevel > 14) {
                                        GameLevel.speedLevel = 14;
                                    }
                                    break;
                                case 202:
                                    GameLevel.speedLevel -= arg;
                                    if (GameLevel.speedLevel < 2) {
                                        GameLevel.speedLevel = 2;
                                    }
                                    break;
                                case 203:
                                    // switch road type once the scroll is aligned, otherwise retry next frame
                                    if (GameRenderer.topOffset != 0) {
                                        // Retry: stepping back one row and waiting 1 ends this
                                        // frame's run. The 203 row is read again once that wait is
                                        // used up.
                                        GameLevel.scriptPos--;
                                        GameLevel.scriptWait = 1;
                                        break;
                                    }
                                    // The old backdrop moves to backdropIndexB while the new one
                                    // takes over. transitionHeight starts at this frame's step,
                                    // and the race block clears backdropIndexB once it covers
                                    // backgroundHeight.
                                    GameRenderer.backdropIndexB = GameRenderer.backdropIndex;
                                    GameRenderer.backdropIndex = arg;
                                    GameRenderer.transitionHeight = GameLevel.frameStep;
                                    break;
                                // Opcode 205 raises speed, capped at 14, only on the first pass
                                // through the script.
                                case 205:
                                    if (GameLevel.scriptFlag == 0) {
                                        GameLevel.speedLevel += arg;
                                        if (GameLevel.speedLevel > 14) {
                                            GameLevel.speedLevel = 14;
                                        }
                                    }
                                    break;
                                case 1000:
                                    // Waits are assigned, not added, so any overshoot below 0 is
                                    // forgotten. Argument 300 with scaleY 1.5 waits 201 units of
                                    // scroll.
                                    GameLevel.scriptWait = (int) ((arg / GameRenderer.scaleY)) + 1;
                                    break;
                                case 1002:
                                    // Opcode 1002 searches backward for the row {1001, argument}
                                    // and continues from that label row, which itself does
                                    // nothing. The label must exist earlier in the table.
                                    do {
                                        GameLevel.scriptPos--;
                                    } while (GameLevel.script[GameLevel.scriptPos][0] != 1001
                                            || GameLevel.script[GameLevel.scriptPos][1] != arg);
                                    break;
                                case 1003:
                                    // Opcode 1003 saves the position after itself, then searches
                                    // forward for the {1001, argument} label. Opcode 1004 returns
                                    // to the saved row.
                                    GameLevel.callStack[GameLevel.stackTop++] = GameLevel.scriptPos;
                                    do {
                                        GameLevel.scriptPos++;
                                    } while (GameLevel.script[GameLevel.scriptPos][0] != 1001
                                            || GameLevel.script[GameLevel.scriptPos][1] != arg);
                                    break;
                                case 1004:
                                    // With an empty stack, opcode 1004 does nothing and the script
                                    // carries on.
                                    if (GameLevel.stackTop > 0) {
                                        GameLevel.scriptPos = GameLevel.callStack[--GameLevel.stackTop];
                                    }
                                    break;
                                case 1005:
                                    // Opcode 1005 loops the script to row 0 and counts the pass in
                                    // scriptFlag.
                                    GameLevel.scriptPos = 0;
                                    GameLevel.scriptFlag++;
                                    break;
                                case 1006:
                                    // Opcode 1006 jumps forward to the label without saving a
                                    // return position.
                                    do {
                                        GameLevel.scriptPos++;
                                    } while (GameLevel.script[GameLevel.scriptPos][0] != 1001
                                            || GameLevel.script[GameLevel.scriptPos][1] != arg);
                                    break;
                                // Label rows (1001) and unlisted opcodes do nothing.
                                default:
                                    break;
                            }
                        }
                    }
                }
                break;
            }
            // restartGame leaves state at 900, so this reset runs on every frame spent in state
            // 900.
            case 900:
                restartGame();
                break;
            default:
                break;
        }
    }

    /**
     * Places track objects of type rows at random spots. X is 3 × a generator value (0..765), and
     * the track position is up to 1020 / scaleY ahead. Type 32 gives kind 2 and size 32, other
     * types kind 1 and size 25.
     */
    private static void spawnRandomObjects(int rows, int track) {
        int size;
        int kind;
        switch (rows) {
            case 32:
                kind = 2;
                size = 32;
                break;
            default:
                size = 25;
                kind = 1;
                break;
        }
        int placed = 0;
        // Each object draws two generator steps. Placement stops after track objects or when no
        // free slot remains. A track of 0 or less never matches the count, so every free slot is
        // filled.
        for (int slot = 0; slot < 32; slot++) {
            if (GameLevel.objects[slot][0] == 0) {
                int laneX = nextRandomX3();
                int rowOffset = nextRandomX4();
                GameLevel.objects[slot][0]  = rows;
                GameLevel.objects[slot][1]= kind;
                GameLevel.objects[slot][2] = (int) (laneX / GameRenderer.scaleX);
                // The float sum is truncated only after distance is added.
                GameLevel.objects[slot][3] = (int) ((rowOffset / GameRenderer.scaleY) + (float) GameLevel.distance);
                GameLevel.objects[slot][4] = (int) (((float) size / GameRenderer.scaleX));
                GameLevel.objects[slot][5] = (int) (((float) size / GameRenderer.scaleY));
                GameLevel.objects[slot][6] = 0;
                GameLevel.objects[slot][7] = 0;
                if (++placed == track) {
                    return;
                }
            }
        }
    }

    /**
     * Same pair layout as spawnTableObjects, with wave choosing the lane table, rows the type and
     * track the offset. Here rows are 256 apart, and an argument of 1000 or more pauses the script
     * for two screen heights.
     */
    private static void spawnWaveObjects(int wave, int rows, int track) {
        int[] lanes = new int[8];

        if (track >= 1000) {
            GameLevel.scriptWait = GameRenderer.screenHeight * 2;
            track -= 1000;
        }

        switch (wave) {
            case 1:
                lanes = Arrays.copyOf(laneXB, 8);
                break;
            case 2:
                lanes = Arrays.copyOf(laneXC, 8);
                break;
            case 3:
                lanes = Arrays.copyOf(laneXA, 8);
                break;
            default:
                break;
        }

        int laneX = lanes[0] + track;
        int size = 25;
        int kind = 1;
        switch (rows) {
            case 32:
                size = 32;
                kind = 2;
                break;
            default:
                break;
        }

        int rowOffset = 0;
        int placed = 0;
        for (int slot = 0; slot < 32; slot++) {
            if (GameLevel.objects[slot][0] == 0) {
                GameLevel.objects[slot][0] = rows;
                GameLevel.objects[slot][1] = kind;
                GameLevel.objects[slot][2] = ((int) (laneX / GameRenderer.scaleX));
                GameLevel.objects[slot][3] = (int) (GameLevel.distance + rowOffset / GameRenderer.scaleY);
                GameLevel.objects[slot][4] = ((int) (size / GameRenderer.scaleX));
                GameLevel.objects[slot][5] = ((int) (size / GameRenderer.scaleY));
                GameLevel.objects[slot][6] = 0;
                GameLevel.objects[slot][7] = 0;
                if (++placed == 16) {
                    return;
                }
                // The second object of a pair sits at lane + 360 - track, and the next pair 256
                // further ahead.
                if ((placed % 2) == 1) {
                    laneX += 360 - (track * 2);
                } else {
                    laneX = lanes[placed / 2] + track;
                    rowOffset += 256;
                }
            }
        }
    }

    /**
     * Sets rngState to 51 and clears newBest before calling resetLevel, which then reseeds
     * rngState from the clock.
     */
    private static void restartGame() {
        GameLevel.rngState= 51;

        GameLevel.newBest = 0;
        resetLevel();
    }

    /**
     * Places one roadside effect at X side in the first free effect slot, or none if all 32 are in
     * use. It faces 180 when side is below centerX / pixelScale and 0 otherwise, so with centerX
     * 720 and pixelScale 2, X 48 faces 180 and 416 faces 0. It sits 256 / scaleY ahead of
     * distance, with that same height.
     */
    private static void spawnParticle(int particle, int side) {
        int size = (int) (256.0f / GameRenderer.scaleY);

        int slot = 0;
        do {
            if (slot >= 32) {
                return;
            }
            if (GameLevel.effects[slot][0] == 0) {
                break;
            }
            slot++;
        } while (true);

        GameLevel.effects[slot][0] = particle;
        if (side < GameRenderer.centerX / GameRenderer.pixelScale)
            GameLevel.effects[slot][1] = 180;
        else
            GameLevel.effects[slot][1] = 0;
        GameLevel.effects[slot][2] = (int) (side / GameRenderer.scaleX);
        GameLevel.effects[slot][3] = GameLevel.distance + size;
        GameLevel.effects[slot][4] = (int) (256.0f / GameRenderer.scaleX);
        GameLevel.effects[slot][5] = size;
        GameLevel.effects[slot][6] = 0;
        GameLevel.effects[slot][7] = 0;
    }

    /**
     * Returns 0..63: from state 51 the state becomes 68 and 17 is returned.
     */
    private static int nextRandomCoarse() {
        // advances the RNG and returns the new state divided by 4
        GameLevel.rngState= ((GameLevel.rngState+ 1) * 21) % 256;
        return GameLevel.rngState/ 4;
    }

    /**
     * Places one object of enemyType at X laneX in the first free object slot, or nothing when all
     * 32 are taken. The type picks the collision kind and size; unlisted types get size 24 and
     * kind 1.
     */
    private static void spawnEntity(int enemyType, int laneX) {
        int size = 24;

        int kind;
        switch (enemyType) {
            case 20:
                kind = 1;
                break;
            case 32:
                size = 26;
                kind = 2;
                break;
            case 33:
                kind = 4;
                break;
            case 34:
                kind = 3;
                break;
            case 37:
                size = 38;
                kind = 5;
                break;
            case 47:
                kind = 6;
                break;
            case 48:
                kind = 7;
                break;
            case 56:
                size = 15;
                kind = 10;
                break;
            case 57:
                size = 38;
                kind = 8;
                break;
            case 58:
                size = 38;
                kind = 8;
                break;
            case 59:
                size = 100;
                kind = 9;
                break;
            default:
                kind = 1;
        }
        int slot = 0;
        do {
            if (slot >= 32) {
                return;
            }
            if (GameLevel.objects[slot][0] == 0) {
                break;
            }
            slot++;
        } while (true);

        GameLevel.objects[slot][0] = enemyType;
        GameLevel.objects[slot][1] = kind;
        GameLevel.objects[slot][2] = ((int) (laneX / GameRenderer.scaleX));
        // The track position is distance + size / scaleY, truncated after the sum, so the object
        // starts one size ahead.
        GameLevel.objects[slot][3] = ((int) (GameLevel.distance + (size / GameRenderer.scaleY)));
        GameLevel.objects[slot][4] = ((int) (size / GameRenderer.scaleX));
        GameLevel.objects[slot][5] = ((int) (size / GameRenderer.scaleY));
        GameLevel.objects[slot][6] = 0;
        GameLevel.objects[slot][7] = 0;
    }

    /**
     * Raw generator value 0..255; state 51 steps to 68.
     */
    private static int nextRandom() {
        GameLevel.rngState= ((GameLevel.rngState+ 1) * 21) % 256;
        return GameLevel.rngState;
    }

    /**
     * Places one moving hazard of hazardType, kind 61, at X laneX with extents 56 and 117 before
     * scaling; if every slot is taken it is dropped. updateGame moves only the first kind-61 row
     * in slot order.
     */
    private static void spawnHazard(int hazardType, int laneX) {
        int offset = (int) (250.0f / GameRenderer.scaleY);

        int slot = 0;
        do {
            if (slot >= 32) {
                return;
            }
            if (GameLevel.objects[slot][0] == 0) {
                break;
            }
            slot++;
        } while (true);

        GameLevel.objects[slot][0] = hazardType;
        GameLevel.objects[slot][1] = 61;
        GameLevel.objects[slot][2] = ((int) (laneX / GameRenderer.scaleX));
        // offset is already 250 / scaleY and is divided by scaleY again here, so with scaleY 2 the
        // hazard sits 62 ahead of distance.
        GameLevel.objects[slot][3] = ((int) ((offset / GameRenderer.scaleY) + GameLevel.distance));
        GameLevel.objects[slot][4] = ((int) (56 / GameRenderer.scaleX));
        GameLevel.objects[slot][5] = ((int) (117 / GameRenderer.scaleY));
        GameLevel.objects[slot][6] = 0;
        GameLevel.objects[slot][7] = 0;
    }

    /**
     * Generator value times 4: 0..1020 in steps of 4.
     */
    private static int nextRandomX4() {
        GameLevel.rngState= ((GameLevel.rngState+ 1) * 21) % 256;
        return GameLevel.rngState* 4;
    }

    /**
     * Places count enemies of enemyType. Types 2 to 5 are kind 1 with sizes 18, 20, 13 and 14, and
     * types 6 and 7 are kind 2 with sizes 28 and 29. Any other type is kind 1 with size 22.
     */
    private static void spawnEnemy(int enemyType, int count) {
        int size;
        int kind;
        switch (enemyType) {
            case 2:
                size = 18;
                kind = 1;
                break;
            case 3:
                size = 20;
                kind = 1;
                break;
            case 4:
                size = 13;
                kind = 1;
                break;
            case 5:
                size = 14;
                kind = 1;
                break;
            case 6:
                size = 28;
                kind = 2;
                break;
            case 7:
                size = 29;
                kind = 2;
                break;
            default:
                size = 22;
                kind = 1;
                break;
        }
        // A count of 0 or less never matches, so every free enemy slot is filled.
        int placed = 0;
        for (int slot = 0; slot < 32; slot++) {
            if (GameLevel.enemies[slot][0] == 0) {
                // X is 232..487 and the track position up to 510 / scaleY ahead; each enemy draws
                // three generator steps in all.
                int laneX = nextRandom() + 232;
                int rowOffset = nextRandom() * 2;
                GameLevel.enemies[slot][0] = enemyType;
                GameLevel.enemies[slot][1] = kind;
                GameLevel.enemies[slot][2] = (int) (laneX / GameRenderer.scaleX);
                GameLevel.enemies[slot][3] = (int) (rowOffset / GameRenderer.scaleY) + GameLevel.distance;
                GameLevel.enemies[slot][4] = (int) (size / GameRenderer.scaleX);
                GameLevel.enemies[slot][5] = (int) (size / GameRenderer.scaleY);
                GameLevel.enemies[slot][6] = 0;
                // The starting frame 0..15 comes from the X, so enemies spawned together start on
                // different frames.
                GameLevel.enemies[slot][7] = laneX % 16;
                // The fixed-point copies are built from the truncated columns 2 and 3, so motion
                // starts from whole units.
                GameLevel.enemies[slot][8] = GameLevel.enemies[slot][2] * 256;
                GameLevel.enemies[slot][9] = GameLevel.enemies[slot][3] * 256;
                // Type 3 starts heading 238..301 when X is below 360 and 58..121 otherwise. Other
                // types take any heading 0..255.
                if (enemyType == 3) {
                    if (laneX < 360) {
                        GameLevel.enemies[slot][10] = nextRandomCoarse() + 238;
                    } else {
                        GameLevel.enemies[slot][10] = nextRandomCoarse() + 58;
                    }
                } else {
                    GameLevel.enemies[slot][10] = nextRandom();
                }

                GameLevel.enemies[slot][11] = 0;
                if (++placed == count) {
                    return;
                }
            }
        }
    }

    /**
     * Generator value times 3: 0..765.
     */
    private static int nextRandomX3() {
        GameLevel.rngState= ((GameLevel.rngState+ 1) * 21) % 256;
        return GameLevel.rngState* 3;
    }


}
