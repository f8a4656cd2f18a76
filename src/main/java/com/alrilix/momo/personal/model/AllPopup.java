package com.alrilix.momo.personal.model;

/** Pop-up pages the server asks the app to show. */
public class AllPopup {
    public DataBean data;

    public static class DataBean {
        private ChatBean chat;

        public ChatBean getChat() {
            return chat;
        }

        /** The page shown over a chat. */
        public static class ChatBean {
            private String url;
            private int time;

            public String getUrl() {
                return url;
            }

            public int getTime() {
                return time;
            }
        }
    }
}
