package com.alrilix.momo.golden_house.entry;

/** The golden-house cards sent in a chat: the opening card and the renewal card. */
public class HouseMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Card opening;
        private Card renew;

        public Card getOpening() {
            return opening;
        }

        public Card getRenew() {
            return renew;
        }
    }

    public static class Card {
        private String desc;
        private String img;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }
    }
}
