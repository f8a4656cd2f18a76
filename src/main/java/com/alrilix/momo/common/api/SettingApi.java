package com.alrilix.momo.common.api;

/** Keys under which the settings' answers are kept (per host). */
public class SettingApi {
    private static final SettingApi INSTANCE = new SettingApi();

    public static SettingApi getInstance() {
        return INSTANCE;
    }

    public String GET_HOT_HEART_INFO(String host) {
        return host + HttpApi.Setting.HOT_HEART_INFO;
    }
}
