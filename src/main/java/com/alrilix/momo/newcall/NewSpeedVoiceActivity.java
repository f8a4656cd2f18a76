/*
 * Adds the room number, the remaining-time text and a pay button to the voice call screen;
 * showState runs the parent's update first, and any click other than the pay button falls through
 * to the parent's handler.
 */
package com.alrilix.momo.newcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilix.momo.R;

/** An arriving speed-match voice call (call type "4"), answered or paid for. */
public class NewSpeedVoiceActivity extends VoiceActivity {
    TextView tv_num, tvLastContent;
    ImageView iv_pay_speed;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_speed_voice;
    }

    @Override
    protected void showState() {
        super.showState();
        tv_num.setText(getString(R.string.call_room, bean.getAVRoomID()));
        tvLastContent.setText(remaining());
        // The pay button gets !talking, the opposite of the in-call controls.
        show(iv_pay_speed, !talking);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_pay_speed) pay();
        else super.onViewClicked(view);
    }
}
