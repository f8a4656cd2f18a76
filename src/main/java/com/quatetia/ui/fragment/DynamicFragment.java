/*
 * Shows a two-page dynamic feed, recommended and hot, under a scaling tab strip, plus a button
 * that opens the add-trends screen. main builds the pager first, then the tabs, then the click
 * handler. The tabs and the pager mirror each other: choosing a tab moves the pager, and swiping
 * the pager highlights the tab. The page objects are built once and reused each time main runs
 * again, and the adapter hands out those same views.
 */
package com.quatetia.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatetia.base.BaseView;
import com.quatetia.base.DebugBaseFragment;
import com.quatetia.ui.view.DynamicView;
import com.quatetia.ui.view.NearView;
import com.alrilix.momo.R;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;
import com.alrilix.momo.personal.UserIntentManager;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends DebugBaseFragment {

    /**
     * Built once in initViewPager and kept after that; index 0 is the recommended page and index 1
     * is the hot page.
     */
    private BaseView[] views = null;

    /**
     * Filled by DynamicFragment_ViewBinding, so it is only usable between bind and unbind.
     */
    ScaleTabLayout scaleTabLayout;

    ViewPager mViewPager;

    ImageView sendDynamic;

    @Override
    public int layoutRes() {
        return R.layout.debug_fragment_dynamic_layout;
    }

    @Override
    public void main() {
        initViewPager();
        initTabLayout();
        initOnClick();
    }

    private void initOnClick() {
        sendDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-trends screen from the current activity; the 1 is passed through
                // as it stands.
                UserIntentManager.navToAddTrendsActivity(getActivity(), 1);
            }
        });
    }

    private void initTabLayout() {
        List<String> titleList = new ArrayList<>();
        // The tab order must match the page order in views: tab 0 drives DynamicView and tab 1
        // drives NearView.
        titleList.add("推荐");
        titleList.add("热门");
        scaleTabLayout.setTitleList(titleList);
        scaleTabLayout.setDefaultSelectPosition(0);
        scaleTabLayout.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
            @Override
            public void onScaleTabSelected(int previousPosition, int currentPosition) {
                // The tab index is used directly as the pager index, which holds because both have
                // two entries in the same order.
                mViewPager.setCurrentItem(currentPosition);
            }
        });
    }

    private void initViewPager() {
        if (views == null) {
            // The check keeps the same page instances when main runs again, so their loaded state
            // is reused rather than rebuilt.
            views = new BaseView[2];
            views[0] = new DynamicView(mContext, "recomm");
            views[1] = new NearView(mContext, "hot",getChildFragmentManager());
        }
        mViewPager.setAdapter(new DynamicViewPageAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping.
                scaleTabLayout.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    class DynamicViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Must equal the length of views, or instantiateItem would index past the array.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check is enough to
            // match them.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached; the BaseView stays in views, and the same view is added
            // back when the page returns.
            container.removeView(views[position].getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views[position].getView());
            return views[position].getView();
        }
    }
}
