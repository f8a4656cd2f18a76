package com.alrilix.momo.chat.entity;

import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.nio.charset.StandardCharsets;

/** A message of the IM client as the chat reads it: a text part or one custom part. */
public class ChatMessage {
    protected final TIMMessage message;
    private OtherUserInfoReqParam fromUser;

    public ChatMessage(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getMessage() {
        return message;
    }

    private TIMElem elem() {
        return message.getElementCount() == 0 ? null : message.getElement(0);
    }

    /** The custom part's data (JSON with its userAction); "" for a text message. */
    public String getDesc() {
        return elem() instanceof TIMCustomElem ? new String(((TIMCustomElem) elem()).getData(), StandardCharsets.UTF_8) : "";
    }

    /** The text, or the custom part's label. */
    public String getSummary() {
        TIMElem elem = elem();
        if (elem instanceof TIMTextElem) return ((TIMTextElem) elem).getText();
        return elem instanceof TIMCustomElem ? ((TIMCustomElem) elem).getDesc() : "";
    }

    public String getSender() {
        return message.getSender();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public OtherUserInfoReqParam getFromUser() {
        return fromUser;
    }

    public void setFromUser(OtherUserInfoReqParam fromUser) {
        this.fromUser = fromUser;
    }
}
