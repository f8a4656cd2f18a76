package com.alrilix.momo.personal.service;

import android.app.Activity;

import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.api.SettingApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.golden_house.entry.HouseMessage;
import com.alrilix.momo.personal.UserIntentManager;
import com.alrilix.momo.personal.entity.Upgrade;
import com.alrilix.momo.personal.model.AllPopup;
import com.alrilix.momo.personal.model.SysParamBean;
import com.alrilix.momo.utils.AppUtil;
import com.alrilix.momo.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.framework.klog.KLog;

import java.util.Collections;
import java.util.Map;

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
        String version = AppUtil.getAppVersionName(MiChatApplication.getContext());
        HttpApi.post(HttpApi.Setting.UPGRADE_INFO, Collections.<String, Object>singletonMap("version", version), Upgrade.class, callback);
    }

    /**
     * Fetches the system parameters: kept as JSON in "michat_systemsetting" (read by the about
     * screen) and in AppConstants.sysParamBean (read by the chat); their "sys_setting" strings go
     * to the "sys_setting" file.
     */
    public void getSysParam() {
        HttpApi.post(HttpApi.Setting.GET_SYS_PARAM, null, new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                JsonObject data = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
                new SPUtil("michat_systemsetting").putString(HttpApi.Setting.GET_SYS_PARAM, data.toString());
                AppConstants.sysParamBean = SysParamBean.paseSysPamData(data.toString());
                SPUtil sysSetting = new SPUtil("sys_setting");
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sys_setting").entrySet()) {
                    sysSetting.putString(e.getKey(), e.getValue().getAsString());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                KLog.d(msg);
            }
        });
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
