// Stand-in for the Leanplum SDK (not served): follows activity lifecycles to know the current activity.
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LeanplumActivityHelper {

    private static Activity currentActivity;
    private static Application registeredWith;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    };

    /** Registers once per application (a new application, as in a new test, replaces the old one). */
    public static synchronized void enableLifecycleCallbacks(Application app) {
        if (registeredWith == app) {
            return;
        }
        if (registeredWith != null) {
            registeredWith.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        currentActivity = null;
        registeredWith = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /** The resumed activity, or null. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
