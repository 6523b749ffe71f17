// Stand-in for the games sign-in helpers (shipped as a): a failed connection or sign-in shows
// its message in a dialog; the stand-in has no resolution to start.
package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.q;

public final class a_2 {
    private a_2() {
    }

    /** Resolves a failed connection; returns whether a resolution was started. */
    public static boolean a(Activity activity, q client, ConnectionResult result, int requestCode, String message) {
        show(activity, message + " (" + result.errorCode + ")");
        return false;
    }

    /** Shows why a sign-in failed. */
    public static void a(Activity activity, int requestCode, int responseCode, int messageId) {
        show(activity, activity.getString(messageId));
    }

    private static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
    }
}
