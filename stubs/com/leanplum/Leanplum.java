// Stand-in for the Leanplum SDK (not served): no-op start; only remembers what it was told, for logs.
package com.leanplum;

import android.content.Context;
import android.util.Log;

public final class Leanplum {

    private static final String TAG = "Leanplum";

    private static String appId;
    private static boolean trackingAllScreens;

    private Leanplum() {
    }

    public static void setAppIdForProductionMode(String appId, String accessKey) {
        // accessKey is dropped. The real SDK needs it together with the app id to authenticate
        // with its servers.
        Leanplum.appId = appId;
    }

    public static void trackAllAppScreens() {
        trackingAllScreens = true;
    }

    /** Nothing is contacted; the start is only noted. */
    public static void start(Context context) {
        Log.i(TAG, "Leanplum stand-in started (app id " + appId + ", all screens tracked: " + trackingAllScreens + ")");
    }
}
