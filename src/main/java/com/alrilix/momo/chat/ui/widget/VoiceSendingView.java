package com.alrilix.momo.chat.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;

/** Shown while a voice message is recorded: the time so far and whether letting go cancels it. */
public class VoiceSendingView extends LinearLayout {
    public final TextView chronometer_timer;
    private final TextView hint;

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.transparent60);
        chronometer_timer = new TextView(context);
        chronometer_timer.setTextColor(Color.WHITE);
        chronometer_timer.setTextSize(24);
        hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        addView(chronometer_timer);
        addView(hint);
    }

    /** The time blinks while recording. */
    public void showRecording() {
        AlphaAnimation blink = new AlphaAnimation(1, 0.3f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        chronometer_timer.startAnimation(blink);
    }

    public void showCancel(boolean cancel) {
        hint.setText(cancel ? R.string.chat_release_send : R.string.chat_slide_cancel);
        hint.setBackgroundColor(cancel ? 0xFFE53935 : Color.TRANSPARENT);
    }

    public void release() {
        chronometer_timer.clearAnimation();
    }
}
