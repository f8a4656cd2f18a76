package com.alrilix.momo.chat.ui.emoticons;

import android.content.Context;
import android.widget.GridView;

/** The emoji panel: a grid of the keyboard's emoticon adapter. */
public class SimpleQqGridView extends GridView {

    public SimpleQqGridView(Context context) {
        super(context);
        setNumColumns(7);
    }
}
