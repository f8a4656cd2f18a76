/*
 * Builds an AlertDialog from one Upgrade. The version is the title and the content is the message,
 * and the positive button hands the url to whatever app handles ACTION_VIEW. The Upgrade is given
 * at construction and is read only when the dialog is created.
 */
package com.alrilix.momo.personal.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.alrilix.momo.R;
import com.alrilix.momo.personal.entity.Upgrade;

/** Tells of a newer release; "upgrade" opens its download page. */
public class UpGradeDialog extends DialogFragment {
    private final Upgrade upgrade;

    public UpGradeDialog(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    /**
     * Shows under the fixed tag "upgrade", so the fragment manager can find the dialog by that
     * tag.
     */
    public void show(FragmentManager manager) {
        show(manager, "upgrade");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Either button closes the dialog by itself, so cancel needs no listener.
        return new AlertDialog.Builder(getActivity()).setTitle(upgrade.version).setMessage(upgrade.content)
                .setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.url)));
                    }
                })
                .setNegativeButton(R.string.cancel, null).create();
    }
}
