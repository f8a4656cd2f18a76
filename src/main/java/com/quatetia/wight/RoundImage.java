package com.quatetia.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.mm.framework.widget.RoundImageView;

/**
 * Avatar and picture view of the lists and the profile: an image drawn with rounded corners.
 */
public class RoundImage extends RoundImageView {

    public RoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
