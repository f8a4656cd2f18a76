/*
 * Forwards each headset plug broadcast it receives to the callback as the intent's integer
 * "state".
 */
package com.alrilix.momo.chat.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrilix.momo.chat.event.HeadsetCallback;

/** Hears a wired headset plugged in or out (HEADSET_PLUG's "state"). */
public class HeadsetReceiver extends BroadcastReceiver {
    private final HeadsetCallback callback;

    public HeadsetReceiver(HeadsetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without "state" is reported as 0, the same as unplugged.
        callback.setMode(intent.getIntExtra("state", 0));
    }
}
