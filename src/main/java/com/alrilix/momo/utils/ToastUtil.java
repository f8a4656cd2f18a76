/*
 * Shows toasts centred on the screen, short or long, with the text given directly or as a string
 * resource. Every public method passes to one private helper that builds, centres and shows the
 * toast.
 */
package com.alrilix.momo.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.alrilix.momo.app.MiChatApplication;

public class ToastUtil {

    private static void show(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShortToastCenter(String text) {
        // Uses the application context, for callers that have no activity at hand.
        show(MiChatApplication.getContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showShortToastCenter(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToastCenter(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToastCenter(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }
}
