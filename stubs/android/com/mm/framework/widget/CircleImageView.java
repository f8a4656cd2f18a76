// Stand-in for the in-house framework's CircleImageView (stubs/android): an ImageView drawn
// clipped to a circle (the largest one that fits).
package com.mm.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
