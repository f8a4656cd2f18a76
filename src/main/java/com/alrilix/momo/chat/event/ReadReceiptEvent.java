package com.alrilix.momo.chat.event;

import java.util.List;

/** These users read the messages sent to them. */
public class ReadReceiptEvent {
    public final List<String> list;

    public ReadReceiptEvent(List<String> list) {
        this.list = list;
    }
}
