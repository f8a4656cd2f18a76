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

    final TIMConversationType type;
    final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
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
}
