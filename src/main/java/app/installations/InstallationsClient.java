/*
 * Fetches an installation id and a token, optionally forcing refresh, as Tasks.
 */
package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

public interface InstallationsClient {
    Task<String> getId();

    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
