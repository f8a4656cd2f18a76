package com.alrilix.momo.call;

import android.content.Context;

import com.alrilix.momo.newcall.ChatUilt;

/** Starts calls from the chat (after the server's call check). */
public class CallIntentManager {

    /** A voice call of at most maxCallTime seconds. */
    public static void makeCallAudio(Context context, String userId, String userJson, int maxCallTime, int callType) {
        ChatUilt.setCall(context, userId, "1", maxCallTime);
    }

    /** A video call; callType 3 is a speed-match (pair) video call. */
    public static void makeCallVideo(Context context, String userId, String userJson, int maxCallTime, int callType) {
        ChatUilt.setCall(context, userId, callType == 3 ? "3" : "2", maxCallTime);
    }
}
