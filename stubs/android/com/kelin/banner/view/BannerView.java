// Stand-in for the kelin banner library's BannerView (stubs/android): a plain FrameLayout
// container; the app only lays it out.
package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
