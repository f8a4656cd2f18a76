/*
 * Extends the video call screen with the speed-match parts: the room number, the remaining-time
 * text, the camera switch's state and a set of controls used before answering. showState runs the
 * parent's update first and then fills these in. showPeer likewise lets the parent fill in the
 * name and head photo, then adds the caller's head photo as the incoming background and their memo
 * text. Clicks on this screen's own views are handled here, and any other id falls through to the
 * parent's handler, so the inherited video buttons keep working.
 */
package com.alrilix.momo.newcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.kelin.banner.view.BannerView;
import com.quatetia.entity.UserDetailsInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * An arriving speed-match video call (call type "3"): the caller's picture and words over one's
 * own camera preview (video_view), answered, refused or paid for; tv_change switches the camera.
 */
public class NewSpeedVideoActivity extends VideoActivity {
    TextView tv_num, tvLast, tvLastContent, tv_change, iv_answer_q, tv_show, tv_show_contents, iv_answer, iv_reject2, iv_reject;
    TXCloudVideoView videoView;
    BannerView bannerView;
    ImageView iv_income_bg, iv_pay_speed;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_speed_video;
    }

    @Override
    protected void showState() {
        super.showState();
        tv_num.setText(getString(R.string.call_room, bean.getAVRoomID()));
        tvLastContent.setText(remaining());
        tv_change.setSelected(engine.isBackCamera());
        // The incoming background, both answer buttons, both reject buttons and the pay button get
        // !talking, the opposite flag to the in-call controls, which the parent passes talking.
        for (View v : new View[]{iv_income_bg, iv_answer, iv_answer_q, iv_reject, iv_reject2, iv_pay_speed}) show(v, !talking);
    }

    @Override
    protected void showPeer(UserDetailsInfo info) {
        super.showPeer(info);
        // The caller's head photo also serves as the full-screen incoming background, besides the
        // parent's round head view.
        load(info.getHeadpho(), iv_income_bg);
        tv_show_contents.setText(info.getMemotext());
    }

    @Override
    public void onViewClicked(View view) {
        // Two ids lead to answering and two to hanging up, so either button of each pair does the
        // same thing.
        switch (view.getId()) {
            case R.id.iv_answer:
            case R.id.iv_answer_q:
                answer();
                break;
            case R.id.iv_reject:
            case R.id.iv_reject2:
                hangUp();
                break;
            case R.id.tv_change:
                engine.switchCamera();
                // Re-runs showState so tv_change's selected state follows engine.isBackCamera
                // after the switch.
                showState();
                break;
            case R.id.iv_pay_speed:
                pay();
                break;
            default:
                super.onViewClicked(view);
        }
    }
}
