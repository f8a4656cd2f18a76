package com.alrilix.momo.home.event;

/**
 * A memo name was set. It is handed the name now shown but does not say whose, so the screens
 * showing a user's name ask the server for it anew.
 */
public class RefreshNicknameEvent {

    public RefreshNicknameEvent(String nickname) {
    }
}
