package com.alrilix.momo.utils;

import com.google.gson.Gson;

public class GsonUtil {

    /** The JSON as the class; null when it isn't valid JSON. */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
