package com.alrilix.momo.app;

import android.app.Application;
import android.content.Context;

import com.alrilix.momo.login.entity.UserSession;
import com.quatetia.base.APP_URL;
import com.tencent.TIMManager;

public class MiChatApplication extends Application {
    /** System property that points the API host at another server, e.g. "http://127.0.0.1:8080/". */
    public static final String HOST_PROPERTY = "momo.api";

    /** The API host every HTTP client of the app reads. */
    public static String HOST = APP_URL.BASE_URL;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        HOST = System.getProperty(HOST_PROPERTY, APP_URL.BASE_URL);
        TIMManager.getInstance().login(UserSession.getToken() == null ? null : UserSession.getUserid());
    }

    public static Context getContext() {
        return context;
    }
}
