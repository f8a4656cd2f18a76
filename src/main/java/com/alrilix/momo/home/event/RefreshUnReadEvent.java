package com.alrilix.momo.home.event;

/** Asks the unread badges to count again. */
public class RefreshUnReadEvent {
    public enum UnReadType {
        CHAT_MSG
    }

    public final int num;
    public final UnReadType type;

    public RefreshUnReadEvent(int num, UnReadType type) {
        this.num = num;
        this.type = type;
    }
}
