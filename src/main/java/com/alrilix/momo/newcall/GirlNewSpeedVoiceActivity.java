package com.alrilix.momo.newcall;

import android.view.View;
import android.widget.TextView;

import com.alrilix.momo.R;

/**
 * The speed-match voice call (call type "4") on the side that starts it: setCall opens it at once
 * and the screen sends the call itself. tv_exit hangs up, tv_out leaves telling the peer busy.
 */
public class GirlNewSpeedVoiceActivity extends VoiceActivity {
    TextView tv_exit, tv_out, tv_mute, tv_free_text, tv_free;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_girl_new_speed_voice;
    }

    @Override
    protected void initData() {
        super.initData();
        signal(EventDto.Call_Come);
    }

    @Override
    protected void showState() {
        super.showState();
        tv_mute.setSelected(engine.isMute());
        tv_free.setText(remaining());
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                hangUp();
                break;
            case R.id.tv_out:
                signal(EventDto.Call_Out);
                break;
            case R.id.tv_mute:
                mute();
                break;
            default:
                super.onViewClicked(view);
        }
    }
}
