package com.alrilix.momo.utils;

public class CheckValidUtil {
    /** The words of a message that tells of a new version. */
    private static final String UPGRADE = "版本更新";

    /** Whether a message's text tells of a new version of the app. */
    public static boolean isUpgradeInfo(String text) {
        return text != null && text.contains(UPGRADE);
    }
}
