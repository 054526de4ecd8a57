// Stand-in for Firebase Installations (not served): the token result type the app names.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {

    /** The installation auth token. */
    public abstract String getToken();

    /** When the token stops being valid, in milliseconds since the epoch. */
    public abstract long getTokenExpirationTimestamp();
}
