/*
 * Sets a chat's background view to the same chat_bg colour resource for every user id.
 */
package com.alrilix.momo.utils;

import android.widget.ImageView;

import com.alrilix.momo.R;

/** The background of a chat. */
public class ChatPersonHead {

    public static void setChatBackground(String userId, ImageView background) {
        background.setImageResource(R.color.chat_bg);
    }
}
