package com.alrilix.momo.chat.ui.emoticons;

/** Action types of a tap in the emoticon panel. */
public class Constants {
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** A big picture emoticon (not typed into the input). */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
