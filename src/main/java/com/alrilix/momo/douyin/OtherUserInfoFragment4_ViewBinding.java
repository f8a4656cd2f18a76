/*
 * Wires an OtherUserInfoFragment4 layout's views into the fragment's fields and attaches click
 * handlers, then undoes both on request. The constructor looks up each view by resource ID through
 * the Finder and stores it on the target. For fourteen clickable views it also attaches a listener
 * that forwards to target.onViewClicked, and keeps its own reference to each of those views.
 * unbind may run once after construction: it nulls the target's view fields, detaches every
 * listener through the saved references, and finally drops the target.
 */
package com.alrilix.momo.douyin;

import android.view.View;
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
 * Typed on T so the same binding serves subclasses of OtherUserInfoFragment4; every field write
 * goes through fields that T inherits.
 */
public class OtherUserInfoFragment4_ViewBinding<T extends OtherUserInfoFragment4>
        implements Unbinder {
    /**
     * The fragment being filled; it is null only after unbind, and that is how unbind detects a
     * second call.
     */
    protected T target;
    /**
     * These views are kept only so unbind can clear their listeners. Several of them (back, more,
     * left, right, gift view, message view, voice view, like-icon view) have no field on the
     * target, so these references are the only handle to them.
     */
    private View followView;
    private View concubinageView;
    private View concubinageTextView;
    private View ghView;
    private View jinWuView;
    private View xuanFeiView;
    private View backView;
    private View moreView;
    private View leftView;
    private View rightView;
    private View giftView;
    private View messageView;
    private View otheruerifoVoiceView;
    private View likeIconView;

    /**
     * Binds everything in one pass. If any ID is missing or a view has the wrong type, the Finder
     * throws IllegalStateException partway through: fields assigned before that point stay set on
     * the target, and no Unbinder is returned.
     */
    public OtherUserInfoFragment4_ViewBinding(final T target, Finder finder,
                                              Object source) {
        this.target = target;

        // The quoted description is used only in the Finder's error message when the ID is absent
        // or the view is not a TextView.
        target.tvNickname = finder.findRequiredViewAsType(source, R.id.otheruerifo_name, "field 'tvNickname'", TextView.class);
        target.rbID = finder.findRequiredViewAsType(source, R.id.otheruerifo_id, "field 'rbID'", TextView.class);
        target.mGiftLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_gift_layout, "field 'mGiftLayout'", LinearLayout.class);
        target.auth_status_iv = finder.findRequiredViewAsType(source, R.id.auth_status_iv, "field 'auth_status_iv'", ImageView.class);
        // Bound as a plain View with no type check, so any widget type at this ID is accepted.
        target.onLineStatusView = finder.findRequiredView(source, R.id.online_status_iv, "field 'onLineStatusView'");
        target.vipStatusIv = finder.findRequiredViewAsType(source, R.id.vip_status_iv, "field 'vipStatusIv'", ImageView.class);
        target.mBigHeadImage = finder.findRequiredViewAsType(source, R.id.otheruerifo_big_head, "field 'mBigHeadImage'", ImageView.class);
        // Looked up once as a View because the same view serves both the field and the click
        // binding; the description names both uses so a failure message covers either.
        View view = finder.findRequiredView(source, R.id.otheruerifo_follow, "field 'mFollowText' and method 'onViewClicked'");
        // castView checks the view already found against TextView, so changing the layout to
        // another widget type fails here instead of at first use.
        target.mFollowText = finder.castView(view,
                R.id.otheruerifo_follow, "field 'mFollowText'", TextView.class);
        followView = view;
        // The debounced listeners share a single enabled flag, so a second tap on any of these
        // views before the main thread re-enables it is dropped and onViewClicked runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this binding forwards to this one method, so
                // onViewClicked can tell the sources apart only by the View it receives.
                target.onViewClicked(v);
            }
        });

        // The image and its caption are separate clickable views, and both forward to
        // onViewClicked; a tap on either reaches the same handler with a different View.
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

        // Bound as a field only; the container itself gets no click listener.
        target.mConcubinageLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_concubinage_layout,
                "field 'mConcubinageLayout'", LinearLayout.class);
        // In this layout the gift and message image and text are fields only; their clicks come
        // from the separate otheruerifo_gift_view and otheruerifo_message_view views bound near
        // the end of the constructor.
        target.mGiftImage = finder.findRequiredViewAsType(source, R.id.otheruerifo_gift,
                "field 'mGiftImage'", ImageView.class);
        target.mGiftText = finder.findRequiredViewAsType(source, R.id.otheruerifo_gift_text,
                "field 'mGiftText'", TextView.class);
        target.mMessageImage = finder.findRequiredViewAsType(source, R.id.otheruerifo_message,
                "field 'mMessageImage'", ImageView.class);
        target.mMessageText = finder.findRequiredViewAsType(source, R.id.otheruerifo_message_text,
                "field 'mMessageText'", TextView.class);

        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_tab,
                "field 'mTabLayout'", ScaleTabLayout.class);
        target.mVipLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_vip_layout, "field 'mVipLayout'",
                LinearLayout.class);
        target.tarenzhuyeJuba = finder.findRequiredViewAsType(source, R.id.iv_tarenzhuye_juba, "field 'tarenzhuyeJuba'",
                ImageView.class);
        // Each of these three image views is both a target field and a click source, so each also
        // gets a saved reference for unbind.
        View view4 = finder.findRequiredView(source, R.id.iv_gh, "field 'ivGH' and method 'onViewClicked'");
        target.ivGH = finder.castView(view4, R.id.iv_gh, "field 'ivGH'", ImageView.class);
        ghView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view5 = finder.findRequiredView(source, R.id.iv_jinwu, "field 'ivJinWu' and method 'onViewClicked'");
        target.ivJinWu = finder.castView(view5, R.id.iv_jinwu, "field 'ivJinWu'", ImageView.class);
        jinWuView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view6 = finder.findRequiredView(source, R.id.iv_xuanfei, "field 'ivXuanFei' and method 'onViewClicked'");
        target.ivXuanFei = finder.castView(view6, R.id.iv_xuanfei, "field 'ivXuanFei'", ImageView.class);
        xuanFeiView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llb = finder.findRequiredViewAsType(source,
                R.id.otheruerifo_bottom_layout, "field 'llb'", LinearLayout.class);
        target.llCallVideoFloat = finder.findRequiredViewAsType(source, R.id.callVideoFloat, "field 'llCallVideoFloat'", LinearLayout.class);
        target.newJinWuLl = finder.findRequiredView(source, R.id.new_jin_wu_ll, "field 'newJinWuLl'");
        // like_icon is bound as a field only; taps are caught on the separate like_icon_view ID at
        // the end of the constructor.
        target.likeIcon = finder.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);

        target.memotext = finder.findRequiredViewAsType(source, R.id.memotext, "field 'memotext'", TextView.class);
        // voice_view and the clickable otheruerifo_voice_view are distinct IDs, and only the
        // latter gets a listener.
        target.voice_view = finder.findRequiredView(source, R.id.voice_view, "field 'voice_view'");
        target.voice_animate_view = finder.findRequiredViewAsType(source, R.id.voice_animate_view, "field 'voice_animate_view'", VoiceAnimateView2.class);
        target.voice_time = finder.findRequiredViewAsType(source, R.id.voice_time, "field 'voice_time'", TextView.class);
        target.fate_call_voice_play_icon = finder.findRequiredViewAsType(source, R.id.fate_call_voice_play_icon, "field 'fate_call_voice_play_icon'", ImageView.class);

        // From here on the views are click sources only. The description names just the method,
        // nothing is stored on the target, and the private field is the only reference kept.
        View view7 = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view8 = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        moreView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view9 = finder.findRequiredView(source, R.id.left_view, "method 'onViewClicked'");
        leftView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view10 = finder.findRequiredView(source, R.id.right_view, "method 'onViewClicked'");
        rightView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view11 = finder.findRequiredView(source, R.id.otheruerifo_gift_view, "method 'onViewClicked'");
        giftView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view12 = finder.findRequiredView(source, R.id.otheruerifo_message_view, "method 'onViewClicked'");
        messageView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view13 = finder.findRequiredView(source, R.id.otheruerifo_voice_view, "method 'onViewClicked'");
        otheruerifoVoiceView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view14 = finder.findRequiredView(source, R.id.like_icon_view, "method 'onViewClicked'");
        likeIconView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the bindings. Calling it twice throws IllegalStateException, because the first call
     * clears target at the end.
     */
    @Override
    public void unbind() {
        // Copied to a local so the rest of the method works through one reference while
        // this.target is cleared at the end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field the constructor assigned so the fragment stops holding the layout's
        // views. A field added to the constructor must be added here too, or the fragment keeps
        // that view alive.
        target.tvNickname = null;
        target.rbID = null;
        target.mGiftLayout = null;
        target.auth_status_iv = null;
        target.onLineStatusView = null;
        target.vipStatusIv = null;
        target.mBigHeadImage = null;
        target.mFollowText = null;
        target.mConcubinageImage = null;
        target.mConcubinageText = null;
        target.mConcubinageLayout = null;
        target.mGiftImage = null;
        target.mGiftText = null;
        target.mMessageImage = null;
        target.mMessageText = null;

        target.mTabLayout = null;
        target.mVipLayout = null;
        target.tarenzhuyeJuba = null;
        target.ivGH = null;
        target.ivJinWu = null;
        target.ivXuanFei = null;
        target.llb = null;
        target.llCallVideoFloat = null;
        target.newJinWuLl = null;

        target.likeIcon = null;

        target.memotext = null;
        target.voice_view = null;
        target.voice_animate_view = null;
        target.voice_time = null;
        target.fate_call_voice_play_icon = null;

        // Removing each listener drops the anonymous class, which captures target, so the views no
        // longer keep the fragment reachable; the saved reference is then cleared.
        followView.setOnClickListener(null);
        followView = null;
        concubinageView.setOnClickListener(null);
        concubinageView = null;
        concubinageTextView.setOnClickListener(null);
        concubinageTextView = null;
        ghView.setOnClickListener(null);
        ghView = null;
        jinWuView.setOnClickListener(null);
        jinWuView = null;
        xuanFeiView.setOnClickListener(null);
        xuanFeiView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        otheruerifoVoiceView.setOnClickListener(null);
        otheruerifoVoiceView = null;
        likeIconView.setOnClickListener(null);
        likeIconView = null;

        // Cleared last; this is the marker the null check at the top of the method tests.
        this.target = null;
    }
}
