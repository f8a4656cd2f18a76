/*
 * Drives the call screens under Robolectric, both as caller through ChatUilt.setCall and as callee
 * through IM custom messages that peer() delivers in the other side's name. Each test opens the
 * screen the app itself started with open(), taps its views and then reads shared state. That
 * state is the CallEngine singleton, the ring tone shadow, the vibrator, toasts and the codes this
 * side posted on EventBus. listen() must run before any ring player is created, because it
 * registers the tone's media info and the listener that fills tone. closeAll() unregisters the
 * subscriber and tears down every opened screen.
 */
package com.alrilix.momo.newcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alrilix.engine.CallEngine;
import com.alrilix.momo.AppTest;
import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.chat.ui.emoticons.SendGiftsViewPager;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.google.gson.Gson;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class CallTest extends AppTest {
    /** Every EventDto posted: the open call screen's signals. */
    public static class Posts {
        /**
         * Events in the order they were posted; ChatUiltTest also reads this list directly.
         */
        final List<EventDto> list = new ArrayList<>();

        @Subscribe
        public void on(EventDto dto) {
            list.add(dto);
        }

        /** Code of the last signal this side sent, or null. */
        Integer sent() {
            // Scans from the end so that the newest signal this side sent wins; entries whose
            // message is not isSelf are passed over.
            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getMessage().isSelf()) return list.get(i).getCode();
            return null;
        }
    }

    /**
     * One subscriber per test instance, registered in listen() and unregistered in closeAll().
     */
    private final Posts posts = new Posts();
    /**
     * Every controller open() builds is kept here so that closeAll() can take its activity through
     * pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The engine is shared by all screens; the tests read the room, mute, speaker and camera state
     * from it.
     */
    private final CallEngine engine = CallEngine.getInstance();
    /** The last ring tone player made; Robolectric's player is told the tone's length. */
    private ShadowMediaPlayer tone;

    @Before
    public void listen() {
        EventBus.getDefault().register(posts);
        // The ring resource is addressed by package name and raw id, so the shadow player can
        // match the data source the app sets. MediaInfo(1000, 0) gives the tone a length of 1000
        // ms and no preparation delay.
        String ring = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ring), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each new shadow player replaces tone, so tone is the last one made; ringing() needs at
        // least one player to exist.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> tone = shadow);
    }

    @After
    public void closeAll() {
        EventBus.getDefault().unregister(posts);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Opens the screen the app has just started, as the system would. */
    private <T extends Activity> T open(Class<T> screen) {
        // A one-slot array lets the lambda keep the intent it polled. getNextStartedActivity hands
        // out each started intent once, so the intent that ended the wait is the one used here.
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        // Building from the app's own intent carries its extras, such as the call bean, into the
        // screen. setup() runs the lifecycle up to resumed.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent[0]).setup();
        opened.add(c);
        return c.get();
    }

    private static void click(View view) {
        // performClick works on hidden views too, so the tap is refused unless the view is
        // actually shown.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The peer's side sends this call's bean with a status. */
    private static void peer(String from, String action, ChatSysBean bean, int status) {
        // The message mirrors what a call signal carries: ext holds the action, data holds the
        // bean as JSON with the new status, and desc holds the call type.
        bean.setStatus("" + status);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setExt(action.getBytes());
        elem.setData(new Gson().toJson(bean).getBytes());
        elem.setDesc(bean.getCallType());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().deliver(from, msg);
        // Idling the main looper lets the app's handlers react before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sender fields hold the caller and meet_id holds the callee; the room goes in both as a
     * number and as a string.
     */
    private static ChatSysBean call(String from, String to, String type, int room, long max) {
        ChatSysBean bean = new ChatSysBean();
        bean.setSends_id(from);
        bean.setSender(from);
        bean.setMeet_id(to);
        bean.setCallType(type);
        bean.setUserAction(129);
        bean.setRoom_id(room);
        bean.setAVRoomID("" + room);
        bean.setMax_call_time(max);
        return bean;
    }

    private boolean ringing() {
        // Only a started player counts, so a paused, stopped or released tone reads as silent.
        return tone.getState() == ShadowMediaPlayer.State.STARTED;
    }

    private static boolean vibrating() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).isVibrating();
    }

    @Test
    public void voiceCallRingsIsAnsweredMutedShrunkAndHungUp() {
        // As 10002 calling 10001 with type "1", the app starts the voice screen. The caller never
        // sees the answer button.
        login("10002");
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), "10001", "1", 60);
        VoiceActivity a = open(VoiceActivity.class);
        assertTrue(ringing());
        assertEquals(a.bean.getRoom_id(), engine.getRoom());
        assertEquals(a.getString(R.string.call_waiting), a.voice_txt.getText().toString());
        assertEquals(View.GONE, a.voiceAnswer.getVisibility());

        // The peer's answer switches the screen into talking and stops the ring without any tap
        // here.
        peer("10001", MiChatApplication.VOICE, a.bean, EventDto.Call_Answer);
        assertTrue(a.talking);
        assertFalse(ringing());
        click(a.voiceMute);
        assertTrue(engine.isMute());
        assertTrue(a.voiceMute.isSelected());
        click(a.voiceHands);
        assertTrue(engine.isSpeaker());
        // Two seconds on the looper's clock advance the call timer from 00:00 to 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", a.voiceTime.getText().toString());

        // Zooming swaps the full call view, found here through the avatar's parent, for the
        // floating view; tapping the floating view swaps them back.
        click(a.voiceZoom);
        assertEquals(View.VISIBLE, a.mFloatView.getVisibility());
        assertEquals(View.GONE, ((View) a.voiceHead.getParent()).getVisibility());
        click(a.mFloatView);
        assertEquals(View.GONE, a.mFloatView.getVisibility());

        // Hanging up sends Call_End and resets the engine's room to 0.
        click(a.voiceHangup);
        await(a::isFinishing);
        assertEquals(EventDto.Call_End, (int) posts.sent());
        assertEquals(0, engine.getRoom());
    }

    @Test
    public void aSecondRingReleasesTheFirst() {
        // Starting a second ring releases the first player, which reaches END, and StopPlay
        // releases the current one as well.
        MediaUtils.getInstance().StartPlay(RuntimeEnvironment.getApplication(), R.raw.ring);
        ShadowMediaPlayer first = tone;
        MediaUtils.getInstance().StartPlay(RuntimeEnvironment.getApplication(), R.raw.ring);
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        MediaUtils.getInstance().StopPlay();
        assertEquals(ShadowMediaPlayer.State.END, tone.getState());
    }

    @Test
    public void videoCallArrivesRingsIsAnsweredMutedAndEndedByThePeer() {
        login("10001");
        ChatSysBean bean = call("10002", "10001", "2", 4321, 60);
        // An incoming Call_Come with type "2" opens the video screen, which both rings and
        // vibrates. videoBtn6 is hidden on the callee side.
        peer("10002", MiChatApplication.VIDEO, bean, EventDto.Call_Come);
        VideoActivity a = open(VideoActivity.class);
        assertTrue(ringing() && vibrating());
        assertEquals(View.GONE, a.videoBtn6.getVisibility());

        // videoBtn5 answers: ringing and vibration stop, the engine joins room 4321, and the
        // layout holds two child views.
        click(a.videoBtn5);
        await(() -> a.talking);
        assertFalse(ringing() || vibrating());
        assertEquals(4321, engine.getRoom());
        assertEquals(2, a.mTRTCVideoLayout.getChildCount());
        click(a.videoBtn3);
        assertTrue(engine.isMute());
        click(a.videoBtn2);
        assertTrue(engine.isSpeaker());

        // The peer ending the call closes the screen at once and shows its hang-up toast.
        peer("10002", MiChatApplication.VIDEO, bean, EventDto.Call_End);
        assertTrue(a.isFinishing());
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCancelledAndBusyCallsCloseTheScreen() {
        login("10002");
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), "10001", "2", 60);
        // While this outgoing call is still open, a voice call from 10003 is answered with
        // Call_Out. No screen starts for it and the caller's screen stays open.
        VideoActivity caller = open(VideoActivity.class);
        // A second call arriving meanwhile is answered busy and opens nothing.
        peer("10003", MiChatApplication.VOICE, call("10003", "10002", "1", 777, 60), EventDto.Call_Come);
        await(() -> posts.sent() != null);
        assertEquals(EventDto.Call_Out, (int) posts.sent());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(caller.isFinishing());

        // The callee refusing closes the caller's screen with the refusal toast.
        peer("10001", MiChatApplication.VIDEO, caller.bean, EventDto.Call_Refuse);
        assertTrue(caller.isFinishing());
        assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());

        // Switching to 10001, an incoming voice call that the caller cancels closes the callee's
        // screen and silences ring and vibration.
        login("10001");
        ChatSysBean bean = call("10002", "10001", "1", 888, 60);
        peer("10002", MiChatApplication.VOICE, bean, EventDto.Call_Come);
        VoiceActivity callee = open(VoiceActivity.class);
        peer("10002", MiChatApplication.VOICE, bean, EventDto.Call_Cancel);
        assertTrue(callee.isFinishing());
        assertFalse(ringing() || vibrating());
    }

    @Test
    public void callEndsWhenItsTimeIsUp() {
        login("10001");
        // A maximum call time of 2 means that, once answered, two seconds on the clock end the
        // call and show the time-used-up toast.
        ChatSysBean bean = call("10002", "10001", "1", 999, 2);
        peer("10002", MiChatApplication.VOICE, bean, EventDto.Call_Come);
        VoiceActivity a = open(VoiceActivity.class);
        click(a.voiceAnswer);
        await(() -> a.talking);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(a::isFinishing);
        assertEquals("通话时长已用完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speedMatchScreensOpenAtOnceAndLeave() {
        login("10001");
        // Type "4" opens the speed voice screen for the caller, and a 60-second maximum shows as
        // "01:00"; leaving it sends Call_Out.
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), "10002", "4", 60);
        GirlNewSpeedVoiceActivity voice = open(GirlNewSpeedVoiceActivity.class);
        assertTrue(ringing());
        assertEquals("01:00", voice.tv_free.getText().toString());
        click(voice.tv_mute);
        assertTrue(engine.isMute() && voice.tv_mute.isSelected());
        click(voice.tv_out);
        await(voice::isFinishing);
        assertEquals(EventDto.Call_Out, (int) posts.sent());

        // Type "3" opens the speed video screen with the room label; going back home sends
        // Call_Cancel rather than Call_Out.
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), "10002", "3", 60);
        GirlNewSpeedVideoActivity video = open(GirlNewSpeedVideoActivity.class);
        assertEquals(View.VISIBLE, video.clSpeed.getVisibility());
        assertEquals("房间号 " + video.bean.getAVRoomID(), video.tv_nums.getText().toString());
        click(video.tv_back_home);
        await(video::isFinishing);
        assertEquals(EventDto.Call_Cancel, (int) posts.sent());
    }

    @Test
    public void arrivingSpeedMatchesArePaidForAnsweredOrRefused() {
        login("10002");
        // An incoming type "3" call opens the paid speed video screen, where tv_change flips the
        // engine's camera. A failed payment shows its toast and does not start talking.
        peer("10001", MiChatApplication.VIDEO, call("10001", "10002", "3", 555, 60), EventDto.Call_Come);
        NewSpeedVideoActivity video = open(NewSpeedVideoActivity.class);
        boolean back = engine.isBackCamera();
        click(video.tv_change);
        assertEquals(!back, engine.isBackCamera());
        click(video.iv_pay_speed);
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(video.talking);
        // iv_answer_q starts the call and hides the reject button; videoBtn4 then ends it with
        // Call_End.
        click(video.iv_answer_q);
        await(() -> video.talking);
        assertEquals(View.GONE, video.iv_reject.getVisibility());
        click(video.videoBtn4);
        await(video::isFinishing);
        assertEquals(EventDto.Call_End, (int) posts.sent());

        // An incoming type "4" call opens the speed voice screen; hanging up before answering
        // sends Call_Refuse.
        peer("10001", MiChatApplication.VOICE, call("10001", "10002", "4", 556, 60), EventDto.Call_Come);
        NewSpeedVoiceActivity voice = open(NewSpeedVoiceActivity.class);
        assertEquals("房间号 556", voice.tv_num.getText().toString());
        click(voice.voiceHangup);
        await(voice::isFinishing);
        assertEquals(EventDto.Call_Refuse, (int) posts.sent());
    }

    @Test
    public void aGiftFromTheChatsPanelIsSentToThePeerDuringACall() {
        login("10001");
        ChatSysBean bean = call("10002", "10001", "2", 4322, 60);
        peer("10002", MiChatApplication.VIDEO, bean, EventDto.Call_Come);
        VideoActivity a = open(VideoActivity.class);
        click(a.videoBtn5);
        await(() -> a.talking);
        // videoBtn1 opens a dialog whose content holds the gift pager. The first item of its grid
        // at child 1 is tapped, and then the first item of the list dialog that follows.
        click(a.videoBtn1);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        SendGiftsViewPager panel = (SendGiftsViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) panel.getChildAt(1)).performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The gift is stored in the peer's chat table as a single message and waited on until its
        // status is sent-successfully.
        await(() -> {
            List<MessageBean> stored = ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10002", 0);
            return stored.size() == 1 && stored.get(0).getStatus() == MessageStatus.msg_send_succ;
        });
        assertEquals(CustomMessage.SUMMARY_GIFT, ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10002", 0).get(0).getSummary());
        // The server's balance for the sender ends at 90 once the gift is paid.
        assertEquals(90, (int) server.store.balances.get("10001"));
    }
}
