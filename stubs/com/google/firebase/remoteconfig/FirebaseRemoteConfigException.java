// Stand-in for Firebase Remote Config (not served): the error handed to update listeners.
package com.google.firebase.remoteconfig;

/**
 * This extends Exception directly and carries no error code, unlike Firebase's class, which
 * extends FirebaseException and has getCode().
 */
public class FirebaseRemoteConfigException extends Exception {

    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
