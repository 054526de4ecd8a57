// Stand-in for Amplify's RxJava bindings (not served): plugin registration and the Auth category, backed by UserPoolStandIn.
package com.amplifyframework.rx;

import android.content.Context;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;

public final class RxAmplify {

    public static final RxAuthCategory Auth = new RxAuthCategory();

    private RxAmplify() {
    }

    public static synchronized void addPlugin(AWSCognitoAuthPlugin plugin) {
        if (plugin == null) {
            throw new NullPointerException("plugin");
        }
        // Nothing to keep: the Auth category always answers through UserPoolStandIn.
    }

    /** Nothing to read (there is no amplifyconfiguration here); calling it again is harmless. */
    public static synchronized void configure(Context context) {
        // Amplify itself reads its configuration file here and throws when configured twice, while
        // this stub keeps nothing and only rejects a null context.
        if (context == null) {
            throw new NullPointerException("context");
        }
    }
}
