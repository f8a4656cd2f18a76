/*
 * Binds an OtherUserInfoFragmentSlide layout's views into the fragment's fields and routes clicks
 * from thirteen views to target.onViewClicked. The constructor finds each view by ID through the
 * Finder, type-checks it where the field has a declared type, and stores it on the target.
 * Clickable views also get a private reference and a debounced listener. unbind undoes this in a
 * fixed order (target fields, then listeners, then the target itself) and may run only once per
 * instance.
 */
package com.alrilix.momo.douyin;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.alrilix.momo.douyin.view.VoiceAnimateView2;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;

/**
 * Typed on T so subclasses of OtherUserInfoFragmentSlide can reuse this binding;
 * OtherUserInfoFragmentSlide_ViewBinder creates it with T inferred as OtherUserInfoFragmentSlide.
 */
public class OtherUserInfoFragmentSlide_ViewBinding<T extends OtherUserInfoFragmentSlide>
        implements Unbinder {
    /**
     * Null only after unbind; this is the state unbind's guard tests.
     */
    protected T target;
    /**
     * These thirteen references exist so unbind can remove the listeners; backView and moreView
     * have no matching field on the target, so these are the only handles to those two.
     */
    private View followView;
    private View concubinageView;
    private View concubinageTextView;
    private View giftView;
    private View giftTextView;
    private View messageView;
    private View messageTextView;
    private View voiceView;
    private View voiceTextView;
    private View videoView;
    private View videoTextView;
    private View backView;
    private View moreView;

    /**
     * A missing ID or wrong widget type makes the Finder throw IllegalStateException partway
     * through, after earlier fields have already been set on the target.
     */
    public OtherUserInfoFragmentSlide_ViewBinding(final T target, Finder finder,
                                                  Object source) {
        this.target = target;

        // The quoted string appears in the Finder's error if the lookup or type check fails, so it
        // should name the field being bound.
        target.tvNickname = finder.findRequiredViewAsType(source, R.id.otheruerifo_name, "field 'tvNickname'", TextView.class);
        target.rbID = finder.findRequiredViewAsType(source, R.id.otheruerifo_id, "field 'rbID'", TextView.class);
        target.mGiftLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_gift_layout, "field 'mGiftLayout'", LinearLayout.class);
        target.mOtherSex = finder.findRequiredViewAsType(source, R.id.otheruerifo_sex, "field 'mOtherSex'", ImageView.class);
        target.mBigHeadImage = finder.findRequiredViewAsType(source, R.id.otheruerifo_big_head, "field 'mBigHeadImage'", ImageView.class);
        // Found as a plain View first because it is needed twice: cast for the field and passed to
        // setOnClickListener.
        View view = finder.findRequiredView(source, R.id.otheruerifo_follow, "field 'mFollowText' and method 'onViewClicked'");
        // The cast is checked against TextView; a layout that puts another widget type at this ID
        // fails here.
        target.mFollowText = finder.castView(view,
                R.id.otheruerifo_follow, "field 'mFollowText'", TextView.class);
        followView = view;
        // Debounced: all these listeners share one enabled flag, so a second tap on any bound view
        // before the main thread re-enables it is dropped instead of calling onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call this same method, so the handler must tell the
                // sources apart by the View argument.
                target.onViewClicked(v);
            }
        });

        View view2 = finder.findRequiredView(source, R.id.otheruerifo_concubinage,
                "field 'mConcubinageImage' and method 'onViewClicked'");
        target.mConcubinageImage = finder.castView(view2, R.id.otheruerifo_concubinage,
                "field 'mConcubinageImage'", ImageView.class);
        concubinageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = finder.findRequiredView(source, R.id.otheruerifo_concubinage_text,
                "field 'mConcubinageText' and method 'onViewClicked'");
        target.mConcubinageText = finder.castView(view3, R.id.otheruerifo_concubinage_text,
                "field 'mConcubinageText'", TextView.class);
        concubinageTextView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mConcubinageLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_concubinage_layout,
                "field 'mConcubinageLayout'", LinearLayout.class);

        // In this layout both the gift image and its caption are click sources, so onViewClicked
        // can receive either View for the gift row.
        View view4 = finder.findRequiredView(source, R.id.otheruerifo_gift,
                "field 'mGiftImage' and method 'onViewClicked'");
        target.mGiftImage = finder.castView(view4, R.id.otheruerifo_gift,
                "field 'mGiftImage'", ImageView.class);
        giftView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view5 = finder.findRequiredView(source, R.id.otheruerifo_gift_text,
                "field 'mGiftText' and method 'onViewClicked'");
        target.mGiftText = finder.castView(view5, R.id.otheruerifo_gift_text,
                "field 'mGiftText'", TextView.class);
        giftTextView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view6 = finder.findRequiredView(source, R.id.otheruerifo_message,
                "field 'mMessageImage' and method 'onViewClicked'");
        target.mMessageImage = finder.castView(view6, R.id.otheruerifo_message,
                "field 'mMessageImage'", ImageView.class);
        messageView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view7 = finder.findRequiredView(source, R.id.otheruerifo_message_text,
                "field 'mMessageText' and method 'onViewClicked'");
        target.mMessageText = finder.castView(view7, R.id.otheruerifo_message_text,
                "field 'mMessageText'", TextView.class);
        messageTextView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The voice and video rows follow the same image-plus-caption pattern; their enclosing
        // layouts are bound later as fields without listeners.
        View view8 = finder.findRequiredView(source, R.id.otheruerifo_voice,
                "field 'mVoiceImage' and method 'onViewClicked'");
        target.mVoiceImage = finder.castView(view8, R.id.otheruerifo_voice,
                "field 'mVoiceImage'", ImageView.class);
        voiceView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view9 = finder.findRequiredView(source, R.id.otheruerifo_voice_text,
                "field 'mVoiceText' and method 'onViewClicked'");
        target.mVoiceText = finder.castView(view9, R.id.otheruerifo_voice_text,
                "field 'mVoiceText'", TextView.class);
        voiceTextView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view10 = finder.findRequiredView(source, R.id.otheruerifo_video,
                "field 'mVideoImage' and method 'onViewClicked'");
        target.mVideoImage = finder.castView(view10, R.id.otheruerifo_video,
                "field 'mVideoImage'", ImageView.class);
        videoView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view11 = finder.findRequiredView(source, R.id.otheruerifo_video_text,
                "field 'mVideoText' and method 'onViewClicked'");
        target.mVideoText = finder.castView(view11, R.id.otheruerifo_video_text,
                "field 'mVideoText'", TextView.class);
        videoTextView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // From here until the back button, these are plain field bindings with no listener
        // attached.
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_tab,
                "field 'mTabLayout'", ScaleTabLayout.class);
        target.mVipLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_vip_layout, "field 'mVipLayout'",
                LinearLayout.class);
        target.tarenzhuyeJuba = finder.findRequiredViewAsType(source, R.id.iv_tarenzhuye_juba, "field 'tarenzhuyeJuba'",
                ImageView.class);
        target.otheruerifo_fragment = finder.findRequiredViewAsType(source, R.id.otheruerifo_fragment, "field 'otheruerifo_fragment'", FrameLayout.class);
        target.llOtheruserifoVoice = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_voice, "field 'llOtheruserifoVoice'", LinearLayout.class);
        target.llOtheruserifoVideo = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_video, "field 'llOtheruserifoVideo'", LinearLayout.class);
        // NestedScrollView comes from the support library package imported above, so the layout
        // must use that class or a subclass for this type check to pass.
        target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.memotext = finder.findRequiredViewAsType(source, R.id.memotext, "field 'memotext'", TextView.class);
        // Bound as a plain View without a type check, so any widget at this ID is accepted.
        target.voice_view = finder.findRequiredView(source, R.id.voice_view, "field 'voice_view'");
        target.voice_animate_view = finder.findRequiredViewAsType(source, R.id.voice_animate_view, "field 'voice_animate_view'", VoiceAnimateView2.class);
        target.voice_time = finder.findRequiredViewAsType(source, R.id.voice_time, "field 'voice_time'", TextView.class);
        target.fate_call_voice_play_icon = finder.findRequiredViewAsType(source, R.id.fate_call_voice_play_icon, "field 'fate_call_voice_play_icon'", ImageView.class);

        // Click-only: no target field is written, so backView is the single reference unbind uses
        // to clear this listener.
        View view12 = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Same click-only binding as the back button; moreView is the only reference to this view.
        View view13 = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        moreView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called once; a second call hits the guard below and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // A local copy, so this.target can be nulled at the end while the fields are still cleared
        // through it.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor assigned is nulled. Keep this list in step with the
        // constructor, or the fragment keeps that view alive after unbinding.
        target.tvNickname = null;
        target.rbID = null;
        target.mGiftLayout = null;
        target.mOtherSex = null;
        target.mBigHeadImage = null;
        target.mFollowText = null;
        target.mConcubinageImage = null;
        target.mConcubinageText = null;
        target.mConcubinageLayout = null;
        target.mGiftImage = null;
        target.mGiftText = null;
        target.mMessageImage = null;
        target.mMessageText = null;

        target.mVoiceImage = null;
        target.mVoiceText = null;
        target.mVideoImage = null;
        target.mVideoText = null;

        target.mTabLayout = null;
        target.mVipLayout = null;
        target.tarenzhuyeJuba = null;
        target.otheruerifo_fragment = null;

        target.llOtheruserifoVoice = null;
        target.llOtheruserifoVideo = null;

        target.nestedScrollView = null;
        target.memotext = null;
        target.voice_view = null;
        target.voice_animate_view = null;
        target.voice_time = null;
        target.fate_call_voice_play_icon = null;

        // Clearing each listener releases the anonymous class that captures target. Each saved
        // view is dereferenced without a null check, which relies on the constructor having set
        // all thirteen.
        followView.setOnClickListener(null);
        followView = null;
        concubinageView.setOnClickListener(null);
        concubinageView = null;
        concubinageTextView.setOnClickListener(null);
        concubinageTextView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        giftTextView.setOnClickListener(null);
        giftTextView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        messageTextView.setOnClickListener(null);
        messageTextView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        voiceTextView.setOnClickListener(null);
        voiceTextView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        videoTextView.setOnClickListener(null);
        videoTextView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;

        // Done last, so the guard sees a cleared binding on any later call.
        this.target = null;
    }
}
