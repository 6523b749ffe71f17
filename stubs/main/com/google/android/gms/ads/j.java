// Stand-in for the AdMob interstitial ad (shipped as j): loading succeeds at once, and showing
// it only writes to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class j {
    public j(Context context) {
    }

    /** Requests an ad and runs the listener once it has loaded. */
    public void a(Runnable loaded) {
        Log.i("Ads", "interstitial loaded");
        loaded.run();
    }

    /** Shows the loaded ad. */
    public void b() {
        Log.i("Ads", "interstitial shown");
    }
}
