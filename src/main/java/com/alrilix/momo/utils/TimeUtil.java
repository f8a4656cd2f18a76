/*
 * Time helpers: the current time in milliseconds from the library's TimeUtils, and a count of
 * seconds written as minutes and seconds.
 */
package com.alrilix.momo.utils;

import com.quatetia.utils.TimeUtils;

import java.util.Locale;

public class TimeUtil {

    public static long getNowTimeMills() {
        return TimeUtils.getNowTimeMills();
    }

    /** Seconds as "mm:ss", e.g. 75 gives "01:15". */
    public static String get_minute_second_foramt(int seconds) {
        // Minutes are not capped at 59, so 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
