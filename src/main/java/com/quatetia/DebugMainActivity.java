/*
 * Hosts a five-tab main screen in which a pager of fragments and a tab bar with custom
 * icon-and-label views are linked together. Startup runs in a fixed order: preferences setup,
 * pager, tabs, loading the user info, then a one-time dialog. The user info comes from cached JSON
 * when present; otherwise it is fetched from the server, cached, and broadcast as a sticky
 * EventBus message. A result code of 1 from a started activity posts a refresh event for
 * subscribers elsewhere.
 */
package com.quatetia;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatetia.base.APP_URL;
import com.quatetia.base.BaseResult;
import com.quatetia.base.DebugBaseActivity;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.UserInfo;
import com.quatetia.ui.fragment.DynamicFragment;
import com.quatetia.ui.fragment.FollowFragment;
import com.quatetia.ui.fragment.HomeFragment;
import com.quatetia.ui.fragment.MessageFragment;
import com.quatetia.ui.fragment.UserFragment;
import com.quatetia.utils.LogUtils;
import com.quatetia.utils.SharedPreferencesUtil;
import com.alrilix.momo.R;
import com.alrilix.momo.app.ui.activity.ShareUtil;
import com.alrilix.momo.home.ui.fragment.PersonalFragment;
import com.alrilix.momo.utils.dialog.DialogUtil;
import com.alrilix.momo.utils.dialog.HideDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.widget.NoScrollViewPager;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 *  主界面
 *
 */


public class DebugMainActivity extends DebugBaseActivity {

    /**
     * Filled in by DebugMainActivity_ViewBinding from the layout; null before binding and after
     * unbind.
     */
    @BindView(R.id.main_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.main_view_pager)
    NoScrollViewPager mViewPager;

    /**
     * Created once by initViewPager and then reused, so the same fragment instances back the
     * adapter even if initViewPager runs again.
     */
    private Fragment[] fragments = null;
    /**
     * Indexed by tab position 0 to 4 and kept in the same order as tabName and fragments;
     * initTabLayout reads indexes 0 to 4 of both.
     */
    private Integer[] iconRes = new Integer[]{R.drawable.debug_tab_select_1, R.drawable.debug_tab_select_2,
            R.drawable.debug_tab_select_3,R.drawable.debug_tab_select_4,R.drawable.debug_tab_select_5};

    private String[] tabName = new String[]{"首页", "动态", "消息","关注","我的"};
    private MainAdapter mainAdapter;

    @Override
    public int layoutRes() {
        return R.layout.debug_activity_main_layout;
    }

    @Override
    public void main() {

        // Runs before getUserInfo, so the static SharedPreferencesUtil reads and writes there
        // happen after this call with the "youtan_share" name.
        SharedPreferencesUtil.getInstance(this, "youtan_share");
        // The pager must get its adapter before initTabLayout, because setupWithViewPager creates
        // one tab per adapter page; without it getTabAt would return null and no custom tab views
        // would be set.
        initViewPager();
        initTabLayout();

        getUserInfo();// 获取用户信息

        // Defaults to false, so the dialog appears on every launch until ok() stores true; close()
        // ends the whole process instead of only this screen.
        boolean isKnown = (boolean) ShareUtil.get(this.getApplicationContext(),"isKnown",false);
        if (!isKnown) DialogUtil.ShowHideDialog(this, new HideDialog.HideClose() {
            @Override
            public void close() {
                System.exit(0);
            }

            @Override
            public void ok() {
                ShareUtil.put(DebugMainActivity.this,"isKnown",true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 triggers the refresh; requestCode is ignored, so any started activity
        // returning 1 causes it.
        if (resultCode ==1) EventBus.getDefault().post(new EventMessage("refresh_user_info",""));
    }

    /**
     * A cached "user_info" JSON wins and skips the network, but on that path only
     * PersonalFragment.VERIFY is set and no "user_info" event is posted. On the network path a
     * nonzero errornumber drops the response silently.
     */
    private void getUserInfo() {

        String userInfo = (String) SharedPreferencesUtil.getData("user_info","");

        if (!userInfo.isEmpty()) {
            PersonalFragment.VERIFY = new Gson().fromJson(userInfo, UserInfo.class).getVerify();
            return;
        }
        httpUtils.post(APP_URL.GET_USERINFO, null, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean status, String result, int errornumber) {
                LogUtils.e("获取用户信息：" + result);
                if (errornumber != 0) return;
                // A TypeToken is needed because generic erasure would otherwise lose the UserInfo
                // parameter of BaseResult, and Gson could not build the data field as UserInfo.
                Type type = new TypeToken<BaseResult<UserInfo>>() { }.getType();
                UserInfo response = new Gson().<BaseResult<UserInfo>>fromJson(result, type).getData();
                PersonalFragment.VERIFY = response.getVerify();
                // The object is serialised again rather than storing the raw result, so the cache
                // holds only the UserInfo part and getUserInfo can parse it directly as
                // UserInfo.class later.
                String json = new Gson().toJson(response);
                SharedPreferencesUtil.putData("user_info",json);
                // Posted sticky so that subscribers which register after the response, such as
                // fragments not yet created, still receive the latest user JSON.
                EventBus.getDefault().postSticky(new EventMessage("user_info",json));
            }
        });

    }

    private void  initTabLayout(){
        mTabLayout.setupWithViewPager(mViewPager);
        // The fixed bound 5 matches the five entries in iconRes, tabName and fragments; the null
        // check skips positions the adapter did not create.
        for (int i = 0; i < 5; i++) {
            if (mTabLayout.getTabAt(i) != null) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                // Each tab inflates its own view; the null parent means layout params from the tab
                // layout file are not applied to a parent here.
                View tabLayout = LayoutInflater.from(context).inflate(R.layout.debug_main_tab_layout, null);

                ImageView icon = tabLayout.findViewById(R.id.icon);
                TextView name = tabLayout.findViewById(R.id.name);
                icon.setImageResource(iconRes[i]);
                name.setText(tabName[i]);

                tab.setCustomView(tabLayout);
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    /**
     * The adapter is rebuilt on every call even when the fragments already exist.
     */
    private void initViewPager() {
        if (fragments == null) {
            fragments = new Fragment[5];
            fragments[0] = new HomeFragment();
            fragments[1] = new DynamicFragment();
            fragments[2] = new MessageFragment();
            fragments[3] = new FollowFragment();
            fragments[4] = new UserFragment();
        }
        mainAdapter = new MainAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mainAdapter);
        mViewPager.setCurrentItem(0);
    }


    /**
     * Maps pager position directly to the fragments array; positions outside 0 to 4 would throw
     * ArrayIndexOutOfBoundsException.
     */
    class MainAdapter extends FragmentPagerAdapter {
        MainAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {//返回指定位置的Fragment
            return fragments[position];
        }

        @Override
        public int getCount() {//Fragment的数量
            return fragments.length;
        }
    }
}
