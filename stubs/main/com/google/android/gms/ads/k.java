// Stand-in for the AdMob entry point (shipped as k).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class k {
    private k() {
    }

    /** Initialises ads for the app id. */
    public static void a(Context context, String appId) {
        Log.i("Ads", "initialised for " + appId);
    }
}
