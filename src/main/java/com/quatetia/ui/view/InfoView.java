/*
 * Shows the profile details page at position 0 of the profile pager: age, height, work, signature,
 * area and a tag image. bindView looks up the views and sets isFlag. setData calls getView first
 * so the page exists, then fills the views only once isFlag is true. An empty signature shows a
 * fixed placeholder text. The tag label picks one of five images, and an empty or unknown label
 * shows the no-tag icon instead.
 */
package com.quatetia.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatetia.base.BaseView;
import com.quatetia.entity.UserDetailsInfo;
import com.quatetia.wight.CustomScrollViewPager;
import com.alrilix.momo.R;

/**
 * 个人信息详情信息展示
 */

public class InfoView extends BaseView {
    TextView viewAge, viewHeight, viewZy, viewQm, viewCity;
    ImageView viewTag;
    ImageView noTagIcon;
    /**
     * False until bindView has found the views; setData writes nothing while it is false.
     */
    private boolean isFlag = false;
    private CustomScrollViewPager viewPager;

    public InfoView(Context context,CustomScrollViewPager viewPager) {
        super(context);
        this.viewPager=viewPager;
    }

    @Override
    protected void bindView(View view) {
        viewPager.setObjectForPosition(view, 0);
        viewAge = view.findViewById(R.id.view_age);
        viewHeight = view.findViewById(R.id.view_height);
        viewZy = view.findViewById(R.id.view_zy);
        viewQm = view.findViewById(R.id.view_qm);
        viewCity = view.findViewById(R.id.view_city);
        viewTag = view.findViewById(R.id.view_tag);
        noTagIcon = view.findViewById(R.id.no_tag_icon);
        // setData does nothing until this flag is set; it builds the page first (getView), so a
        // profile that arrives before the pager shows this page still fills it.
        isFlag = true;
    }

    @Override
    protected int rootLayout() {
        return R.layout.debug_view_info_lalyout;
    }

    public void setData(UserDetailsInfo data) {
        getView();
        if (isFlag) {
            viewAge.setText(data.getAge());
            viewHeight.setText(data.getHeight());
            viewZy.setText(data.getWork());
            if (data.getMemotext().equals("")) {
                viewQm.setText("这是我的个性签名");
            } else {
                viewQm.setText(data.getMemotext());
            }
            viewCity.setText(data.getArea());

            // An empty tag shows the no-tag icon here and again in the default branch below, and
            // the tag image itself is left unchanged.
            if (data.getPacket_user_tag().isEmpty()) {
                noTagIcon.setVisibility(View.VISIBLE);
            }
            // Each of the five known labels maps to its own tag image; any other text falls to the
            // default branch.
            switch (data.getPacket_user_tag()) {
                case "为你推荐":
                    viewTag.setImageResource(R.mipmap.debug_tag_1);
                    break;
                case "红人":
                    viewTag.setImageResource(R.mipmap.debug_tag_2);
                    break;
                case "人气":
                    viewTag.setImageResource(R.mipmap.debug_tag_3);
                    break;
                case "尬聊王者":
                    viewTag.setImageResource(R.mipmap.debug_tag_4);
                    break;
                case "最佳新秀":
                    viewTag.setImageResource(R.mipmap.debug_tag_5);
                    break;
                default:
                    noTagIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
