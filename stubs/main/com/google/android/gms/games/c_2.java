// Stand-in for the Google Play games entry point (shipped as c): its API and scope names, sign
// out, and the leaderboards, which keep each leaderboard's best submitted score in memory.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.q;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    public static final String c = "Games.API";
    public static final String b = "https://www.googleapis.com/auth/games";
    public static final Leaderboards j = new Leaderboards();

    private c_2() {
    }

    /** Signs the player out. */
    public static void b(q client) {
        Log.i("GamesClient", "signed out");
    }

    public static final class Leaderboards {
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
        private final Map<String, Long> scores = new HashMap<>();

        /** Submits a score; the leaderboard keeps the best one. */
        public synchronized void a(q client, String leaderboardId, long score) {
            Long best = scores.get(leaderboardId);
            // Higher always wins here; real leaderboards can rank lower scores best.
            if (best == null || score > best) {
                scores.put(leaderboardId, score);
            }
            Log.i("GamesClient", "score " + score + " submitted to " + leaderboardId);
        }

        /** The intent that shows a leaderboard, naming it and its best score. */
        public synchronized Intent a(q client, String leaderboardId) {
            Intent intent = new Intent(ACTION_SHOW);
            intent.putExtra("leaderboard", leaderboardId);
            Long best = scores.get(leaderboardId);
            if (best != null) {
                intent.putExtra("score", best.longValue());
            }
            return intent;
        }
    }
}
