package com.alrilix.momo.home.entity;

import java.util.List;

/** Recent gifts sent in the app, newest first. */
public class GiftFloatBean {
    public List<Item> list;

    public static class Item {
        public String nickname;
        public String tonickname;
        public String giftname;
        public int count;
    }
}
