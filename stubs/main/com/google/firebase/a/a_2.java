// Stand-in for Firebase Analytics (shipped as a): events are written to the log.
package com.google.firebase.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class a_2 {
    private static a_2 instance;

    private a_2() {
    }

    /** The instance. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Logs an event with its parameters. */
    public void a(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name);
        // Null params throws here; real logEvent accepts null.
        for (String key : params.keySet()) {
            text.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i("Analytics", text.toString());
    }
}
