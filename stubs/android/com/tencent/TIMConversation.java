/*
 * Stand-in for the IM service's client (stubs/android): a conversation with one peer, keeping
 * its messages in memory. Sends are answered asynchronously on the main thread.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    /** Error code of a send made before the client logged in. */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    /** Error code of a recall of a message the conversation doesn't hold. */
    public static final int ERR_NO_MESSAGE = 6223;

    final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        final String user = manager.getLoginUser();
        manager.post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                msg.sender = user;
                msg.self = true;
                manager.stamp(TIMConversation.this, msg);
                callBack.onSuccess(msg);
            }
        });
    }

    /** Marks the peer's messages read (the peer gets a read receipt). */
    public void setReadMessage() {
        synchronized (TIMManager.getInstance()) {
            for (TIMMessage msg : messages) if (!msg.self) msg.read = true;
        }
    }

    /** Recalls one's own sent message (by sequence and random); answered on the main thread. */
    public void revokeMessage(final long seq, final long rand, final TIMValueCallBack<TIMMessage> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        manager.post(new Runnable() {
            @Override
            public void run() {
                TIMMessage msg;
                synchronized (manager) {
                    msg = manager.getLoginUser() == null ? null : find(true, seq, rand);
                    if (msg != null) messages.remove(msg);
                }
                if (manager.getLoginUser() == null) callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                else if (msg == null) callBack.onError(ERR_NO_MESSAGE, "no such message");
                else callBack.onSuccess(msg);
            }
        });
    }

    TIMMessage find(boolean self, long seq, long rand) {
        for (TIMMessage msg : messages) if (msg.self == self && msg.seq == seq && msg.rand == rand) return msg;
        return null;
    }
}
