package com.alrilix.momo.soul;

/** Asks the match screen to show the page whose TAG is tag. */
public class PageEvent {
    public final String tag;

    public PageEvent(String tag) {
        this.tag = tag;
    }
}
