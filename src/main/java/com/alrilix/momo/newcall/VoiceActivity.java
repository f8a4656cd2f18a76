/*
 * Drives the voice call screen the same way as the video call, from the incoming and talking flags
 * and the engine's mute and speaker state. showState sets the status text, the timer and the
 * visible buttons, showPeer shows the peer's name and head photo, and onViewClicked maps button
 * ids to call actions.
 */
package com.alrilix.momo.newcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.mm.framework.widget.CircleImageView;
import com.quatetia.entity.UserDetailsInfo;

/** The voice call (call type "1"). */
public class VoiceActivity extends CallActivity {
    CircleImageView voiceHead;
    TextView voiceName, voice_txt, voiceTime, voiceGift, voiceHands, voiceMute, voiceHangup, voiceAnswer, voiceHangupOne;
    ImageView voiceBrg, voiceZoom;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice;
    }

    @Override
    protected String action() {
        return MiChatApplication.VOICE;
    }

    @Override
    protected void showState() {
        voice_txt.setText(talking ? R.string.call_talking : incoming ? R.string.call_invite_voice : R.string.call_waiting);
        voiceTime.setText(callTime());
        // Before talking, an incoming call shows answer and hang-up, and an outgoing one only
        // hang-up-one; once talking, hang-up stays along with gift, hands-free, mute, zoom and the
        // timer.
        show(voiceAnswer, incoming && !talking);
        show(voiceHangup, incoming || talking);
        show(voiceHangupOne, !incoming && !talking);
        for (View v : new View[]{voiceTime, voiceGift, voiceHands, voiceMute, voiceZoom}) show(v, talking);
        voiceMute.setSelected(engine.isMute());
        voiceHands.setSelected(engine.isSpeaker());
    }

    @Override
    protected void showPeer(UserDetailsInfo info) {
        voiceName.setText(info.getNickname());
        load(info.getHeadpho(), voiceHead);
    }

    /**
     * Not marked as an override; subclasses override it and hand unknown ids back here, where
     * unlisted ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_answer:
                answer();
                break;
            case R.id.voice_hangup:
            case R.id.voice_hangup_one:
                hangUp();
                break;
            case R.id.voice_mute:
                mute();
                break;
            case R.id.voice_hands:
                speaker();
                break;
            case R.id.voice_gift:
                gift();
                break;
            case R.id.voice_zoom:
                shrink(true);
                break;
        }
    }
}
