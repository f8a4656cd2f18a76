/*
 * Stand-in for the audio/video call engine (stubs/android): a device that carries no sound or
 * picture. It holds the room the user is in, the microphone's mute, the speaker (hands-free)
 * and which camera films.
 */
package com.alrilix.engine;

public class CallEngine {
    private static final CallEngine INSTANCE = new CallEngine();
    private int room;
    private boolean mute, speaker, backCamera;

    public static CallEngine getInstance() {
        return INSTANCE;
    }

    /** Joins a room with the microphone on and the earpiece. */
    public void enterRoom(int room) {
        this.room = room;
        mute = speaker = false;
    }

    public void exitRoom() {
        enterRoom(0);
    }

    public int getRoom() {
        return room;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setSpeaker(boolean speaker) {
        this.speaker = speaker;
    }

    public boolean isSpeaker() {
        return speaker;
    }

    public void switchCamera() {
        backCamera = !backCamera;
    }

    public boolean isBackCamera() {
        return backCamera;
    }
}
