package com.alrilix.momo.chat.event;

/** The voice of a message (user_id, msg_id, msg_seq) was downloaded to voicePath. */
public class UpdateVoiceDownloadPath {
    public String user_id;
    public String msg_id;
    public long msg_seq;
    public String voicePath;
}
