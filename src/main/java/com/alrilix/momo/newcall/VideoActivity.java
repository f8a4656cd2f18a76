/*
 * Drives the video call screen from two flags, incoming and talking, plus the engine's speaker and
 * mute state. showState maps these to the status text, the timer and which buttons appear.
 * showPeer fills in the peer's name and head photo. talk adds the peer's and one's own video views
 * to the layout before handing on to the parent. onViewClicked maps each button id to a call
 * action, and subclasses extend it by handling their own ids and passing the rest here.
 */
package com.alrilix.momo.newcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.login.entity.UserSession;
import com.mm.framework.widget.CircleImageView;
import com.quatetia.entity.UserDetailsInfo;

/**
 * The video call (call type "2"). video_btn1..6 are the voice call's gift, hands-free, mute,
 * hang-up, answer and hang-up-one; once answered trtc_lay shows the peer and, small, oneself.
 */
public class VideoActivity extends CallActivity {
    ImageView videoBrg, videoHeadBrg, videoZoom;
    CircleImageView videoHead;
    TextView videoName, videoTxt, videoTime, videoBtn1, videoBtn2, videoBtn3, videoBtn4, videoBtn5, videoBtn6;
    TextView videoProgressTxt1, videoProgressTxt2;
    TRTCVideoLayoutManager mTRTCVideoLayout;
    SeekBar videoProgress1, videoProgress2;
    LinearLayout videoPlay1, videoPlay2;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    protected String action() {
        return MiChatApplication.VIDEO;
    }

    @Override
    protected void showState() {
        // talking is checked before incoming, so an answered incoming call shows call_talking
        // rather than the invitation.
        videoTxt.setText(talking ? R.string.call_talking : incoming ? R.string.call_invite_video : R.string.call_waiting);
        videoTime.setText(callTime());
        // Three cases: an incoming call not yet talking shows answer (btn5) and hang-up (btn4); an
        // outgoing one not talking shows only btn6; while talking, btn4 goes with the in-call
        // controls below.
        show(videoBtn5, incoming && !talking);
        show(videoBtn4, incoming || talking);
        show(videoBtn6, !incoming && !talking);
        for (View v : new View[]{videoTime, videoBtn1, videoBtn2, videoBtn3, videoZoom, mTRTCVideoLayout}) show(v, talking);
        videoBtn2.setSelected(engine.isSpeaker());
        videoBtn3.setSelected(engine.isMute());
    }

    @Override
    protected void showPeer(UserDetailsInfo info) {
        videoName.setText(info.getNickname());
        load(info.getHeadpho(), videoHead);
    }

    @Override
    protected void talk() {
        // Only while not yet talking, and before super.talk, so the peer's view and then one's own
        // are added on the first call.
        if (!talking) {
            mTRTCVideoLayout.addVideoView(peer);
            mTRTCVideoLayout.addVideoView(UserSession.getUserid());
        }
        super.talk();
    }

    public void onViewClicked(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.video_btn2:
                speaker();
                break;
            case R.id.video_btn3:
                mute();
                break;
            case R.id.video_btn4:
            case R.id.video_btn6:
                hangUp();
                break;
            case R.id.video_btn5:
                answer();
                break;
            case R.id.video_btn1:
                gift();
                break;
            case R.id.video_zoom:
                shrink(true);
                break;
        }
    }
}
