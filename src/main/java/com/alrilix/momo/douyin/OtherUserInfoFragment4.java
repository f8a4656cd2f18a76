package com.alrilix.momo.douyin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrilix.momo.R;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;

/**
 * The profile's card page: the big picture with tap zones, the user's badges (verified, online,
 * VIP), like, golden house, pick as consort, and the actions along the bottom.
 */
public class OtherUserInfoFragment4 extends OtherUserInfoPage {
    ImageView auth_status_iv;
    View onLineStatusView;
    ImageView vipStatusIv;
    ImageView ivGH;
    ImageView ivJinWu;
    ImageView ivXuanFei;
    LinearLayout llb;
    LinearLayout llCallVideoFloat;
    View newJinWuLl;
    ImageView likeIcon;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_other_user_info4;
    }

    @Override
    int getPosition() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The floating video-call button has no binding of its own.
        llCallVideoFloat.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void show(OtherUserInfoReqParam u) {
        super.show(u);
        auth_status_iv.setVisibility("1".equals(u.verify) ? View.VISIBLE : View.GONE);
        onLineStatusView.setVisibility("1".equals(u.online) ? View.VISIBLE : View.GONE);
        vipStatusIv.setVisibility(mVipLayout.getVisibility());
        likeIcon.setSelected("Y".equals(u.islike));
    }
}
