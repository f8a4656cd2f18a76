package com.alrilix.momo.chat.event;

/** Hears a wired headset plugged in (mode 1) or out (0). */
public interface HeadsetCallback {
    void setMode(int mode);
}
