package com.alrilix.momo.chat.entity;

import com.alrilix.momo.chat.model.CustomGiftInfo;
import com.alrilix.momo.new_message_db.MessageBigType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * A chat message with one custom part: its label (desc) is the summary, its data the payload as
 * JSON with the userAction, its ext the action key ACTION that tells it from the calls' signals.
 */
public class CustomMessage extends ChatMessage {
    public static final String ACTION = "chat";
    public static final String SUMMARY_LOCATION = "[位置]";
    public static final String SUMMARY_HOTHEART = "[热心]";
    public static final String SUMMARY_CARD = "[名片]";
    public static final String SUMMARY_SYSTEM_MSG = "[系统消息]";
    public static final String SUMMARY_GIFT = "[礼物]";
    public static final String SUMMARY_IMAGE = "[图片]";
    public static final String SUMMARY_VOICE = "[语音]";
    public static final String SUMMARY_VIDEO = "[视频]";
    public static final String SUMMARY_CALL = "[通话]";
    /** The peer asks for a photo; the answer is a SUMMARY_PHOTO message. */
    public static final String SUMMARY_ASK_PHOTO = "[求照片]";
    public static final String SUMMARY_PHOTO = "[照片]";

    public CustomMessage(String summary, int userAction, Object payload) {
        super(new TIMMessage());
        JsonObject data = payload == null ? new JsonObject() : new Gson().toJsonTree(payload).getAsJsonObject();
        data.addProperty("userAction", userAction);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(summary);
        elem.setData(data.toString().getBytes(StandardCharsets.UTF_8));
        elem.setExt(ACTION.getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
    }

    public CustomMessage(CustomGiftInfo gift) {
        this(SUMMARY_GIFT, 801, gift);
    }

    /** The store's message type of a custom message with this summary. */
    public static String typeOf(String summary) {
        if (SUMMARY_IMAGE.equals(summary) || SUMMARY_PHOTO.equals(summary)) return MessageBigType.messageImage;
        if (SUMMARY_VOICE.equals(summary)) return MessageBigType.messageCustomVoice;
        if (SUMMARY_VIDEO.equals(summary)) return MessageBigType.messageCustomVideo;
        return MessageBigType.messageCustom;
    }
}
