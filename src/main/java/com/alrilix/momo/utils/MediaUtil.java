package com.alrilix.momo.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.alrilix.momo.app.MiChatApplication;

import java.io.IOException;

/** Plays the chat's voice messages, through the speaker, the earpiece or a headset. */
public class MediaUtil {
    private static final MediaUtil INSTANCE = new MediaUtil();
    private MediaPlayer player;

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    private static AudioManager audio() {
        return (AudioManager) MiChatApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Plays a file or URL; a second tap on a playing voice stops it. */
    public void play(String path) {
        boolean wasPlaying = isPlaying();
        stop();
        if (wasPlaying || path == null) return;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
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
        audio().setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio().setSpeakerphoneOn(false);
    }

    public void changeToHeadset() {
        audio().setSpeakerphoneOn(false);
    }
}
