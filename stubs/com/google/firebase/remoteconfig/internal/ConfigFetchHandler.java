// Stand-in for Firebase Remote Config (not served): the fetch constant the app's code reads.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {

    /** Default minimum interval between fetches, in seconds (12 hours); the name is the one the callers use. */
    public static final long j = 12L * 60L * 60L;

    private ConfigFetchHandler() {
    }
}
