package com.alrilix.momo.chat;

import android.content.Context;
import android.content.Intent;

import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.quatetia.ui.activity.DebugMiChatActivity;

/** Opens the chat. */
public class ChatIntentManager {

    /** The chat with a user (at least its userid). */
    public static void navToMiChatActivity(Context context, OtherUserInfoReqParam user) {
        context.startActivity(new Intent(context, DebugMiChatActivity.class).putExtra(DebugMiChatActivity.EXTRA_PERSONAL_INFO, user));
    }
}
