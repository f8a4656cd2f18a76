/*
 * A single string check where a string of only spaces, such as " ", still counts as not empty.
 */
package com.alrilix.momo.utils;

public class StringUtil {

    /** Null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
