/*
 * Stand-in for the IM service's client (stubs/android). It keeps conversations in memory for the
 * logged-in user, answers sends on the main thread, and hands what arrives from the network
 * (deliver: messages, deliverReceipt: read receipts, deliverRevoke: recalls) to the registered
 * listeners on the main thread.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMMessageReceiptListener receiptListener;
    private TIMMessageRevokedListener revokedListener;
    private String loginUser;
    private long seq;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Signs the user in (null: out); conversations of an earlier user are dropped. */
    public synchronized void login(String identifier) {
        if (identifier == null || !identifier.equals(loginUser)) conversations.clear();
        loginUser = identifier;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * The network side: a message that the peer sender sent to the logged-in user arrives. It is
     * kept in its conversation and handed to the listeners on the main thread.
     */
    public void deliver(final String sender, final TIMMessage msg) {
        post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessageListener> hearers;
                synchronized (TIMManager.this) {
                    msg.sender = sender;
                    msg.self = false;
                    stamp(getConversation(TIMConversationType.C2C, sender), msg);
                    hearers = new ArrayList<>(listeners);
                }
                for (TIMMessageListener listener : hearers) {
                    if (listener.onNewMessages(Collections.singletonList(msg))) break;
                }
            }
        });
    }

    public synchronized void setMessageReceiptListener(TIMMessageReceiptListener listener) {
        receiptListener = listener;
    }

    public synchronized void setMessageRevokedListener(TIMMessageRevokedListener listener) {
        revokedListener = listener;
    }

    /**
     * The network side: the peer read the logged-in user's messages. They are marked read and the
     * receipt goes to the receipt listener on the main thread.
     */
    public void deliverReceipt(final String peer) {
        post(new Runnable() {
            @Override
            public void run() {
                TIMMessageReceiptListener listener;
                TIMConversation conversation;
                synchronized (TIMManager.this) {
                    conversation = getConversation(TIMConversationType.C2C, peer);
                    for (TIMMessage msg : conversation.messages) if (msg.self) msg.read = true;
                    listener = receiptListener;
                }
                if (listener != null) listener.onRecvReceipt(Collections.singletonList(new TIMMessageReceipt(conversation)));
            }
        });
    }

    /**
     * The network side: the peer recalled one of its messages (by sequence and random). It leaves
     * the conversation and the revoke listener hears where it stood, on the main thread.
     */
    public void deliverRevoke(final String peer, final long seq, final long rand) {
        post(new Runnable() {
            @Override
            public void run() {
                TIMMessageRevokedListener listener;
                synchronized (TIMManager.this) {
                    TIMConversation conversation = getConversation(TIMConversationType.C2C, peer);
                    TIMMessage msg = conversation.find(false, seq, rand);
                    if (msg != null) conversation.messages.remove(msg);
                    listener = revokedListener;
                }
                if (listener != null) listener.onMessageRevoked(new TIMMessageLocator(peer, seq, rand));
            }
        });
    }

    synchronized void stamp(TIMConversation conversation, TIMMessage msg) {
        msg.seq = ++seq;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.conversation = conversation;
        conversation.messages.add(msg);
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
