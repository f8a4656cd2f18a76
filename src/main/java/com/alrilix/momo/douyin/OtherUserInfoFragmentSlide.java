/*
 * Details page of the profile. It supplies its own layout and tab index 1, so its tab strip opens
 * on the second tab. It also declares the voice, video, scroll and container views of that layout,
 * while the shared display lives in OtherUserInfoPage.
 */
package com.alrilix.momo.douyin;

import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;

/** The profile's details page, scrolling: the user, sex, voice signature and every action with calls. */
public class OtherUserInfoFragmentSlide extends OtherUserInfoPage {
    ImageView mVoiceImage;
    TextView mVoiceText;
    ImageView mVideoImage;
    TextView mVideoText;
    FrameLayout otheruerifo_fragment;
    LinearLayout llOtheruserifoVoice;
    LinearLayout llOtheruserifoVideo;
    NestedScrollView nestedScrollView;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_other_user_info_slide;
    }

    @Override
    int getPosition() {
        return 1;
    }
}
