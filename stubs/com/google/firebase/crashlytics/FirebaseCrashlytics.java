// Stand-in for Firebase Crashlytics (not served): keeps recorded exceptions in memory and logs them.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Keeps the exception (a null one is ignored, as the real SDK does) and writes it to the log. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        synchronized (recorded) {
            recorded.add(throwable);
        }
        Log.e(TAG, "Non-fatal exception recorded", throwable);
    }

    /** Test hook: the exceptions recorded so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    /** Test hook: forgets every recorded exception. */
    public static void reset() {
        synchronized (INSTANCE.recorded) {
            INSTANCE.recorded.clear();
        }
    }
}
