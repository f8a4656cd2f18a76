/*
 * Stand-in for the IM service's client (stubs/android). It keeps conversations in memory for the
 * logged-in user, answers sends on the main thread, and hands messages that arrive from the
 * network (deliver) to the registered message listeners on the main thread.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private final Random random = new Random();
    private String loginUser;
    private long seq;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Signs the user in; conversations of an earlier user are dropped. */
    public synchronized void login(String identifier) {
        if (identifier == null || !identifier.equals(loginUser)) conversations.clear();
        loginUser = identifier;
    }

    public synchronized void logout() {
        login(null);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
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

    synchronized void stamp(TIMConversation conversation, TIMMessage msg) {
        msg.seq = ++seq;
        msg.rand = random.nextInt(Integer.MAX_VALUE);
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.msgId = msg.seq + "-" + msg.rand;
        msg.conversation = conversation;
        conversation.messages.add(msg);
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
