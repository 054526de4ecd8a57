// Stand-in for Amplify's RxJava bindings (not served): plugin registration and the Auth category, backed by UserPoolStandIn.
package com.amplifyframework.rx;

import android.content.Context;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;

public final class RxAmplify {

    public static final RxAuthCategory Auth = new RxAuthCategory();

    private static AWSCognitoAuthPlugin authPlugin;
    private static boolean configured;

    private RxAmplify() {
    }

    public static synchronized void addPlugin(AWSCognitoAuthPlugin plugin) {
        if (plugin == null) {
            throw new NullPointerException("plugin");
        }
        authPlugin = plugin;
    }

    /** Nothing to read (there is no amplifyconfiguration here); calling it again is harmless. */
    public static synchronized void configure(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        configured = true;
    }

    /** Test hook: whether configure ran with an auth plugin added. */
    public static synchronized boolean isConfiguredWithAuth() {
        return configured && authPlugin != null;
    }
}
