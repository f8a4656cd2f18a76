package com.alrilix.momo.chat.entity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Gifts and red packets that can be sent to a user, the sender's balance, and whether the user limits content (no calls). */
public class GiftsListsInfo {
    public boolean contentLimitation;
    public String money;
    public List<Gift> gifts = new ArrayList<>();
    public List<Gift> redpackets = new ArrayList<>();

    public static class Gift {
        public String id;
        public String name;
        public String price;
        public String url;
        public String anim_type;
    }

    /** The lists of a server answer; null when it holds none. */
    public static GiftsListsInfo PaseJsonData(String body) {
        try {
            return new Gson().fromJson(new JsonParser().parse(body).getAsJsonObject().get("data"), GiftsListsInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
