package com.alrilix.momo.newcall;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrilix.billing.Billing;
import com.alrilix.engine.CallEngine;
import com.alrilix.momo.R;
import com.alrilix.momo.chat.entity.GiftsListsInfo;
import com.alrilix.momo.chat.ui.emoticons.SendGiftsViewPager;
import com.alrilix.momo.common.base.MichatBaseActivity;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.common.utils.GlideUtils;
import com.alrilix.momo.home.service.GiftsService;
import com.alrilix.momo.utils.TimeUtil;
import com.alrilix.momo.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatetia.base.APP_URL;
import com.quatetia.base.BaseResult;
import com.quatetia.base.OkHttpUtils;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.UserDetailsInfo;
import com.tencent.TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;

/**
 * What the call screens share. Extras: "number" 0 on the caller's screen, 1 on the called one's;
 * "value" the call's ChatSysBean as JSON. The caller waits in the room with a ring-back tone, the
 * called side rings and vibrates; once answered both are in the room and the call time counts up
 * to max_call_time. Signals go to the peer as ChatUilt custom messages. The peer's arrive as
 * EventDto posts (CallListener), and so do our own sent cancel, busy, refuse and end (Msglogic).
 */
public abstract class CallActivity extends MichatBaseActivity {
    /** Room of the open call; 0 while none is open. */
    static int room;

    LinearLayout mFloatView;
    protected ChatSysBean bean;
    protected boolean incoming, talking;
    protected String peer;
    protected int seconds;
    protected final CallEngine engine = CallEngine.getInstance();
    private boolean ringing;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showState();
            if (bean.getMax_call_time() > 0 && seconds >= bean.getMax_call_time()) signal(EventDto.Call_SysEnd);
            else handler.postDelayed(this, 1000);
        }
    };

    /** The action (ext) of this call's signals: VOICE or VIDEO. */
    protected abstract String action();

    /** Shows the state (waiting, ringing or talking), the call time and the switches. */
    protected abstract void showState();

    protected abstract void showPeer(UserDetailsInfo info);

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData() {
        incoming = getIntent().getIntExtra("number", 0) == 1;
        bean = new Gson().fromJson(getIntent().getStringExtra("value"), ChatSysBean.class);
        peer = incoming ? bean.getSends_id() : bean.getMeet_id();
        room = bean.getRoom_id();
    }

    @Override
    protected void initView() {
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shrink(false);
            }
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        if (!incoming) engine.enterRoom(bean.getRoom_id());
        ringing = true;
        MediaUtils.getInstance().StartPlay(this, R.raw.ring);
        if (incoming) VibratorUtils.Vibrate(this, new long[]{0, 800, 1200}, true);
        showState();
        new OkHttpUtils(this).post(APP_URL.GET_USER_INFO, Collections.<String, Object>singletonMap("userid", peer), new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean ok, String result, int errno) {
                if (!ok || isFinishing()) return;
                BaseResult<UserDetailsInfo> info = new Gson().fromJson(result, new TypeToken<BaseResult<UserDetailsInfo>>() { }.getType());
                showPeer(info.getData());
            }
        });
    }

    protected void load(String url, ImageView view) {
        GlideUtils.loadImageView(this, url, view);
    }

    /** Sends a signal of this call to the peer. */
    protected void signal(final int status) {
        bean.setStatus("" + status);
        ChatUilt.setMsgCustom(ChatUilt.getConversation(peer), this, bean.getCallType(), new Gson().toJson(bean), action(), new ChatUilt.OnImMsgClick() {
            @Override
            public void onSender(TIMMessage msg) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                // Msglogic posts no event for these two.
                if (status == EventDto.Call_Answer) talk();
                else if (status == EventDto.Call_SysEnd) close(R.string.call_time_up);
            }

            @Override
            public void onError(TIMMessage msg, int code, String errmsg) {
                ToastUtil.showShortToastCenter(errmsg);
                close(0);
            }
        });
    }

    protected void answer() {
        if (!incoming || talking) return;
        stopRing();
        engine.enterRoom(bean.getRoom_id());
        signal(EventDto.Call_Answer);
    }

    /** Ends the call: refuses it while it rings, cancels it while it waits. */
    protected void hangUp() {
        signal(talking ? EventDto.Call_End : incoming ? EventDto.Call_Refuse : EventDto.Call_Cancel);
    }

    protected void talk() {
        if (talking) return;
        talking = true;
        stopRing();
        handler.postDelayed(tick, 1000);
        showState();
    }

    protected void mute() {
        engine.setMute(!engine.isMute());
        showState();
    }

    protected void speaker() {
        engine.setSpeaker(!engine.isSpeaker());
        showState();
    }

    /** Shrinks the screen to the float view, or brings it back when the float is tapped. */
    protected void shrink(boolean small) {
        for (View v = mFloatView; ((View) v.getParent()).getId() != android.R.id.content; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) if (parent.getChildAt(i) != v) show(parent.getChildAt(i), !small);
        }
        show(mFloatView, small);
        if (!small) showState();
    }

    /** The chat's gift panel for the peer, in a dialog: gifts sent during the call. */
    protected void gift() {
        final SendGiftsViewPager panel = new SendGiftsViewPager(this, getSupportFragmentManager(), this);
        new GiftsService().getGiftsListByMode("0", AppConstants.GIFTMODE_TYPE_MESSAGE, peer, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo info) {
                if (isFinishing()) return;
                panel.addData(info, peer, AppConstants.IMMODE_TYPE_MESSAGE);
                Dialog dialog = new Dialog(CallActivity.this);
                dialog.setContentView(panel);
                dialog.show();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    /** The speed-match pay step: a paid match is answered. */
    protected void pay() {
        Billing.pay(new Billing.Callback() {
            @Override
            public void onResult(boolean paid) {
                if (paid) answer();
                else ToastUtil.showShortToastCenter(getString(R.string.call_unpaid));
            }
        });
    }

    protected String callTime() {
        return TimeUtil.get_minute_second_foramt(seconds);
    }

    protected String remaining() {
        return TimeUtil.get_minute_second_foramt((int) Math.max(0, bean.getMax_call_time() - seconds));
    }

    protected static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDto dto) {
        if (dto.getChatSysBean() == null || dto.getChatSysBean().getRoom_id() != bean.getRoom_id()) return;
        int code = dto.getCode();
        boolean mine = dto.getMessage() != null && dto.getMessage().isSelf();
        if (code == EventDto.Call_Answer) talk();
        else if (code == EventDto.Call_Cancel) close(mine ? 0 : R.string.call_cancelled);
        else if (code == EventDto.Call_Out) close(mine ? 0 : R.string.call_busy);
        else if (code == EventDto.Call_Refuse) close(mine ? 0 : R.string.call_refused);
        else if (code == EventDto.Call_End) close(mine ? 0 : R.string.call_ended);
        else if (code == EventDto.Call_SysEnd) close(R.string.call_time_up);
    }

    /** Leaves the call and the screen, telling why (a string id, or 0). */
    protected void close(int why) {
        if (isFinishing()) return;
        leave();
        if (why != 0) ToastUtil.showShortToastCenter(getString(why));
        finish();
    }

    private void leave() {
        stopRing();
        handler.removeCallbacks(tick);
        if (room == bean.getRoom_id()) room = 0;
        if (engine.getRoom() == bean.getRoom_id()) engine.exitRoom();
    }

    private void stopRing() {
        if (!ringing) return;
        ringing = false;
        MediaUtils.getInstance().StopPlay();
        VibratorUtils.stop(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        leave();
        super.onDestroy();
    }
}
