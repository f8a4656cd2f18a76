package com.alrilix.momo.personal.model;

import java.util.List;

/** The app's system parameters from the server. */
public class SysParamBean {
    public List<Offical> official_account;
    public List<Msg> MsgIcon;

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
