package com.alrilix.momo.newcall;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.alrilix.momo.R;

/**
 * The speed-match video call (call type "3") on the side that starts it: setCall opens it at once
 * and the screen sends the call itself. cl_speed is the matching panel shown until answered.
 */
public class GirlNewSpeedVideoActivity extends VideoActivity {
    TextView tv_nums, tv_back_home, tvLast, tvLastContent;
    ConstraintLayout clSpeed;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_girl_new_speed_video;
    }

    @Override
    protected void initData() {
        super.initData();
        signal(EventDto.Call_Come);
    }

    @Override
    protected void showState() {
        super.showState();
        show(clSpeed, !talking);
        tv_nums.setText(getString(R.string.call_room, bean.getAVRoomID()));
        tvLastContent.setText(remaining());
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back_home) hangUp();
        else super.onViewClicked(view);
    }
}
