/*
 * Greeting dialog built in code: the user's avatar loaded with Glide, a title naming them, an
 * editable preset greeting, and send and cancel buttons. Send trims the text and ignores a blank
 * one. Otherwise it stores a minimal profile when the local store has none, then sends the text
 * through SendMessage. Finally it shows a toast and closes.
 */
package com.alrilix.momo.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.db.OtherUserInfoDB;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.message.SendMessage;
import com.alrilix.momo.utils.ToastUtil;
import com.bumptech.glide.Glide;

/** Says hello to a user: the greeting (editable) goes to them as a chat message. */
public class SayHellowDialog extends Dialog {

    /** @param type callers pass 0 (a text greeting) */
    public SayHellowDialog(Context context, int type, final String userid, final String nickname, final String headpho) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        ImageView head = new ImageView(context);
        Glide.with(context).load(headpho).into(head);
        TextView title = new TextView(context);
        title.setText(context.getString(R.string.say_hello_to, nickname));
        final EditText text = new EditText(context);
        text.setText(R.string.say_hello_text);
        Button send = new Button(context);
        send.setText(R.string.chat_send);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        // The avatar is fixed at 120 by 120 raw pixels.
        root.addView(head, new LinearLayout.LayoutParams(120, 120));
        root.addView(title);
        root.addView(text);
        root.addView(send);
        root.addView(cancel);
        setContentView(root);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String greeting = text.getText().toString().trim();
                // Whitespace-only input trims to empty, so the dialog stays open and nothing is
                // sent.
                if (greeting.isEmpty()) return;
                // The conversation list names the user from the local store until their profile is fetched.
                if (OtherUserInfoDB.queryOtherUserInfo(userid) == null) {
                    // The stub holds only id, nickname and avatar; it is saved only when no row
                    // exists, so an existing fuller profile is never overwritten here.
                    OtherUserInfoReqParam user = new OtherUserInfoReqParam();
                    user.userid = userid;
                    user.nickname = nickname;
                    user.headpho = headpho;
                    OtherUserInfoDB.save(user);
                }
                // Sending comes before the toast and dismiss, and no result is waited for, so the
                // dialog closes right after the call returns.
                SendMessage.getInstance().sendTextMsg(userid, greeting);
                ToastUtil.showShortToastCenter(getContext(), R.string.say_hello_sent);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
