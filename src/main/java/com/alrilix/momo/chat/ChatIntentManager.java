package com.alrilix.momo.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.quatetia.ui.activity.DebugMiChatActivity;

/** Opens the chat. */
public class ChatIntentManager {

    /** The chat with a user (at least its userid); from outside a screen it opens a new task. */
    public static void navToMiChatActivity(Context context, OtherUserInfoReqParam user) {
        Intent intent = new Intent(context, DebugMiChatActivity.class).putExtra(DebugMiChatActivity.EXTRA_PERSONAL_INFO, user);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
