/*
 * Wraps the app's private preferences file, named after the package, to read and write boolean
 * flags. Each getInstance call builds a new wrapper over that same file, and putBoolean writes
 * through apply, so a read made right after a write already sees the new value.
 */
package com.jalrivia.resize.imagecrop.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    public static SharedPreferenceUtils sharedPreferenceUtils;

    private SharedPreferences sharedPreferences;

    private SharedPreferenceUtils(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtils getInstance(Context context) {
        // Returns a new wrapper on every call, so callers do not need to keep the instance.
        return new SharedPreferenceUtils(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // failed disk write is never reported to the caller.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
