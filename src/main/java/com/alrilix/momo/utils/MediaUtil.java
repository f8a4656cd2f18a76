/*
 * Keeps a single MediaPlayer in one shared instance, so starting any voice first releases the
 * previous one. A message without a local voice file is downloaded into the cache on a background
 * thread. An event then carries the cached path back, and playback continues on the main thread.
 * The routing methods change the system AudioManager's mode and speakerphone flag, and fetch the
 * manager fresh from the application context on each call.
 */
package com.alrilix.momo.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.chat.event.UpdateVoiceDownloadPath;
import com.alrilix.momo.new_message_db.MessageBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Plays the chat's voice messages, through the speaker, the earpiece or a headset. */
public class MediaUtil {
    private static final MediaUtil INSTANCE = new MediaUtil();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private MediaPlayer player;

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    private static AudioManager audio() {
        return (AudioManager) MiChatApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Plays a voice message: its own file, else the file fetched from its URL into the cache,
     * which UpdateVoiceDownloadPath hands to the open chat.
     */
    public void play(final MessageBean m) {
        // A local voice_path always wins. With neither path set, play(null) only stops any current
        // playback.
        if (m.voice_path != null || m.image_large_path == null) {
            play(m.voice_path);
            return;
        }
        // The cache name is built from the user and message ids, so a voice that was downloaded
        // once is reused without another download.
        final File file = new File(MiChatApplication.getContext().getCacheDir(), "voice_" + m.user_id + "_" + m.msg_id);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = file.exists();
            if (!ok) {
                try (Response r = CLIENT.newCall(new Request.Builder().url(m.image_large_path).build()).execute();
                     OutputStream out = new FileOutputStream(file)) {
                    // The body is written before the status is checked, so a failed response
                    // leaves bytes behind, and the delete below removes them.
                    out.write(r.body().bytes());
                    ok = r.isSuccessful();
                } catch (IOException e) {
                    ok = false;
                }
                if (!ok) file.delete();
            }
            final boolean got = ok;
            // The result goes back to the main looper, where the toast, the event and the player
            // are all used.
            main.post(() -> {
                if (!got) {
                    ToastUtil.showShortToastCenter(MiChatApplication.getContext(), R.string.chat_voice_failed);
                    return;
                }
                UpdateVoiceDownloadPath event = new UpdateVoiceDownloadPath();
                event.user_id = m.user_id;
                event.msg_id = m.msg_id;
                event.msg_seq = m.msg_seq;
                event.voicePath = file.getPath();
                EventBus.getDefault().post(event);
                play(file.getPath());
            });
        }).start();
    }

    /** Plays a file; a second tap on a playing voice stops it. */
    public void play(String path) {
        // A call made while something is playing only stops it, whatever path is given; a new
        // voice starts only when nothing is playing.
        boolean wasPlaying = isPlaying();
        stop();
        if (wasPlaying || path == null) return;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            // A source that can't be read or prepared leaves no player behind.
            stop();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player == null) return;
        player.release();
        player = null;
    }

    public boolean isWiredHeadsetOn() {
        return audio().isWiredHeadsetOn();
    }

    public void changeToSpeaker() {
        audio().setMode(AudioManager.MODE_NORMAL);
        audio().setSpeakerphoneOn(true);
    }

    public void changeToReceiver() {
        // Communication mode with the speakerphone off sends the sound to the earpiece. The
        // headset route only turns the speakerphone off and keeps whatever mode was set.
        audio().setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio().setSpeakerphoneOn(false);
    }

    public void changeToHeadset() {
        audio().setSpeakerphoneOn(false);
    }
}
