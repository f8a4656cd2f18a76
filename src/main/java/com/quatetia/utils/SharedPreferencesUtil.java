package com.quatetia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrilix.momo.app.MiChatApplication;

/**
 * Key-value store over the preferences file named in {@link #getInstance}. Values keep their
 * type: String, Integer, Boolean, Long or Float, as given to putData.
 */
public class SharedPreferencesUtil {
    private static String fileName;
    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance(Context context, String name) {
        fileName = name;
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return MiChatApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putData(String key, Object value) {
        put(prefs(), key, value);
    }

    public static Object getData(String key, Object defValue) {
        return get(prefs(), key, defValue);
    }

    /** Stores a value in a preferences file under its own type. */
    public static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    /** Reads a value of the default's type from a preferences file. */
    public static Object get(SharedPreferences sp, String key, Object defValue) {
        if (defValue instanceof Integer) return sp.getInt(key, (Integer) defValue);
        if (defValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Long) return sp.getLong(key, (Long) defValue);
        if (defValue instanceof Float) return sp.getFloat(key, (Float) defValue);
        return sp.getString(key, (String) defValue);
    }
}
