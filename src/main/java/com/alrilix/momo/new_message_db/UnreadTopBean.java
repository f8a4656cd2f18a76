package com.alrilix.momo.new_message_db;

/** A conversation with unread messages, as the chat's unread strip shows it. */
public class UnreadTopBean {
    private final String userId;
    private final String userHead;
    private final int unReadNum;

    public UnreadTopBean(String userId, String userHead, int unReadNum) {
        this.userId = userId;
        this.userHead = userHead;
        this.unReadNum = unReadNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserHead() {
        return userHead;
    }

    public int getUnReadNum() {
        return unReadNum;
    }
}
