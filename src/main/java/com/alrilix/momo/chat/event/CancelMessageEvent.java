package com.alrilix.momo.chat.event;

/** A message was recalled (by its sender); it now shows as recalled. */
public class CancelMessageEvent {
    public final com.alrilix.momo.new_message_db.MessageBean messageBean;

    public CancelMessageEvent(com.alrilix.momo.new_message_db.MessageBean messageBean) {
        this.messageBean = messageBean;
    }
}
