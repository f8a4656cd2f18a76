package com.alrilix.momo.chat.ui.keyboard.interfaces;

/** Hears a tap in the emoticon panel: an emoticon (with its action type) or the delete key. */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
