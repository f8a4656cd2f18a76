/*
 * Each show closes the earlier dialog before making a new one, so at most one dialog is held at a
 * time.
 */
package com.alrilix.momo.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time, shown over the given screen until closeProgressDialog().
 */
public class ProgressDialogUtils {
    private static ProgressDialog dialog;

    public static void showProgressDialog2(Activity activity, String text) {
        showProgressDialog(activity, text);
    }

    public static void showProgressDialog(Context context, String text) {
        closeProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        // The back key cancels the dialog but a touch outside doesn't. A cancelled dialog stays in
        // the field until closeProgressDialog clears it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void closeProgressDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
