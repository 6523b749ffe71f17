// Stand-in for the Google Play services API client (shipped under the shortened name q).
// Connecting always succeeds at once and calls the connection callbacks back.
package com.google.android.gms.common.api;

import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class q {
    private final List<s> connectionCallbacks;
    private boolean connected;

    q(List<s> connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    /** Connects and tells every connection callback. */
    public void e() {
        // A second call notifies again; real connect() ignores it.
        connected = true;
        Log.i("GamesClient", "connected");
        for (s callback : connectionCallbacks) {
            callback.a((Bundle) null);
        }
    }

    /** Disconnects. */
    public void g() {
        connected = false;
        Log.i("GamesClient", "disconnected");
    }

    /** Whether the client is connected. */
    public boolean i() {
        return connected;
    }
}
