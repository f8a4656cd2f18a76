package com.alrilix.momo.home.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.call.CallIntentManager;
import com.alrilix.momo.chat.ChatIntentManager;
import com.alrilix.momo.chat.service.FriendshipService;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.base.MichatBaseActivity;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.common.utils.GlideUtils;
import com.alrilix.momo.douyin.OtherUserInfoFragment4;
import com.alrilix.momo.douyin.OtherUserInfoFragmentSlide;
import com.alrilix.momo.douyin.OtherUserInfoPage;
import com.alrilix.momo.golden_house.AddHouseActivity;
import com.alrilix.momo.golden_house.GHouseActivity;
import com.alrilix.momo.golden_house.entry.HouseList;
import com.alrilix.momo.home.HomeIntentManager;
import com.alrilix.momo.home.event.RefreshNicknameEvent;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.home.ui.fragment.SetMemoNameDialog;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;
import com.alrilix.momo.personal.service.UserService;
import com.alrilix.momo.utils.JsonParse;
import com.alrilix.momo.utils.StringUtil;
import com.alrilix.momo.utils.ToastUtil;
import com.google.gson.JsonParser;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.widget.CircleImageView;
import com.quatetia.ui.activity.DebugMiChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.Collections;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Another user's profile (extra "userid"): who the user is, the relation with the logged-in user,
 * and what one can do (follow, chat, call, gift, take as concubine, memo name, blacklist, report).
 * Its tabs switch the page below them: the card (OtherUserInfoFragment4) or the details
 * (OtherUserInfoFragmentSlide); the pages hand their taps to onViewClicked.
 */
public class OtherUserInfoActivity4 extends MichatBaseActivity {
    ImageView ivBack;
    ImageView ivMore;
    Toolbar toolbar;
    TextView tvNickname;
    ImageView mVoiceSignature;
    LinearLayout mVoiceSignatureLayout;
    TextView mVoicePrice;
    TextView mVideoPrice;
    LinearLayout mPriceLayout;
    TextView mOtherCharm1;
    TextView mOtherCharm2;
    TextView rbID;
    LinearLayout mGiftLayout;
    ImageView mOtherSex;
    CircleImageView mLeftHead;
    TextView tvOtherfriendtitle;
    TextView tvOtherfriendtitlenext;
    ImageView mBigHeadImage;
    FrameLayout mRelationLayout;
    TextView tvSelftitle;
    TextView tvFriendtitlenext;
    TextView mEndText;
    TextView mOnlineText;
    TextView mFollowText;
    CircleImageView mRightHead;
    ImageView mConcubinageImage;
    TextView mConcubinageText;
    LinearLayout mConcubinageLayout;
    ImageView mGiftImage;
    TextView mGiftText;
    ImageView mMessageImage;
    TextView mMessageText;
    ImageView mVoiceImage;
    TextView mVoiceText;
    ImageView mVideoImage;
    TextView mVideoText;
    TextView mSignatureText;
    LinearLayout mSignatureLayout;
    ScaleTabLayout mTabLayout;
    ConstraintLayout mAndOtherLayout;
    ConstraintLayout mAndSelfLayout;
    TextView mOutText;
    LinearLayout mVipLayout;
    CircleImageView mLeftMyHead;
    CircleImageView mRightMyHead;
    ImageView tarenzhuyeJuba;
    View ratingbarWrap;
    MaterialRatingBar ratingBar;
    TextView score;
    LinearLayout llOtheruserifoVoice;
    LinearLayout llOtheruserifoVideo;

    private String userid;
    /** The user as the server answered last; null until then. */
    public OtherUserInfoReqParam user;
    private OtherUserInfoPage page;
    private final FriendshipService friendship = new FriendshipService();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_user_info4;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData() {
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTabLayout.setTitleList(Arrays.asList(getResources().getStringArray(R.array.profile_tabs)));
        mTabLayout.addOnScaleTabSelectedListener((last, current) -> showPage(current));
        mVoiceSignatureLayout.setOnClickListener(v -> page.playVoice());
        showPage(0);
    }

    @Override
    protected void initData() {
        load();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Shows page 0 (the card) or 1 (the details) below the tabs. */
    public void showPage(int position) {
        mTabLayout.setDefaultSelectPosition(position);
        page = position == 0 ? new OtherUserInfoFragment4() : new OtherUserInfoFragmentSlide();
        getSupportFragmentManager().beginTransaction().replace(R.id.otheruerifo_pages, page).commitNow();
    }

    /** Asks the server for the user and shows the answer. */
    private void load() {
        OtherUserInfoReqParam req = new OtherUserInfoReqParam();
        req.userid = userid;
        req.getfriendly = "Y";
        UserService.getInstance().getUserinfo(req, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam answer) {
                if (isDestroyed()) return;
                user = answer;
                show();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshNicknameEvent event) {
        load();
    }

    private void show() {
        showUser(this, user, tvNickname, rbID, mBigHeadImage, mFollowText, mConcubinageText, mSignatureText, mOtherSex, mVipLayout);
        mSignatureLayout.setVisibility(StringUtil.isEmpty(user.memotext) ? View.GONE : View.VISIBLE);
        mVoiceSignatureLayout.setVisibility(StringUtil.isEmpty(user.memosound) ? View.GONE : View.VISIBLE);
        mOnlineText.setText("1".equals(user.online) ? R.string.profile_online : R.string.profile_offline);
        mVoicePrice.setText(getString(R.string.profile_price, user.soundprice));
        mVideoPrice.setText(getString(R.string.profile_price, user.videoprice));
        mOtherCharm1.setText(getString(R.string.profile_charm, user.charmvalue));
        mOtherCharm2.setText(getString(R.string.profile_wealth, user.plutevalue));
        float rating = StringUtil.isEmpty(user.assess) ? 0 : Float.parseFloat(user.assess);
        ratingBar.setRating(rating);
        score.setText(String.valueOf(rating));
        GlideUtils.loadImageView(this, user.selfheadpho, mLeftMyHead);
        GlideUtils.loadImageView(this, user.headpho, mRightMyHead);
        tvSelftitle.setText(user.friendtitle);
        tvFriendtitlenext.setText(getString(R.string.profile_friendly, user.friendly));
        OtherUserInfoReqParam holder = user.concubine;
        mAndOtherLayout.setVisibility(holder == null ? View.GONE : View.VISIBLE);
        boolean mine = holder != null && AppConstants.SELF_ID.equals(holder.userid);
        mEndText.setVisibility(mine ? View.VISIBLE : View.GONE);
        mOutText.setVisibility(holder != null && !mine ? View.VISIBLE : View.GONE);
        if (holder != null) {
            GlideUtils.loadImageView(this, holder.headpho, mLeftHead);
            GlideUtils.loadImageView(this, user.headpho, mRightHead);
            tvOtherfriendtitle.setText(holder.nickname);
        }
        if (page.getView() != null) page.show(user);
    }

    /** Fills the views each profile screen has; sex may be null (a screen without it). */
    public static void showUser(Context context, OtherUserInfoReqParam u, TextView name, TextView id, ImageView head, TextView follow,
                                TextView concubinage, TextView signature, ImageView sex, View vip) {
        name.setText(u.nickname);
        id.setText(context.getString(R.string.profile_id, u.userid));
        GlideUtils.loadImageView(context, u.headpho, head);
        follow.setText("Y".equals(u.isfollow) ? R.string.unfollow : R.string.follow);
        boolean mine = u.concubine != null && AppConstants.SELF_ID.equals(u.concubine.userid);
        concubinage.setText(mine ? R.string.profile_concubinage_end : R.string.profile_concubinage);
        signature.setText(u.memotext);
        if (sex != null) sex.setImageResource("1".equals(u.sex) ? R.drawable.profile_male : R.drawable.profile_female);
        vip.setVisibility("1".equals(u.vip) ? View.VISIBLE : View.GONE);
    }

    /** The taps of this screen and of its pages. */
    public void onViewClicked(View v) {
        if (user == null && v.getId() != R.id.iv_back) return;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                more();
                break;
            case R.id.otheruerifo_follow:
                if ("Y".equals(user.isfollow)) friendship.cancelFollowUser(userid, reload());
                else friendship.followUser(userid, reload());
                break;
            case R.id.otheruerifo_concubinage:
            case R.id.otheruerifo_concubinage_text:
            case R.id.iv_xuanfei:
                HttpApi.post(HttpApi.Friend.CONCUBINAGE, Collections.<String, Object>singletonMap("userid", userid), reload());
                break;
            case R.id.like_icon_view:
                HttpApi.post(HttpApi.User.LIKE_USER, Collections.<String, Object>singletonMap("userid", userid), reload());
                break;
            case R.id.otheruerifo_gift:
            case R.id.otheruerifo_gift_text:
            case R.id.otheruerifo_gift_view:
                startActivity(new Intent(this, DebugMiChatActivity.class).putExtra(DebugMiChatActivity.EXTRA_PERSONAL_INFO, user)
                        .putExtra(DebugMiChatActivity.EXTRA_GIFTS, true));
                break;
            case R.id.otheruerifo_message:
            case R.id.otheruerifo_message_text:
            case R.id.otheruerifo_message_view:
                ChatIntentManager.navToMiChatActivity(this, user);
                break;
            case R.id.otheruerifo_voice:
            case R.id.otheruerifo_voice_text:
            case R.id.otheruerifo_voice_view:
                call(false);
                break;
            case R.id.otheruerifo_video:
            case R.id.otheruerifo_video_text:
            case R.id.callVideoFloat:
                call(true);
                break;
            case R.id.iv_gh:
            case R.id.iv_jinwu:
                house();
                break;
            case R.id.left_view:
            case R.id.right_view:
                // The card's tap zones turn to the other page.
                showPage(page instanceof OtherUserInfoFragment4 ? 1 : 0);
                break;
        }
    }

    /** Explains the rating. */
    public void doubt() {
        new AlertDialog.Builder(this).setMessage(R.string.profile_score_doubt).setPositiveButton(android.R.string.ok, null).show();
    }

    private void more() {
        ActionSheetDialog.OnSheetItemClickListener listener = which -> {
            if (which == 1) new SetMemoNameDialog(userid, user.headpho, user.nickname, this).show(getSupportFragmentManager());
            else if (which == 2) friendship.denialUser(userid, reload());
            else HomeIntentManager.navToAccusationUser(this, userid);
        };
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .setCancelText(getString(R.string.cancel))
                .addSheetItem(getString(R.string.profile_memo_name), ActionSheetDialog.SheetItemColor.Blue, listener)
                .addSheetItem(getString(R.string.put_black), ActionSheetDialog.SheetItemColor.Blue, listener)
                .addSheetItem(getString(R.string.report), ActionSheetDialog.SheetItemColor.Blue, listener).show();
    }

    /** Checks with the server that the call may start (as the chat does), then starts it. */
    private void call(final boolean video) {
        UserService.getInstance().getBeforCallCheck("", AppConstants.SELF_ID, userid, "userinfo", video ? "Y" : "N", new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int max = JsonParse.jsonParseCallCheck(result).getMaxCallTime();
                if (video) CallIntentManager.makeCallVideo(OtherUserInfoActivity4.this, userid, null, max, 2);
                else CallIntentManager.makeCallAudio(OtherUserInfoActivity4.this, userid, null, max, 1);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(JsonParse.jsonParseCallCheck(msg).getContent());
            }
        });
    }

    /** The user's golden house, or making one for the user when there is none (as the chat does). */
    private void house() {
        if (StringUtil.isEmpty(user.house_id)) {
            HouseList.DataBean.RecommendBean data = new HouseList.DataBean.RecommendBean();
            data.setUser_id(userid);
            data.setNickname(user.nickname);
            data.setHeadpho(user.headpho);
            AddHouseActivity.Companion.start(this, data);
        } else {
            GHouseActivity.Companion.start(this, user.house_id, userid, new HouseList.DataBean.ListBean());
        }
    }

    /** Toasts what the server says and shows the user anew. */
    private ReqCallback<String> reload() {
        return new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                ToastUtil.showShortToastCenter(new JsonParser().parse(body).getAsJsonObject().get("content").getAsString());
                load();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        };
    }
}
