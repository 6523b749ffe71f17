// Stand-in for the builder of the Google Play services API client (shipped as r).
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class r {
    private final List<s> connectionCallbacks = new ArrayList<>();

    public r(Context context) {
    }

    /** Adds a connection callback. */
    public r a(s callback) {
        connectionCallbacks.add(callback);
        return this;
    }

    /** Adds a connection-failure listener; the stand-in never fails on its own. */
    public r a(t listener) {
        return this;
    }

    /** Adds an API or a scope by name. */
    public r a(String apiOrScope) {
        return this;
    }

    /** Builds the client. */
    public q b() {
        return new q(connectionCallbacks);
    }
}
