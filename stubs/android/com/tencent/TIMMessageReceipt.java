/*
 * Stand-in for the IM service's client (stubs/android): a read receipt from a peer.
 */
package com.tencent;

public class TIMMessageReceipt {
    private final TIMConversation conversation;

    TIMMessageReceipt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** The conversation whose peer read the messages. */
    public TIMConversation getConversation() {
        return conversation;
    }
}
