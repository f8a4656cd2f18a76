package com.alrilix.momo.utils;

import android.os.PowerManager;

/** The wake lock that keeps the screen on during a call. */
public class ScreenManagerUtil {
    public static PowerManager.WakeLock mPowerWakeLock;
}
