/*
 * Shows another user's profile: a header, a two-page pager backed by InfoView and InfoDynamicView,
 * a follow toggle and a button that opens a chat with that user. main reads the user id and
 * starting page from the intent, builds the tabs and pager, then requests the profile. The
 * response fills the header and is handed to both page views through setData. The tab layout and
 * the pager drive each other, and the pager adapter serves pages from the shared views array.
 * Following and unfollowing post to the server and broadcast a refresh_follow_num event, and an
 * unfollow also refetches the whole profile.
 */
package com.quatetia.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatetia.base.BaseResult;
import com.quatetia.base.BaseView;
import com.quatetia.base.DebugBaseActivity;
import com.quatetia.base.DebugData;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.UserDetailsInfo;
import com.quatetia.interfaces.OnRequeClickListener;
import com.quatetia.ui.view.InfoDynamicView;
import com.quatetia.ui.view.InfoView;
import com.quatetia.utils.LogUtils;
import com.quatetia.wight.CustomScrollViewPager;
import com.alrilix.momo.R;
import com.alrilix.momo.chat.ChatIntentManager;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人详情
 */
public class UserDetailsActivity extends DebugBaseActivity {

    @BindView(R.id.tl)
    Toolbar tl;
    @BindView(R.id.details_tab_layout)
    ScaleTabLayout scaleTabLayout;
    @BindView(R.id.view_pager)
    CustomScrollViewPager mViewPager;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.follow_btn)
    ImageView followBtn;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.nan_layout)
    LinearLayout nan;
    @BindView(R.id.nan_age)
    TextView nanAge;
    @BindView(R.id.nv_layout)
    LinearLayout nv;
    @BindView(R.id.nv_age)
    TextView nvAge;
    @BindView(R.id.fans_value)
    TextView fansValue;
    @BindView(R.id.follow_value)
    TextView followValue;
    @BindView(R.id.start_lt_btn)
    ImageView startLtBtn;
    /**
     * Pager pages indexed by position. The array is filled once in initViewPager and read by the
     * adapter, so its length must match getCount.
     */
    BaseView[] views = null;
    private String id; //用户ID
    private InfoView infoView;
    private InfoDynamicView infoDynamicView;
    /**
     * Starting page index from the intent's "page" extra, 0 when absent. It is also handed to
     * InfoDynamicView.
     */
    private int pager=0;


    @Override
    public void main() {
        id = getIntent().getStringExtra("id");
        pager = getIntent().getIntExtra("page",0);
        // The page views must exist before getUserInfo, since its response calls setData on
        // infoView and infoDynamicView.
        initTabLayout();
        initViewPager();
        getUserInfo();
        tl.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        startLtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat screen is opened with only the user id filled in the request
                // parameters.
                OtherUserInfoReqParam params = new OtherUserInfoReqParam();
                params.userid = id;
                ChatIntentManager.navToMiChatActivity(UserDetailsActivity.this, params);
            }
        });
    }



/**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", id);
        httpUtils.post("/user/get_user_info.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String response, int code) {
                // A failed request or an empty body leaves the screen as it was, with no message
                // shown.
                if (isSucceed && !response.isEmpty()) {
                    LogUtils.e("获取其他用户信息："+response);
                    Type t = new TypeToken<BaseResult<UserDetailsInfo>>() {
                    }.getType();
                    BaseResult<UserDetailsInfo> result = new Gson().fromJson(response, t);
                    UserDetailsInfo info = result.data;
                    tl.setTitle(info.getNickname());
                    onLoadImageGlide(info.getHeadpho(), iv);
                    userName.setText(info.getNickname());
                    // Sex "2" hides the nan layout and puts the age in nvAge. Any other value,
                    // such as "1", hides the nv layout and uses nanAge instead.
                    if (info.getSex().equals("2")){
                        nan.setVisibility(View.GONE);
                        nvAge.setText(info.getAge());
                    }else {
                        nv.setVisibility(View.GONE);
                        nanAge.setText(info.getAge());
                    }
                    fansValue.setText(String.valueOf(info.getFansNum()));
                    followValue.setText(String.valueOf(info.getFollowNum()));
                    // Both pager pages receive the same parsed profile object.
                    infoView.setData(info);
                    infoDynamicView.setData(info);
                    // "N" makes the button follow, and a successful follow hides it. Any other
                    // value shows it selected to unfollow, which then reloads the profile.
                    followBtn.setSelected(!info.getIsfollow().equals("N"));
                    if (info.getIsfollow().equals("N")) {
                        followBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setFollow(id, new OnRequeClickListener() {
                                    @Override
                                    public void onRequestClick(boolean isSucceed) {
                                        if (isSucceed) {
                                            followBtn.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        followBtn.setOnClickListener(view -> cancelFollow(id));
                    }
                }
            }
        });
    }

    //初始化tab
    private void initTabLayout() {
        scaleTabLayout.setTitleList(DebugData.getUserDetailsTabList());
        scaleTabLayout.setDefaultSelectPosition(0);
        // Selecting a tab moves the pager, and onPageSelected below moves the tab back, which
        // keeps the two in step.
        scaleTabLayout.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
            @Override
            public void onScaleTabSelected(int lastPosition, int currentPosition) {
                mViewPager.setCurrentItem(currentPosition);
            }
        });

    }

    //初始化viewpager
    private void initViewPager() {
        infoView = new InfoView(context, mViewPager);
        infoDynamicView = new InfoDynamicView(context, mViewPager, getSupportFragmentManager(),pager);
        if (this.views == null) {
            // Position 0 holds infoView and position 1 holds infoDynamicView. The adapter and
            // resetHeight use these positions.
            views = new BaseView[2];
            views[0] = infoView;
            views[1] = infoDynamicView;
        }
        mViewPager.setAdapter(new DetailsViewPageAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                scaleTabLayout.selectPosition(position);
                // resetHeight gets the selected position so the pager can fit its height to that
                // page.
                mViewPager.resetHeight(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the page given by the intent. For example, page 1 shows infoDynamicView first.
        mViewPager.setCurrentItem(pager);
    }

    /**
     * Serves the two prebuilt page views. instantiateItem adds the view for a position and returns
     * that same view as the key, so isViewFromObject can match by identity, and destroyItem
     * removes it again.
     */
    class DetailsViewPageAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views[position].getView());
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views[position].getView());
            return views[position].getView();
        }

    }

    /**
     * 关注
     */
    private void setFollow(String id, OnRequeClickListener onRequeClickListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", id);
        httpUtils.post("/friend/follow_user.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String message, int code) {
                // Success is judged by server code 0, not by isSucceed. On success the listener
                // gets true; otherwise it gets false and the server's message is toasted.
                if (code == 0) {
                    onRequeClickListener.onRequestClick(true);
                    showToast("已关注");
                    // The event carries an empty body, so only its name tells listeners that a
                    // follow changed.
                    EventBus.getDefault().post(new EventMessage("refresh_follow_num",""));
                } else {
                    onRequeClickListener.onRequestClick(false);
                    showToast(message);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelFollow(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", id);
        httpUtils.post("/friend/cancel_followuser.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String message, int code) {
                // Refetching runs the whole getUserInfo binding again, which replaces the follow
                // button's click listener and redraws the fans and follow counts.
                if (code==0){
                    showToast("取消关注");
                    getUserInfo();
                    EventBus.getDefault().post(new EventMessage("refresh_follow_num",""));
                }else {
                    showToast(message);
                }
            }
        });
    }

    @Override
    public int layoutRes() {
        // Layout inflated for this screen; it must contain every view bound above.
        return R.layout.debug_activity_userdetails_layout;
    }

}
