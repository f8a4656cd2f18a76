/*
 * Stand-in for the IM service's client (stubs/android): a message, its parts and what the
 * service gave it when it was sent or arrived (sequence, time in seconds, sender).
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TIMMessage {
    private static final Random RANDOM = new Random();
    private final List<TIMElem> elems = new ArrayList<>();
    /** Given when the message is made; the sequence and time when it is sent or arrives. */
    final long rand = RANDOM.nextInt(Integer.MAX_VALUE);
    final String msgId = Long.toString(System.nanoTime(), 36) + "-" + rand;
    long seq;
    long timestamp;
    String sender;
    boolean self;
    /** Read by the logged-in user (a message that arrived) or by the peer (one sent). */
    boolean read;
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
