/*
 * Builds one line of text from a GiftFloatBean's items and shows it in a layout passed in, placed
 * inside this frame; each call replaces whatever the frame held before.
 */
package com.alrilix.momo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.home.entity.GiftFloatBean;

/** A scrolling line of the gifts sent lately. */
public class GiftFloatView extends FrameLayout {

    public GiftFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the gifts in the layout (gift_float_layout); nothing when there are none. */
    public void addViews(View layout, GiftFloatBean gifts) {
        // Cleared before the empty check, so a null or empty list leaves the frame empty instead
        // of showing the previous line.
        removeAllViews();
        if (gifts == null || gifts.list == null || gifts.list.isEmpty()) return;
        StringBuilder line = new StringBuilder();
        for (GiftFloatBean.Item gift : gifts.list) {
            // Four spaces follow each item, so the formatted items run one after another on the
            // single line with a gap between them.
            line.append(getContext().getString(R.string.gift_float_item, gift.nickname, gift.tonickname, gift.giftname, gift.count)).append("    ");
        }
        TextView text = layout.findViewById(R.id.gift_float_text);
        text.setText(line);
        // A TextView's marquee only scrolls while it is selected, when its layout asks for a
        // marquee.
        text.setSelected(true);
        addView(layout);
    }
}
