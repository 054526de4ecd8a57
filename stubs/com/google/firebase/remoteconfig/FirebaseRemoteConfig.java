// Stand-in for Firebase Remote Config (not served): answers the app's defaults read from its XML resource; fetch/activate change nothing.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int pendingDefaultsResId = 0;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads the defaults from an XML resource of the form
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
     * The resource is read now if the application is already there, else on the first read.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        synchronized (this) {
            pendingDefaultsResId = resourceId;
            defaults.clear();
            loadPendingDefaults();
        }
        return Tasks.forResult(null);
    }

    /** Completes with no change: there is no server to fetch from. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so nothing is activated: completes with false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        // Nothing to keep: no update is ever pushed.
    }

    public String getString(String key) {
        String value = valueOf(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = valueOf(key);
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        if (TRUE.matcher(trimmed).matches()) {
            return true;
        }
        if (!FALSE.matcher(trimmed).matches()) {
            Log.w(TAG, "Value of '" + key + "' is not a boolean: " + value);
        }
        return false;
    }

    public long getLong(String key) {
        String value = valueOf(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "Value of '" + key + "' is not a long: " + value);
            return 0L;
        }
    }

    public double getDouble(String key) {
        String value = valueOf(key);
        if (value == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "Value of '" + key + "' is not a double: " + value);
            return 0.0;
        }
    }

    private String valueOf(String key) {
        synchronized (this) {
            loadPendingDefaults();
            // Only the defaults map is consulted. Firebase looks first in the activated fetched
            // values and falls back to defaults only when a key is absent there.
            return defaults.get(key);
        }
    }

    private void loadPendingDefaults() {
        if (pendingDefaultsResId == 0) {
            return;
        }
        Context context = currentApplication();
        if (context == null) {
            return;
        }
        int resId = pendingDefaultsResId;
        pendingDefaultsResId = 0;
        try {
            defaults.putAll(parseDefaults(context, resId));
        } catch (Exception e) {
            Log.e(TAG, "Could not read the defaults resource " + resId, e);
        }
    }

    private static Map<String, String> parseDefaults(Context context, int resId) throws Exception {
        Map<String, String> result = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resId);
        try {
            String key = null;
            String value = null;
            String tag = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        result.put(key.trim(), value == null ? "" : value);
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
        Log.d(TAG, String.format(Locale.ROOT, "Read %d default values", result.size()));
        return result;
    }

    /** The running application, found without being handed a Context (as the real SDK does through its init provider). */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
