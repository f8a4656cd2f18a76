/*
 * Runs the chat screen DebugMiChatActivity through its media and paid features against the test
 * server. It covers voice recorded from a shadow microphone and played through speaker, earpiece
 * or headset; pictures and videos picked or recorded, uploaded and sent; the device location; and
 * gifts and red packets that spend the balance. It also covers a paid photo request, cards and
 * links inside messages, and the check before a call. Incoming messages are injected through
 * TIMManager.deliver, and started screens are answered with receiveResult. setUp resets the server
 * stores the tests change and installs the microphone source before each test.
 */
package com.quatetia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.alrilix.location.LocationPickActivity;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.chat.bean.HotHeartInfoBean;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.chat.ui.emoticons.MichatMoreGridView;
import com.alrilix.momo.chat.ui.emoticons.SendGiftsViewPager;
import com.alrilix.momo.common.activity.FastPayWebActivity2;
import com.alrilix.momo.golden_house.AddHouseActivity;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageBigType;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.alrilix.momo.newcall.ChatSysBean;
import com.alrilix.momo.newcall.VideoActivity;
import com.alrilix.momo.utils.MediaUtil;
import com.alrilix.momo.utils.RecordPcmUtils;
import com.alrilix.momo.utils.SendMessageVoiceUtils;
import com.alrilix.recorder.VideoRecordActivity;
import com.google.gson.Gson;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;

/** The chat's media, gifts and cards and calls from the chat, as a user runs them. */
public class ChatMediaTest extends ChatTest {
    @Before
    public void setUp() {
        // The server runs for the class: each test starts with the seed balances.
        server.store.balances.clear();
        // Blacklist entries and the gift-send log would otherwise carry refusals and sends from
        // one test into the next.
        server.store.blacklist.clear();
        server.store.giftSends.clear();
        // A microphone that gives sound at its real pace (16 kHz, 16 bit), 100 ms at a time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // The real sleep makes held time map onto recorded length, because the recorder
                // reads on its own thread.
                pause(100);
                // 3200 bytes is 16000 samples/s × 2 bytes × 0.1 s; a smaller request gets only
                // what it asked for.
                int n = Math.min(sizeInBytes, 3200);
                for (int i = 0; i < n; i++) audioData[offsetInBytes + i] = (byte) (i * 7);
                return n;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Waits in real time (the recording timer runs on its own thread). */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /** A touch on the hold-to-talk button; "up" lies 100 px above it (slides to cancel). */
    private static void touch(View talk, int action, boolean up) {
        int[] at = new int[2];
        talk.getLocationOnScreen(at);
        MotionEvent e = MotionEvent.obtain(0, 0, action, at[0], at[1] - (up ? 100 : 0), 0);
        talk.dispatchTouchEvent(e);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the talk button for ms and lets go where it was pressed. */
    private static void talk(DebugMiChatActivity chat, long ms) {
        View talk = chat.ekBar.getBtnTalk();
        // The talk button only shows in voice mode, so btnVoice is tapped only when it is hidden
        // and not again when voice mode is already on.
        if (talk.getVisibility() != View.VISIBLE) chat.ekBar.btnVoice.performClick();
        touch(talk, MotionEvent.ACTION_DOWN, false);
        // Waits until the recorder exists, so the hold time counts from the start of recording.
        await(() -> RecordPcmUtils.getInstance().audioRecord != null);
        pause(ms);
        touch(talk, MotionEvent.ACTION_UP, false);
    }

    /** Answers the screen's newest request for a result with data, as the started screen would; the request. */
    private static Intent answer(Activity screen, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return request.intent;
    }

    /** Taps an item of the "more" panel. */
    private static void more(DebugMiChatActivity chat, int item) {
        // Plus is tapped only when FUNC_MORE is not shown, so a repeated call does not tap it
        // again.
        if (!chat.ekBar.lyKvml.isShown(DebugQqEmoticonsKeyBoard.FUNC_MORE)) chat.ekBar.getBtnPlus().performClick();
        for (int i = 0; i < chat.ekBar.lyKvml.getChildCount(); i++) {
            View panel = chat.ekBar.lyKvml.getChildAt(i);
            if (panel instanceof MichatMoreGridView && panel.isShown()) ((MichatMoreGridView) panel).performItemClick(null, item, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends one of a gift panel's items (× 1). */
    private static void gift(SendGiftsViewPager panel, int item) {
        // Child 1 of the gift pager is taken as the grid of items; the wait lasts until its
        // adapter holds at least item + 1 entries.
        GridView grid = (GridView) panel.getChildAt(1);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > item);
        grid.performItemClick(null, item, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    private static File png() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×30 bitmap written as a PNG gives a file that image decoders and the upload
            // accept.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void arrive(String from, String summary, Object payload) {
        // Builds a CustomMessage from summary and payload and delivers its TIM message as if it
        // came from the given user.
        TIMManager.getInstance().deliver(from, new CustomMessage(summary, 800, payload).getMessage());
    }

    private static boolean sent(DebugMiChatActivity chat, int count) {
        // Returns false while any own message is not yet msg_send_succ, so a wait on sent(chat, n)
        // ends only when n messages show and all own ones succeeded.
        for (MessageBean m : shown(chat)) if (m.getIsSelf() == 1 && m.getStatus() != MessageStatus.msg_send_succ) return false;
        return shown(chat).size() == count;
    }

    /** A proximity sensor on the device; {@link #reads} sends its readings. */
    private static Sensor proximity() {
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // The sensor is added to the manager's list so that code asking the manager for a
        // proximity sensor finds it.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(proximity);
        return proximity;
    }

    private static void reads(Sensor proximity, float distance) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Delivers one reading to the listeners of this sensor; these tests use 0 for near and 5
        // for far.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[]{distance}).build());
    }

    /** 10001's chat with 10002, after a voice held for 1.4 s was sent. */
    private DebugMiChatActivity voiceSent() {
        login("10001");
        DebugMiChatActivity chat = open("10002");
        // A 1.4 s hold gives about 14 reads of 3200 bytes, roughly 44800 bytes, well over the
        // 16000 checked later.
        talk(chat, 1400);
        await(() -> sent(chat, 1));
        return chat;
    }

    @Test
    public void holdToTalkSendsAVoiceThatPlaysThroughSpeakerEarpieceOrHeadset() {
        Sensor proximity = proximity();
        DebugMiChatActivity chat = voiceSent();
        MessageBean voice = shown(chat).get(0);
        assertEquals(MessageBigType.messageCustomVoice, voice.getMsg_type());
        assertTrue(new File(voice.imagelocal_path).length() > 16000); // at least half a second of sound
        assertTrue(voice.getImage_large_path().startsWith(MiChatApplication.HOST + "uploads/"));

        // The shadow player needs registered media info to play a source; this registers 1000 ms
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.imagelocal_path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(chat, 0).findViewById(R.id.chat_content).performClick();
        assertTrue(MediaUtil.getInstance().isPlaying());
        AudioManager audio = (AudioManager) chat.getSystemService(Context.AUDIO_SERVICE);
        // A near reading moves playback to the earpiece in communication mode and takes a wake
        // lock.
        reads(proximity, 0);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // A far reading switches back to the speaker.
        reads(proximity, 5);
        assertTrue(audio.isSpeakerphoneOn());
        // A plugged headset (state 1) turns the speaker off even with the phone away from the ear.
        chat.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isSpeakerphoneOn());

        // The peer's voice is fetched from its URL when tapped, then played from the file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The peer's message reuses the uploaded URL of the voice just sent, so the fetched bytes
        // can be compared with the local recording.
        arrive("10002", CustomMessage.SUMMARY_VOICE, Collections.singletonMap("url", voice.getImage_large_path()));
        await(() -> shown(chat).size() == 2);
        // shown lists the newest message first, so index 0 is the peer's voice that just arrived.
        MessageBean heard = shown(chat).get(0);
        // The download is expected in the cache dir under voice_ followed by the sender and the
        // message id.
        File fetched = new File(chat.getCacheDir(), "voice_10002_" + heard.getMsg_id());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fetched.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(chat, 0).findViewById(R.id.chat_content).performClick();
        // voice_path is set once the download has ended; only then can the lengths be compared.
        await(() -> fetched.getPath().equals(heard.voice_path));
        assertEquals(new File(voice.imagelocal_path).length(), fetched.length());
        assertTrue(MediaUtil.getInstance().isPlaying());
    }

    /** The proximity lock taken at the ear goes once the voice ended and the phone left the ear, and when the chat closes at the ear. */
    @Test
    public void theEarLockIsLetGoAfterTheVoiceOrWhenTheChatCloses() {
        Sensor proximity = proximity();
        DebugMiChatActivity chat = voiceSent();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(shown(chat).get(0).imagelocal_path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Two passes on the same voice: first it plays out and the phone leaves the ear, then the
        // chat is destroyed while the phone is still near.
        for (boolean close : new boolean[]{false, true}) {
            row(chat, 0).findViewById(R.id.chat_content).performClick();
            reads(proximity, 0);
            assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
            if (close) {
                // Drives the chat's controller through pause, stop and destroy with the lock still
                // held.
                opened.get(0).pause().stop().destroy();
            } else {
                // Two seconds cover the 1000 ms voice, so playback has ended before the far
                // reading.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                assertFalse(MediaUtil.getInstance().isPlaying());
                reads(proximity, 5);
            }
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        }
    }

    @Test
    public void aVoiceSlidOffOrTooShortIsNotSent() {
        login("10001");
        DebugMiChatActivity chat = open("10002");
        chat.ekBar.btnVoice.performClick();
        View talk = chat.ekBar.getBtnTalk();
        touch(talk, MotionEvent.ACTION_DOWN, false);
        await(() -> RecordPcmUtils.getInstance().audioRecord != null);
        touch(talk, MotionEvent.ACTION_MOVE, true);
        assertEquals(text(R.string.chat_release_send), chat.ekBar.getBtnTalk().getText().toString());
        pause(1400);
        // Released above the button after 1.4 s: the sending view hides, the recorder is released,
        // and no message is added.
        touch(talk, MotionEvent.ACTION_UP, true);
        assertEquals(View.GONE, chat.voiceSendingView.getVisibility());
        assertNull(RecordPcmUtils.getInstance().audioRecord);

        touch(talk, MotionEvent.ACTION_DOWN, false);
        await(() -> RecordPcmUtils.getInstance().audioRecord != null);
        chat.stopRecordTimer(); // released before the timer's first tick, however slow this machine is
        touch(talk, MotionEvent.ACTION_UP, false);
        // A release before the timer's first tick counts as too short: a toast shows and no
        // message is sent.
        assertEquals(text(R.string.chat_audio_too_short), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown(chat).size());
    }

    @Test
    public void aVoiceWhoseUploadFailedIsUploadedAgainOnResend() {
        login("10001");
        DebugMiChatActivity chat = open("10002");
        String host = MiChatApplication.HOST;
        // Port 1 on the loopback refuses connections, so the voice upload fails and the message is
        // kept as failed with uploadVoiceFailedErrorCode.
        MiChatApplication.HOST = "http://127.0.0.1:1/";
        talk(chat, 1400);
        await(() -> shown(chat).size() == 1 && shown(chat).get(0).getStatus() == MessageStatus.msg_send_fail);
        assertEquals(SendMessageVoiceUtils.uploadVoiceFailedErrorCode, shown(chat).get(0).getCustom_int());
        MiChatApplication.HOST = host;
        // With the host restored, resend uploads the voice again and turns the same message into a
        // success, so the count stays 1.
        row(chat, 0).findViewById(R.id.chat_resend).performClick();
        await(() -> shown(chat).get(0).getStatus() == MessageStatus.msg_send_succ);
        assertEquals(1, shown(chat).size());
        assertTrue(shown(chat).get(0).getImage_large_path().startsWith(host + "uploads/"));
    }

    @Test
    public void picturesArePickedUploadedSentAndPreviewed() throws Exception {
        login("10001");
        DebugMiChatActivity chat = open("10002");
        // Item 0 of the more panel picks a picture through ACTION_GET_CONTENT.
        more(chat, 0);
        assertEquals(Intent.ACTION_GET_CONTENT, answer(chat, new Intent().setData(Uri.fromFile(png()))).getAction());
        await(() -> sent(chat, 1));
        MessageBean picture = shown(chat).get(0);
        assertEquals(MessageBigType.messageImage, picture.getMsg_type());
        assertTrue(picture.getImage_large_path().startsWith(MiChatApplication.HOST + "uploads/"));
        row(chat, 0).findViewById(R.id.chat_image).performClick();
        // Tapping the image opens a preview that gets the local path in its url extra.
        assertEquals(picture.getImagelocal_path(), shadowOf(chat).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void videosRecordedOrPickedAreUploadedAndSent() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        // 4096 zero bytes stand as the clip; only the upload and the message type are checked.
        Files.write(clip.toPath(), new byte[4096]);
        login("10001");
        DebugMiChatActivity chat = open("10002");
        // Item 1 starts VideoRecordActivity for a result, and the recorder in turn asks for
        // ACTION_VIDEO_CAPTURE.
        more(chat, 1);
        ShadowActivity.IntentForResult record = shadowOf(chat).getNextStartedActivityForResult();
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record.intent).setup().get();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, answer(recorder, new Intent().setData(Uri.fromFile(clip))).getAction());
        // The recorder's own result code and intent are handed back as the chat's result.
        shadowOf(chat).receiveResult(record.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // Item 2 picks an existing video and is answered with the same clip.
        more(chat, 2);
        answer(chat, new Intent().setData(Uri.fromFile(clip)));
        await(() -> sent(chat, 2));
        for (MessageBean video : shown(chat)) {
            assertEquals(MessageBigType.messageCustomVideo, video.getMsg_type());
            assertTrue(video.getImage_large_path().startsWith(MiChatApplication.HOST + "uploads/"));
        }
    }

    @Test
    public void theDevicesPlaceIsSentAndShownOnAMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        login("10001");
        DebugMiChatActivity chat = open("10002");
        // Item 3 opens LocationPickActivity for a result; its send text is tapped and its result
        // is passed back to the chat.
        more(chat, 3);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        LocationPickActivity picker = Robolectric.buildActivity(LocationPickActivity.class, pick.intent).setup().get();
        assertTrue(click(picker.getWindow().getDecorView(), text(R.string.chat_send)));
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> sent(chat, 1));
        row(chat, 0).findViewById(R.id.chat_content).performClick();
        // The place opens as a geo URI with the coordinates, then a query holding both values to
        // five decimals, with the comma and space percent-encoded.
        assertEquals("geo:39.9,116.4?q=39.90000%2C%20116.40000", shadowOf(chat).getNextStartedActivity().getDataString());
    }

    @Test
    public void giftsAndRedPacketsSpendTheBalanceAndShowInTheFloat() {
        login("10002");
        DebugMiChatActivity chat = open("10001");
        chat.ekBar.btn_sendgifts.performClick();
        gift(chat.sendGiftsViewPager, 0);
        await(() -> sent(chat, 1));
        assertEquals(CustomMessage.SUMMARY_GIFT, shown(chat).get(0).getSummary());
        assertEquals(90, (int) server.store.balances.get("10002"));
        // The panel shows the new balance through the gift_money string.
        assertTrue(hasText(chat.sendGiftsViewPager, chat.getString(R.string.gift_money, "90")));

        chat.ekBar.btn_red_packet.performClick();
        gift(chat.redPacketLayout, 0);
        await(() -> sent(chat, 2));
        // 10002 holds 90 after the gift and 70 after the red packet, so the red packet took 20.
        assertEquals(70, (int) server.store.balances.get("10002"));
        assertTrue(hasText(chat.redPacketLayout, chat.getString(R.string.gift_money, "70")));

        // A second chat with 10001 shows both sends in the float, newest first, each entry
        // followed by four spaces.
        DebugMiChatActivity again = open("10001");
        await(() -> hasText(again.findViewById(R.id.michat_gift_float_view), chat.getString(R.string.gift_float_item, "阿杰", "小雨", "小红包", 1) + "    "
                + chat.getString(R.string.gift_float_item, "阿杰", "小雨", "玫瑰", 1) + "    "));
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefused() {
        login("10002");
        server.store.balances.put("10002", 5);
        DebugMiChatActivity chat = open("10001");
        chat.ekBar.btn_sendgifts.performClick();
        gift(chat.sendGiftsViewPager, 0);
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, (int) server.store.balances.get("10002"));
        assertEquals(0, shown(chat).size());
        assertTrue(server.store.giftSends.isEmpty());
    }

    @Test
    public void aPhotoAskedForIsPaidForAndAnsweredWithAnUploadedPhoto() throws Exception {
        login("10001");
        DebugMiChatActivity chat = open("10002");
        // Item 4 asks the peer for a photo; its dialog is confirmed with the send text, and the
        // request is paid, leaving 10001 with 70.
        more(chat, 4);
        choose(text(R.string.chat_send));
        await(() -> sent(chat, 1));
        assertEquals(CustomMessage.SUMMARY_ASK_PHOTO, shown(chat).get(0).getSummary());
        assertEquals(70, (int) server.store.balances.get("10001"));

        // Tapping the peer's askPhotoPay message asks for a picture, whose upload goes back as a
        // SUMMARY_PHOTO message.
        arrive("10002", CustomMessage.SUMMARY_ASK_PHOTO, Collections.singletonMap("action", "askPhotoPay"));
        await(() -> shown(chat).size() == 2);
        row(chat, 0).findViewById(R.id.chat_content).performClick();
        answer(chat, new Intent().setData(Uri.fromFile(png())));
        await(() -> sent(chat, 2) && CustomMessage.SUMMARY_PHOTO.equals(shown(chat).get(0).getSummary()));
        // The count stays 2: the peer's request row gives way to the photo, and row 1 is still the
        // own request.
        assertEquals(1, shown(chat).get(1).getIsSelf());
        String url = shown(chat).get(0).getImage_large_path();
        assertTrue(url.startsWith(MiChatApplication.HOST + "uploads/"));
        row(chat, 0).findViewById(R.id.chat_image).performClick();
        assertEquals(url, shadowOf(chat).getNextStartedActivity().getStringExtra("url"));
    }

    /** A photo asked for is still sent when the chat was made anew while the picture was being picked. */
    @Test
    public void aPhotoAskedForIsSentFromAChatMadeAnew() throws Exception {
        login("10001");
        DebugMiChatActivity chat = open("10002");
        arrive("10002", CustomMessage.SUMMARY_ASK_PHOTO, Collections.singletonMap("action", "askPhotoPay"));
        await(() -> shown(chat).size() == 1);
        row(chat, 0).findViewById(R.id.chat_content).performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        // recreate builds a new activity instance, and the pending pick's answer is delivered to
        // that new instance.
        DebugMiChatActivity again = (DebugMiChatActivity) opened.get(0).recreate().get();
        shadowOf(again).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        await(() -> sent(again, 2) && CustomMessage.SUMMARY_PHOTO.equals(shown(again).get(0).getSummary()));
    }

    @Test
    public void thePendantCardsLinksAndUpgradeNoticeOpenWhatTheyTell() {
        login("10002");
        DebugMiChatActivity chat = open("10001");
        // The icon and the peer's info both load asynchronously, so the test waits for both before
        // tapping.
        await(() -> chat.mHotheart_IV.getVisibility() == View.VISIBLE && chat.otherUserInfoReqParam != null);
        chat.mHotheart_IV.performClick();
        assertEquals("https://example.org/hotheart.html", shadowOf(chat).getNextStartedActivity().getStringExtra("URI"));

        HotHeartInfoBean card = new HotHeartInfoBean();
        card.heartInfo = "我为你开通了金屋";
        // A card with default_msg as webViewUrl opens AddHouseActivity, while one with a real URL
        // opens that page.
        card.webViewUrl = "default_msg";
        arrive("10001", CustomMessage.SUMMARY_HOTHEART, card);
        card.webViewUrl = "https://example.org/h5#7";
        arrive("10001", CustomMessage.SUMMARY_HOTHEART, card);
        arrive("10001", CustomMessage.SUMMARY_SYSTEM_MSG, Collections.singletonMap("actionText", "版本更新啦 <a href=\"https://example.org/news\">看看</a>"));
        await(() -> shown(chat).size() == 3);

        row(chat, 2).findViewById(R.id.chat_content).performClick();
        Intent house = shadowOf(chat).getNextStartedActivity();
        Activity addHouse = Robolectric.buildActivity(AddHouseActivity.class, house).setup().get();
        assertTrue(hasText(addHouse.getWindow().getDecorView(), "小雨 (10001)"));
        row(chat, 1).findViewById(R.id.chat_content).performClick();
        // The #7 fragment becomes video_id=7, and to_user and isH5Pay are added as query
        // parameters.
        assertEquals("https://example.org/h5?to_user=10001&isH5Pay=isH5Pay&video_id=7", shadowOf(chat).getNextStartedActivity().getStringExtra("URI"));
        row(chat, 0).findViewById(R.id.chat_content).performClick();
        // The system message opens its link's href; its arrival also brings up a dialog with a
        // fixed notice text.
        assertEquals("https://example.org/news", shadowOf(chat).getNextStartedActivity().getStringExtra("URI"));
        await(() -> ShadowDialog.getLatestDialog() != null && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全新聊天体验"));
    }

    /** Taps a call button of the chat; the call check runs 1.1 s later. */
    private static void call(DebugMiChatActivity chat, View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void aCallFromTheChatPassesTheCheckAndRings() {
        // A raw resource resolves to an android.resource URI built from the package name and the
        // resource id; registering it lets the shadow player start the ring.
        String ring = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ring), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] tone = new ShadowMediaPlayer[1];
        // The create listener keeps the shadow of the player just made, which is the ring tone
        // here.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> tone[0] = shadow);
        login("10002");
        DebugMiChatActivity chat = open("10001");
        call(chat, chat.ekBar.btnCallVideo);
        Intent[] started = new Intent[1];
        // The check answers asynchronously, and the wait stores the started intent as soon as
        // there is one.
        await(() -> (started[0] = shadowOf(chat).getNextStartedActivity()) != null);
        assertEquals(VideoActivity.class.getName(), started[0].getComponent().getClassName());
        opened.add(Robolectric.buildActivity(VideoActivity.class, started[0]).setup());
        // The call's parameters travel as JSON in the value extra: meet id 10001 and a max call
        // time of 300.
        ChatSysBean call = new Gson().fromJson(started[0].getStringExtra("value"), ChatSysBean.class);
        assertEquals("10001", call.getMeet_id());
        assertEquals(300, call.getMax_call_time());
        assertEquals(ShadowMediaPlayer.State.STARTED, tone[0].getState());
    }

    @Test
    public void theCallCheckOffersRechargeWithoutBalanceRefusesAcrossABlacklistOrUnverified() throws Exception {
        login("10002");
        // With 5 coins the audio call check offers recharge instead of calling.
        server.store.balances.put("10002", 5);
        DebugMiChatActivity chat = open("10001");
        call(chat, chat.ekBar.btn_call_audio);
        Intent[] offer = new Intent[1];
        await(() -> (offer[0] = shadowOf(chat).getNextStartedActivity()) != null);
        assertEquals(FastPayWebActivity2.class.getName(), offer[0].getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "pay/recharge.html", offer[0].getStringExtra("URI"));
        // The recharge page must actually be served by the test server.
        assertEquals(200, ((HttpURLConnection) new URL(offer[0].getStringExtra("URI")).openConnection()).getResponseCode());
        server.store.balances.put("10002", 100);
        // 10001 blocking 10002 refuses the call even with 100 coins, and no screen starts.
        server.store.blacklist.computeIfAbsent("10001", k -> new HashSet<>()).add("10002");
        call(chat, chat.ekBar.btn_call_audio);
        await(() -> "你们之间有拉黑关系，无法通话".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(chat).getNextStartedActivity());

        // 10003 calling 10002 is sent to the verification page under the current HOST instead.
        login("10003");
        DebugMiChatActivity her = open("10002");
        call(her, her.ekBar.btn_call_audio);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(her).getNextStartedActivity()) != null);
        assertEquals(FastPayWebActivity2.class.getName(), started[0].getComponent().getClassName());
        assertEquals(MiChatApplication.HOST + "auth/verify.html", started[0].getStringExtra("URI"));
        assertEquals(200, ((HttpURLConnection) new URL(started[0].getStringExtra("URI")).openConnection()).getResponseCode());
    }
}
