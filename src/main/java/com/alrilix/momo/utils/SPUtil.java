/*
 * Reads and writes one named SharedPreferences file in private mode through the application
 * context. Each call looks the file up again by name, so an instance holds only that name. Writes
 * use apply, which saves to disk in the background.
 */
package com.alrilix.momo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrilix.momo.app.MiChatApplication;

/** One preferences file of the app, by name. */
public class SPUtil {
    private final String file;

    public SPUtil(String file) {
        this.file = file;
    }

    private SharedPreferences prefs() {
        return MiChatApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public String getString(String key) {
        // A missing key yields null.
        return getString(key, null);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
