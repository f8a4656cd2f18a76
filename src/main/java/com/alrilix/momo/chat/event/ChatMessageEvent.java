package com.alrilix.momo.chat.event;

import com.alrilix.momo.chat.entity.ChatMessage;

/** A chat message arrived (the global IM listener has stored it). */
public class ChatMessageEvent {
    private final ChatMessage chatMessage;

    public ChatMessageEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
