package com.alrilix.momo.home.entity;

/** The answer to a gift sent: the sender's balance after it. */
public class SendGiftBean {
    public String money;
}
