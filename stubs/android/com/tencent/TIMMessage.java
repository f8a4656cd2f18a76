/*
 * Stand-in for the IM service's client (stubs/android): a message, its parts and what the
 * service gave it when it was sent or arrived (id, sequence, random, time in seconds, sender).
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String msgId = "";
    long seq;
    long rand;
    long timestamp;
    String sender;
    boolean self;
    TIMConversation conversation;

    /** Adds a part; 0 when it was added. */
    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    /** Deletes the message from its conversation; false if it was in none. */
    public boolean remove() {
        return conversation != null && conversation.messages.remove(this);
    }

    public String getMsgId() {
        return msgId;
    }

    public long getSeq() {
        return seq;
    }

    public long getRand() {
        return rand;
    }

    public long timestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
