// Stand-in for the video SDK's TXCloudVideoView (stubs/android): a plain FrameLayout where a
// video picture would be drawn; the app only lays it out.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
