package com.alrilix.momo.chat.event;

/** A call started from the chat ended; the chat shows its record (UserAction 1000 video, 1001 voice). */
public class CustomCallRecordEvent {
    public final int UserAction;

    public CustomCallRecordEvent(int UserAction) {
        this.UserAction = UserAction;
    }
}
