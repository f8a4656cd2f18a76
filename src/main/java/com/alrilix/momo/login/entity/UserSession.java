package com.alrilix.momo.login.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.personal.model.PersonalInfo;
import com.google.gson.Gson;
import com.quatetia.entity.UserInfo;
import com.quatetia.utils.SharedPreferencesUtil;
import com.tencent.TIMManager;

/**
 * The logged-in session, kept across starts: the token the server gave, the user's id and sex.
 * The IM client is signed in as that user.
 */
public class UserSession {
    private static final String FILE = "user_session";

    private static SharedPreferences prefs() {
        return MiChatApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void save(String token, String userid, String sex) {
        prefs().edit().putString("token", token).putString("userid", userid).putString("sex", sex).apply();
        signIn();
    }

    /** Makes the saved session the app's user: AppConstants.SELF_ID/SELF_SEX and the IM client. */
    public static void signIn() {
        AppConstants.SELF_ID = getUserid();
        AppConstants.SELF_SEX = prefs().getString("sex", "");
        TIMManager.getInstance().login(getToken() == null ? null : getUserid());
    }

    /** Ends the session; signIn() then makes nobody the app's user and signs the IM client out. */
    public static void clear() {
        prefs().edit().clear().apply();
        signIn();
    }

    public static String getToken() {
        return prefs().getString("token", null);
    }

    public static String getUserid() {
        return prefs().getString("userid", "");
    }

    /** The user's id and head picture (from the cached own profile, "user_info"). */
    public static PersonalInfo getPersonalInfo() {
        PersonalInfo info = new PersonalInfo();
        info.userid = getUserid();
        UserInfo me = new Gson().fromJson((String) SharedPreferencesUtil.getData("user_info", ""), UserInfo.class);
        if (me != null) info.headpho = me.getHeadpho();
        return info;
    }
}
