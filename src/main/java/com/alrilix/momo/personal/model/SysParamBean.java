package com.alrilix.momo.personal.model;

import com.google.gson.Gson;

import java.util.List;

/** The app's system parameters from the server. */
public class SysParamBean {
    public List<Offical> official_account;
    public List<Msg> MsgIcon;
    public Config config;

    /** The parameters kept as JSON; null when there are none or they don't parse. */
    public static SysParamBean paseSysPamData(String json) {
        try {
            return new Gson().fromJson(json, SysParamBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static class Config {
        /** The customer service's WeChat accounts. */
        public List<String> customer_service_wx;
    }

    /** An official account (its chats hide follow and call controls). */
    public static class Offical {
        private String userid;

        public String getUserId() {
            return userid;
        }
    }

    /** Whether one of the chat's bottom icons shows (1). */
    public static class Msg {
        private int show;

        public int getShow() {
            return show;
        }
    }
}
