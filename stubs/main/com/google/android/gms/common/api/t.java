// Stand-in for the connection-failure listener of the Google Play services API client (shipped as t).
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface t {
    void a(ConnectionResult result);
}
