package com.alvavo.game.drivee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game in its host, Robolectric, with the real GLThread rendering on the GPU
 * stand-in, replays the taps and keys of -Dinput, one each -Dgap seconds once the menu shows, and
 * prints the game's state as it changes. Run by the README's start command; not one of the tests.
 * -Dinput: "x,y" taps and "back" keys, separated by spaces, e.g. "600,200" taps Play.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private String lastScreen = "";
    private String lastValues = "";
    private long lastPrint;

    @Test
    public void play() {
        String[] input = System.getProperty("input", "").trim().split("\\s+");
        int gapMs = (int) (Double.parseDouble(System.getProperty("gap", "3")) * 1000);
        long endAt = System.currentTimeMillis() + Long.getLong("seconds", 120) * 1000;
        GameHost host = GameHost.start(Integer.getInteger("width", 720), Integer.getInteger("height", 1184));
        host.showSurface();
        // report always returns true, so this waits, printing as it goes, up to 30 s for the menu
        // (state 101).
        host.idleUntil(() -> report(host.main) && GameLevel.state == 101, 30000);
        // Starting at the end of the array skips replay; the loop then stops at the next gap on
        // the menu or results.
        int next = input[0].isEmpty() ? input.length : 0;
        long nextAt = System.currentTimeMillis() + gapMs;
        while (System.currentTimeMillis() < endAt) {
            // The "&& false" keeps the condition from ever holding, so each pass just runs the
            // game for 50 ms while report prints.
            host.idleUntil(() -> report(host.main) && false, 50);
            if (next < input.length && System.currentTimeMillis() >= nextAt) {
                System.out.println("> " + input[next]);
                if (input[next].equals("back")) {
                    host.back();
                } else {
                    String[] xy = input[next].split(",");
                    host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                }
                next++;
                nextAt = System.currentTimeMillis() + gapMs;
            } else if (next == input.length && System.currentTimeMillis() >= nextAt
                    && (GameLevel.state == 101 || GameLevel.state == 107 || host.main.isFinishing())) {
                break;
            }
        }
        host.close();
    }

    /** Prints the screen when it changes, and a race's miles, score, fuel and damage each second. */
    private boolean report(Main main) {
        String screen = screen(main);
        String values = "";
        if (GameLevel.state == 10 || GameLevel.state == -80 || GameLevel.state == 103) {
            // 12800 distance units print as one mile, so a distance of 25600 shows "miles 2.00".
            values = String.format(" | miles %.2f score %d fuel %d%% damage %d%%",
                    GameLevel.distance / 12800.0, GameLevel.score, GameLevel.fuel, GameLevel.damage);
        } else if (GameLevel.state == 107) {
            // endReason 1 to 3 picks the message; 0 gives an empty one.
            values = " | " + new String[] {"", "DAMAGE 100%", "OUT OF FUEL", "RECKLESS DRIVING"}[GameLevel.endReason]
                    + String.format(", %.2f miles, score %d, best %d", GameLevel.distance / 12800.0, GameLevel.score, GameLevel.bestScore);
        }
        long now = System.currentTimeMillis();
        // A new screen prints at once; changed race values print at most once a second.
        if (!screen.equals(lastScreen) || (!values.equals(lastValues) && now - lastPrint >= 1000)) {
            System.out.println(screen + values);
            lastScreen = screen;
            lastValues = values;
            lastPrint = now;
        }
        return true;
    }

    private static String screen(Main main) {
        String dialog = GameRenderer.screenState == 0 ? "" : GameRenderer.screenState == 3 ? " + game info" : " + prompt";
        if (main.isFinishing()) {
            return "quit";
        }
        switch (GameLevel.state) {
            case 900:
            case 910:
                return "loading";
            case 101:
                return "menu" + dialog + (Main.configReady ? " (promo icon " + Main.adConfig.url + ")" : "");
            case -10:
            case 10:
                return "race" + dialog;
            case -80:
                return "race ending";
            case 103:
                return "paused" + dialog;
            case 107:
                return "results" + dialog;
            default:
                return "state " + GameLevel.state;
        }
    }
}
