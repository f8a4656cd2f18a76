package com.quatetia.entity;

/**
 * EventBus message: a type such as "user_info" or "refresh_follow_num", and its data.
 */
public class EventMessage {
    private String type;
    private String data;

    public EventMessage(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
