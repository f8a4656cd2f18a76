/*
 * Value holder whose five fields are set once by the constructor and afterwards only read through
 * getters.
 */
package com.quatetia.entity;

/**
 * One saved conversation of the system-message list; dateLine is in milliseconds.
 */
public class MessageListBean {
    private String userId;
    private String picImage;
    private String nickName;
    private String msg;
    /**
     * Milliseconds, unlike the dateline strings of Trends and Release, which are seconds, so
     * comparing the two needs a factor of 1000.
     */
    private long dateLine;

    public MessageListBean(String userId, String picImage, String nickName, String msg, long dateLine) {
        this.userId = userId;
        this.picImage = picImage;
        this.nickName = nickName;
        this.msg = msg;
        this.dateLine = dateLine;
    }

    public String getUserId() {
        return userId;
    }

    public String getPicImage() {
        return picImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMsg() {
        return msg;
    }

    public long getDateLine() {
        return dateLine;
    }
}
