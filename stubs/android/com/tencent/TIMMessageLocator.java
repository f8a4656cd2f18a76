/*
 * Stand-in for the IM service's client (stubs/android): where a message stands in its conversation.
 */
package com.tencent;

public class TIMMessageLocator {
    private final String conversationId;
    private final long seq;
    private final long rand;

    TIMMessageLocator(String conversationId, long seq, long rand) {
        this.conversationId = conversationId;
        this.seq = seq;
        this.rand = rand;
    }

    /** The peer of the conversation. */
    public String getConversationId() {
        return conversationId;
    }

    public long getSeq() {
        return seq;
    }

    public long getRand() {
        return rand;
    }
}
