/*
 * Shows either the user's follow list with recommended users, or a no-follow page of recommended
 * users, on a two-page pager switched only in code. main builds both pages, requests the follow
 * list and then registers for EventBus messages. A "refresh_follow_num" message reloads the whole
 * flow from the no-follow page, or refreshes only the follow data from the follow page. Both
 * follow-list requests send the same parameters. Recommended users come from getUserList, which
 * calls its listener only when a list was parsed.
 */
package com.quatetia.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.quatetia.base.BaseResult;
import com.quatetia.base.BaseView;
import com.quatetia.base.DebugBaseFragment;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.FollowUser;
import com.quatetia.entity.UserDetails;
import com.quatetia.interfaces.ResultDataListener;
import com.quatetia.ui.view.FollowView;
import com.quatetia.ui.view.NoFollowView;
import com.quatetia.utils.LogUtils;
import com.quatetia.utils.TimeUtils;
import com.alrilix.momo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.widget.NoScrollViewPager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends DebugBaseFragment {

    /**
     * Page 0; it receives the follow list and the recommended users shown beside it.
     */
    private FollowView followView;

    /**
     * Page 1, shown when the follow list is null or empty.
     */
    private NoFollowView noFollowView;

    private BaseView[] views = null;

    /**
     * Filled by FollowFragment_ViewBinding; its current index tells the handlers which page the
     * user is on.
     */
    NoScrollViewPager mViewPager;

    @Override
    public int layoutRes() {
        return R.layout.debug_fragment_follow_layout;
    }

    @Override
    public void main() {
        initViewPager();
        getFollowUserList();
        // Registering after initViewPager means a waiting sticky message finds the pages and the
        // pager already in place.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventBusMessage) {
        // The handler runs on the main thread, so it may touch the pager and the pages directly.
        switch (eventBusMessage.getType()) {
            case "refresh_follow_num":
                // From the no-follow page the user may now follow someone, so the full load picks
                // the page again; from the follow page only its data is refreshed.
                if (mViewPager.getCurrentItem() == 1) {
                    getFollowUserList();
                } else {
                    refFollowData();
                }

                break;
            default:
                break;
        }
    }

    private void getFollowUserList() {
        Map<String, Object> params = new HashMap<>();
        // Always asks for the first page, with the current time in milliseconds, sent as text, as
        // the last time.
        params.put("pagenum", 0);
        params.put("type", "follow");
        params.put("lasttime", String.valueOf(TimeUtils.getNowTimeMills()));

        httpUtils.post("/friend/get_follow_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String response, int code) {
                LogUtils.e("获取关注列表：" + response);
                Type type = new TypeToken<BaseResult<List<FollowUser>>>() {
                }.getType();
                // A refusal hands its text, not a list: it is not parsed.
                BaseResult<List<FollowUser>> baseResult = success ? new Gson().fromJson(response, type) : null;
                List<FollowUser> followUsers = baseResult == null ? null : baseResult.getData();

                // A null list (also from a failed or refused request) and an empty list both count
                // as following nobody.
                if (followUsers == null || followUsers.size() == 0) {
                    // For example, an answer whose data is [] moves to page 1, and the recommended
                    // users then fill the no-follow page.
                    mViewPager.setCurrentItem(1);

                    getUserList(new ResultDataListener() {
                        @Override
                        public void onResultData(List<UserDetails> userDetailsList) {
                            noFollowView.setData(userDetailsList);
                        }
                    });
                } else {
                    // The second argument is 0 on a full load and 1 on a refresh, as when coming
                    // from the no-follow page: its follow page fetched trends before these follows.
                    followView.setData(followUsers, mViewPager.getCurrentItem());
                    // Must come after setData, which reads the page index from before this switch;
                    // in the other order it would always get 0.
                    mViewPager.setCurrentItem(0);
                    getUserList(new ResultDataListener() {
                        @Override
                        public void onResultData(List<UserDetails> userDetailsList) {
                            followView.setRemmData(userDetailsList);
                        }
                    });
                }
            }
        });

    }

    private void refFollowData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pagenum", 0);
        params.put("type", "follow");
        params.put("lasttime", String.valueOf(TimeUtils.getNowTimeMills()));

        httpUtils.post("/friend/get_follow_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String response, int code) {
                LogUtils.e("获取关注列表：" + response);

                Type type = new TypeToken<BaseResult<List<FollowUser>>>() {
                }.getType();
                BaseResult<List<FollowUser>> baseResult = success ? new Gson().fromJson(response, type) : null;
                List<FollowUser> followUsers = baseResult == null ? null : baseResult.getData();
                // Unlike the full load, an empty list is still handed on, and the page is not
                // switched to the no-follow view.
                if (followUsers != null) {

                    // The refresh path always passes 1, whatever page is current.
                    followView.setData(followUsers, 1);
                }
            }
        });
    }

    /**
     * Creates new page objects on every call and attaches a fresh adapter that serves them.
     */
    private void initViewPager() {
        followView = new FollowView(mContext, getChildFragmentManager());
        noFollowView = new NoFollowView(mContext);

        // A recreated view gets the new pages, which the follow-list answer fills.
        views = new BaseView[2];
        // The order is fixed: getFollowUserList relies on index 0 being the follow page and index
        // 1 the no-follow page.
        views[0] = followView;
        views[1] = noFollowView;
        mViewPager.setAdapter(new FollowViewPageAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getUserList(ResultDataListener dataListener) {
        Map<String, Object> params = new HashMap<>();
        // Asks for the first page of the "reomm" tab with a last time of "0".
        params.put("tab", "reomm");
        params.put("page", 0);
        params.put("lasttime", "0");

        httpUtils.post("/friend/get_user_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String response, int code) {
                LogUtils.e("获取推荐用户列表：" + response);

                Type type = new TypeToken<BaseResult<List<UserDetails>>>() {
                }.getType();
                BaseResult<List<UserDetails>> baseResult = success ? new Gson().fromJson(response, type) : null;
                List<UserDetails> userDetailsList = baseResult == null ? null : baseResult.getData();
                // On a failed, refused or data-less answer the listener is never called, so the
                // target page keeps what it showed before.
                if (userDetailsList != null) {
                    dataListener.onResultData(userDetailsList);
                }
            }
        });
    }

    class FollowViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Must equal the length of views.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned for a page is its view, so identity matches them.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches only the view; the page object stays in views for re-adding.
            container.removeView(views[position].getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views[position].getView());
            return views[position].getView();
        }
    }
}
