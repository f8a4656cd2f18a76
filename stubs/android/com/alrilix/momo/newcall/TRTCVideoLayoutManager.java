/*
 * Stand-in for the video call's layout of video views (stubs/android): a renderer that draws no
 * picture. It holds one TXCloudVideoView per user shown: the first fills it, the others sit small
 * in the top corner.
 */
package com.alrilix.momo.newcall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCVideoLayoutManager extends FrameLayout {

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the video of a user. */
    public void addVideoView(String userId) {
        TXCloudVideoView view = new TXCloudVideoView(getContext(), null);
        view.setTag(userId);
        int small = getResources().getDisplayMetrics().widthPixels / 4;
        addView(view, getChildCount() == 0 ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(small, small * 4 / 3, Gravity.TOP | Gravity.END));
    }
}
