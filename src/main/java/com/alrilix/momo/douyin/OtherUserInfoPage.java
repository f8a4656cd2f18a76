/*
 * Each page inflates its subclass layout, binds it with ButterKnife, and sets up its own copy of
 * the tab strip. The strip is preselected at getPosition and forwards any selection to the host's
 * showPage. If the host already holds a user the page shows it at once, and the host can call show
 * again later. Everything user-related reads host().user, so a page relies on being attached to an
 * OtherUserInfoActivity4.
 */
package com.alrilix.momo.douyin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.douyin.view.VoiceAnimateView2;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.home.ui.activity.OtherUserInfoActivity4;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;
import com.alrilix.momo.utils.StringUtil;

import java.util.Arrays;

import butterknife.ButterKnife;

/**
 * A page of the other-user profile, under OtherUserInfoActivity4's tabs: shows the host's user
 * with the views all pages have, plays the voice signature, and hands taps to the host.
 */
public abstract class OtherUserInfoPage extends Fragment {
    TextView tvNickname;
    TextView rbID;
    LinearLayout mGiftLayout;
    /** Only the details page has it. */
    ImageView mOtherSex;
    ImageView mBigHeadImage;
    TextView mFollowText;
    ImageView mConcubinageImage;
    TextView mConcubinageText;
    LinearLayout mConcubinageLayout;
    ImageView mGiftImage;
    TextView mGiftText;
    ImageView mMessageImage;
    TextView mMessageText;
    ScaleTabLayout mTabLayout;
    LinearLayout mVipLayout;
    ImageView tarenzhuyeJuba;
    TextView memotext;
    View voice_view;
    VoiceAnimateView2 voice_animate_view;
    TextView voice_time;
    ImageView fate_call_voice_play_icon;

    abstract int getLayoutRes();

    /** This page's tab. */
    abstract int getPosition();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        // Binding must come before these lines, or the tab strip and voice view would still be
        // null.
        mTabLayout.setTitleList(Arrays.asList(getResources().getStringArray(R.array.profile_tabs)));
        mTabLayout.setDefaultSelectPosition(getPosition());
        // The previous tab index is ignored; only the newly selected one is passed to the host.
        mTabLayout.addOnScaleTabSelectedListener((last, current) -> host().showPage(current));
        voice_view.setOnClickListener(v -> playVoice());
        // A page created before the host has loaded its user stays empty until show is called on
        // it.
        if (host().user != null) show(host().user);
        return view;
    }

    OtherUserInfoActivity4 host() {
        // Casts the activity, so this throws ClassCastException under any other host and returns
        // null once the fragment is detached.
        return (OtherUserInfoActivity4) getActivity();
    }

    public void onViewClicked(View v) {
        host().onViewClicked(v);
    }

    /** Plays the user's voice signature, or stops it when it plays. */
    public void playVoice() {
        voice_animate_view.play(host().user.memosound);
    }

    public void show(OtherUserInfoReqParam u) {
        OtherUserInfoActivity4.showUser(getContext(), u, tvNickname, rbID, mBigHeadImage, mFollowText, mConcubinageText, memotext, mOtherSex, mVipLayout);
        // Hides the voice row when the user has no voice signature, which also removes the tap
        // that starts playVoice.
        voice_view.setVisibility(StringUtil.isEmpty(u.memosound) ? View.GONE : View.VISIBLE);
        // The duration is formatted into the profile_voice_time string even when the voice row is
        // hidden.
        voice_time.setText(getString(R.string.profile_voice_time, u.memomemotime));
    }
}
