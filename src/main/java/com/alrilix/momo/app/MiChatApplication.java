package com.alrilix.momo.app;

import android.app.Application;
import android.content.Context;

import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.login.entity.UserSession;
import com.alrilix.momo.message.ChatMessageListener;
import com.alrilix.momo.new_message_db.UnreadTopBean;
import com.alrilix.momo.newcall.CallListener;
import com.alrilix.momo.personal.service.SettingService;
import com.quatetia.base.APP_URL;
import com.tencent.TIMManager;

import java.util.List;

public class MiChatApplication extends Application {
    /** System property that points the API host at another server, e.g. "http://127.0.0.1:8080/". */
    public static final String HOST_PROPERTY = "momo.api";

    /** The API host every HTTP client of the app reads. */
    public static String HOST = APP_URL.BASE_URL;

    /** Actions of the app's custom IM messages (the element's ext); a call's is its call type. */
    public static final String HEART = "heart", GIFT = "gift", SAYHI = "sayhi", SYSTEM = "system",
            DYNAMIC = "dynamic", BALANCE = "balance", VOICE = "1", VIDEO = "2";

    /** Up to three conversations with unread messages (ChatMessageListener keeps them). */
    public static List<UnreadTopBean> unReadUserTopListBeanList;

    /** Whether to ask for the auto-start permission; the about screen turns it off. */
    public static boolean needAutoStartPermission = true;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        HOST = HttpApi.YUEPAOHOST = HttpApi.BASE_URL = System.getProperty(HOST_PROPERTY, APP_URL.BASE_URL);
        UserSession.signIn();
        Foreground.init(this);
        TIMManager.getInstance().addMessageListener(CallListener.INSTANCE);
        ChatMessageListener.register();
        new SettingService().getSysParam();
    }

    public static Context getContext() {
        return context;
    }
}
