package com.alrilix.momo.utils;

/** The length of the call that just ended, shown in the chat's call record. */
public class sendCustomCallRecordUtils {
    public static String timeStr = "0";
}
