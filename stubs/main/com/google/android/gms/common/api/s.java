// Stand-in for the connection callbacks of the Google Play services API client (shipped as s).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface s {
    /** Connected. */
    void a(Bundle connectionHint);

    /** Connection suspended. */
    void a(int cause);
}
