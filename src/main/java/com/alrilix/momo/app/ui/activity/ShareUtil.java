package com.alrilix.momo.app.ui.activity;

import android.content.Context;
import com.quatetia.utils.SharedPreferencesUtil;

/**
 * App-wide flags in the preferences file "share_data"; values keep the type of the default
 * (get) or of the value (put): String, Integer, Boolean, Long or Float.
 */
public class ShareUtil {
    private static final String FILE = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferencesUtil.put(context.getSharedPreferences(FILE, Context.MODE_PRIVATE), key, value);
    }

    public static Object get(Context context, String key, Object defValue) {
        return SharedPreferencesUtil.get(context.getSharedPreferences(FILE, Context.MODE_PRIVATE), key, defValue);
    }
}
