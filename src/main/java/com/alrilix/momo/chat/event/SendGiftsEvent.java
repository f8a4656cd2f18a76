package com.alrilix.momo.chat.event;

/** The gift lists changed; the chat's gift and red-packet panels show them again. */
public class SendGiftsEvent {
}
