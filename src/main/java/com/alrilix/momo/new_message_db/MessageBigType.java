package com.alrilix.momo.new_message_db;

/** Kinds of chat message as the store keeps them in msg_type. */
public class MessageBigType {
    public static final String messageText = "messageText";
    public static final String messageImage = "messageImage";
    public static final String messageCustom = "messageCustom";
    public static final String messageCustomVoice = "messageCustomVoice";
    public static final String messageCustomVideo = "messageCustomVideo";
}
