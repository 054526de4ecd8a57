// Stand-in for Firebase Crashlytics (not served): logs recorded exceptions.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Writes the exception to the log (a null one is ignored, as the real SDK does). */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        // Only writes to the log. Firebase Crashlytics instead stores the exception as a non-fatal
        // event and sends it with a later report.
        Log.e(TAG, "Non-fatal exception recorded", throwable);
    }
}
