package com.alrilix.momo.chat.service;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

/** The IM conversation with one peer. */
public class ChatService {
    private final TIMConversation conversation;

    public ChatService(String peer, TIMConversationType type) {
        conversation = TIMManager.getInstance().getConversation(type, peer);
    }

    /** Marks the peer's messages read; the peer gets a read receipt. */
    public void readMessages() {
        conversation.setReadMessage();
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        conversation.sendMessage(message, callBack);
    }
}
