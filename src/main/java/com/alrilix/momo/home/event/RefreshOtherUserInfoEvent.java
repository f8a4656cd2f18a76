package com.alrilix.momo.home.event;

import com.alrilix.momo.home.entity.SendGiftBean;

/** The logged-in user's assets changed (a gift was sent). */
public class RefreshOtherUserInfoEvent {
    private final SendGiftBean sendGiftBean;

    public RefreshOtherUserInfoEvent(SendGiftBean sendGiftBean) {
        this.sendGiftBean = sendGiftBean;
    }

    public SendGiftBean getSendGiftBean() {
        return sendGiftBean;
    }
}
