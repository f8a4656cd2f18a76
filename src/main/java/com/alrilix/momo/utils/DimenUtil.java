/*
 * Converts dp to pixels and reads the screen size, both from the context's display metrics.
 */
package com.alrilix.momo.utils;

import android.content.Context;

public class DimenUtil {

    /** dp in pixels of the context's display, rounded. */
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5, and 27.5 plus 0.5 truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
