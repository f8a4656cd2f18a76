/*
 * Stand-in for the billing service (stubs/android): no store is reached and nothing is charged;
 * every purchase answers unpaid, on the main thread. Only test code sets paid.
 */
package com.alrilix.billing;

import android.os.Handler;
import android.os.Looper;

public class Billing {
    public interface Callback {
        void onResult(boolean paid);
    }

    static boolean paid;

    public static void pay(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(paid);
            }
        });
    }
}
