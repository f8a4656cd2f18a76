package com.alrilix.momo.home.event;

/** Asks the unread badges to count again. */
public class RefreshUnReadEvent {
    public enum UnReadType {
        CHAT_MSG
    }

    public RefreshUnReadEvent(int num, UnReadType type) {
    }
}
