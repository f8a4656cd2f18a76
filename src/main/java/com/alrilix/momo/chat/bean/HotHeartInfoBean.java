package com.alrilix.momo.chat.bean;

/** The payload of a hot-heart card: its text, picture and the page it opens. */
public class HotHeartInfoBean {
    public String heartInfo;
    public String imgUrl;
    public String webViewUrl;
}
