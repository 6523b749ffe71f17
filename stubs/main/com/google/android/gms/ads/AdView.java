// Stand-in for the AdMob banner view: an empty view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Real AdView extends ViewGroup, not View.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /** Resume. */
    public void a() {
        Log.i("Ads", "banner resumed");
    }

    /** Pause. */
    public void b() {
        Log.i("Ads", "banner paused");
    }

    /** Destroy. */
    public void c() {
        Log.i("Ads", "banner destroyed");
    }
}
