package com.alrilix.momo.chat.event;

/** A gift was sent to userId. */
public class SendGiftMessageEvent {
    public String userId;
    public String gifturl;
    public String giftid;
    public String name;
    public String animal_type;
    public int count;
}
