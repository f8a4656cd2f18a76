package com.alrilix.momo.chat.event;

/** The "ask for a photo" item of the chat's more panel was chosen. */
public class DemandPhoEvent {
}
