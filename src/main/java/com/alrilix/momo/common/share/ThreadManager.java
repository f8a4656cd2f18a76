package com.alrilix.momo.common.share;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/** Runs work later on the main thread. */
public class ThreadManager {

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** Posts event on the default EventBus after the delay. */
    public static void postEventDelayed(Object event, long delayMillis) {
        postDelayed(() -> EventBus.getDefault().post(event), delayMillis);
    }
}
