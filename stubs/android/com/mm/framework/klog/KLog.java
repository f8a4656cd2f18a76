// Stand-in for the in-house framework's KLog (stubs/android): log lines through android.util.Log.
package com.mm.framework.klog;

import android.util.Log;

public class KLog {

    private static final String TAG = "KLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
