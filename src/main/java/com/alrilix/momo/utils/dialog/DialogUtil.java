/*
 * Builds and shows the first-run notice as a support-library AlertDialog whose title, message and
 * two buttons come from string resources. It hands the user's choice to a HideDialog.HideClose:
 * the positive button calls ok and the negative button calls close.
 */
package com.alrilix.momo.utils.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.alrilix.momo.R;

public class DialogUtil {

    /** The first-run notice: it can only be left through its two buttons. */
    public static void ShowHideDialog(Activity activity, final HideDialog.HideClose hideClose) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notice_title)
                .setMessage(R.string.notice_message)
                .setCancelable(false)
                .setPositiveButton(R.string.notice_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog dismisses itself after either button, so neither callback
                        // has to close it.
                        hideClose.ok();
                    }
                })
                .setNegativeButton(R.string.notice_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideClose.close();
                    }
                })
                .show();
    }
}
