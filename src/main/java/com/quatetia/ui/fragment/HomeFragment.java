/*
 * Shows two HomeView pages, one built with "reomm" and one with "location", under a scaling tab
 * strip whose titles come from DebugData. main sets up the pager before the tabs. After that,
 * tapping a tab moves the pager and swiping the pager highlights the matching tab. The pages are
 * built once and reused when main runs again.
 */
package com.quatetia.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.quatetia.base.BaseView;
import com.quatetia.base.DebugBaseFragment;
import com.quatetia.base.DebugData;
import com.quatetia.ui.view.HomeView;
import com.alrilix.momo.R;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;

public class HomeFragment extends DebugBaseFragment {

    ScaleTabLayout scaleTabLayout;

    ViewPager mViewPager;

    /**
     * Built on the first initViewPager call and kept after that.
     */
    private BaseView[] views = null;

    @Override
    public int layoutRes() {
        return R.layout.debug_fragment_home_layout;
    }

    @Override
    public void main() {
        initViewPager();
        initTabLayout();
    }

    private void initTabLayout() {
        // Tab i drives page i, so the title list's order must follow the pages in views.
        scaleTabLayout.setTitleList(DebugData.getHomeFragmentTitleList());
        scaleTabLayout.setDefaultSelectPosition(0);
        scaleTabLayout.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
            @Override
            public void onScaleTabSelected(int previousPosition, int currentPosition) {
                mViewPager.setCurrentItem(currentPosition);
            }
        });
    }

    private void initViewPager() {
        if (views == null) {
            views = new BaseView[2];
            // Both pages are the same view class; only the passed tab string makes them differ.
            views[0] = new HomeView(mContext, "reomm");
            views[1] = new HomeView(mContext, "location");
        }
        mViewPager.setAdapter(new HomeViewPageAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes.
                scaleTabLayout.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class HomeViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Must equal the length of views.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is its view, so identity matches them.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached; the HomeView stays cached in views.
            container.removeView(views[position].getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views[position].getView());
            return views[position].getView();
        }
    }
}
