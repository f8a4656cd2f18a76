/*
 * Confirmation dialog built in code from a message, a checkbox and two buttons stacked vertically.
 * Callers attach listeners for send, cancel and the checkbox. Each button closes the dialog before
 * calling its listener. Toggling the checkbox writes the choice to the sys_setting preferences
 * before notifying, and this class only writes that stored flag.
 */
package com.alrilix.momo.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.utils.SPUtil;

/** Asks before sending a request for a photo; "don't ask again" is kept (sys_setting demandphoswitch). */
public class DemandPhoDialog extends Dialog {

    /**
     * Until setCommitOnclickListener is called the send button has no click listener at all, so
     * tapping it neither closes the dialog nor sends.
     */
    public interface onCommitOnclickListener {
        void onCommitClick();
    }

    public interface onCancleOnclickListener {
        void onCancleClick();
    }

    public interface onHintOnChangeListener {
        void onHintChange(boolean checked);
    }

    private final Button commit;
    private final Button cancel;
    private final CheckBox hint;

    public DemandPhoDialog(Context context) {
        super(context);
        // Padding is given in raw pixels, not dp, so its visible size changes with screen density.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView text = new TextView(context);
        text.setText(R.string.demand_pho_message);
        hint = new CheckBox(context);
        hint.setText(R.string.demand_pho_no_hint);
        commit = new Button(context);
        commit.setText(R.string.chat_send);
        cancel = new Button(context);
        cancel.setText(R.string.cancel);
        root.addView(text);
        root.addView(hint);
        root.addView(commit);
        root.addView(cancel);
        setContentView(root);
    }

    public void setCommitOnclickListener(final onCommitOnclickListener listener) {
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, whatever the listener then does.
                dismiss();
                listener.onCommitClick();
            }
        });
    }

    public void setCancleListener(final onCancleOnclickListener listener) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancleClick();
            }
        });
    }

    /**
     * The listener passed here is called on every change of the checkbox.
     */
    public void setHintOnclickListener(final onHintOnChangeListener listener) {
        hint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on each toggle, so unchecking again stores false; the value is saved
                // before the listener hears of it.
                new SPUtil("sys_setting").putBoolean("demandphoswitch", isChecked);
                listener.onHintChange(isChecked);
            }
        });
    }
}
