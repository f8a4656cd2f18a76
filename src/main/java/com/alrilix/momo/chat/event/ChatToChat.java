package com.alrilix.momo.chat.event;

/** Asks to open the chat with another user (an avatar of the unread strip was tapped). */
public class ChatToChat {
    public final String userId;

    public ChatToChat(String userId) {
        this.userId = userId;
    }
}
