package com.alrilix.momo.login.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrilix.momo.app.MiChatApplication;
import com.tencent.TIMManager;

/**
 * The logged-in session, kept across starts: the token the server gave and the user's id. The
 * IM client is signed in as that user.
 */
public class UserSession {
    private static final String FILE = "user_session";

    private static SharedPreferences prefs() {
        return MiChatApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void save(String token, String userid) {
        prefs().edit().putString("token", token).putString("userid", userid).apply();
        TIMManager.getInstance().login(userid);
    }

    public static String getToken() {
        return prefs().getString("token", null);
    }

    public static String getUserid() {
        return prefs().getString("userid", "");
    }
}
