package com.alrilix.momo.personal.service;

import android.app.Activity;

import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.api.SettingApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.golden_house.entry.HouseMessage;
import com.alrilix.momo.personal.UserIntentManager;
import com.alrilix.momo.personal.entity.Upgrade;
import com.alrilix.momo.personal.model.AllPopup;
import com.alrilix.momo.utils.SPUtil;
import com.google.gson.Gson;

import java.util.Collections;

/** The app's settings from the server: notices, the hot-heart pendant, upgrades, pop-ups. */
public class SettingService {

    /** The pop-ups of a cached answer; null when there is none. */
    public AllPopup.DataBean parseAllPopupBean(String json) {
        AllPopup popup = json == null ? null : new Gson().fromJson(json, AllPopup.class);
        return popup == null ? null : popup.data;
    }

    /** Shows a pop-up page over the screen. */
    public static void showPopup(Activity activity, String url, int time) {
        UserIntentManager.navToWebViewActivity("", "", url, activity);
    }

    /** The system notices: the answer's body, data a list of {content, url}. */
    public void getSYS_Notice(ReqCallback<String> callback) {
        HttpApi.post(HttpApi.Setting.SYS_NOTICE, null, callback);
    }

    /** The hot-heart pendant's settings; the answer is kept where the chat reads it. */
    public void getHotheart_info(final ReqCallback<String> callback) {
        HttpApi.post(HttpApi.Setting.HOT_HEART_INFO, null, new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                new SPUtil("michat_systemsetting").putString(SettingApi.getInstance().GET_HOT_HEART_INFO(MiChatApplication.HOST), body);
                callback.onSuccess(body);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    /** A release newer than this app's version, or null. */
    public void upGradeInfo(ReqCallback<Upgrade> callback) {
        String version;
        try {
            android.content.Context context = MiChatApplication.getContext();
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = null;
        }
        HttpApi.post(HttpApi.Setting.UPGRADE_INFO, Collections.<String, Object>singletonMap("version", version), Upgrade.class, callback);
    }

    /** The golden-house cards' texts. */
    public void getGhouseInfo(final ReqCallback<HouseMessage> callback) {
        HttpApi.post(HttpApi.Setting.GHOUSE_INFO, null, new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                callback.onSuccess(new Gson().fromJson(body, HouseMessage.class));
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }
}
