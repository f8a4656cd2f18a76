/*
 * Plays an automatic slideshow of nine placeholder SoulGirlLabelInfoBean pages in an XBanner, then
 * posts a PageEvent carrying SoulManSelectFragment.TAG. lazyFetchData builds the data, sets an
 * empty image loader, keeps positionTv showing the 1-based page number and installs a page
 * transformer. It then starts play, which schedules itself again after each page change until the
 * last page is reached. banner and positionTv must be bound before lazyFetchData runs.
 */
package com.alrilix.momo.soul.man;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.common.base.MichatBaseFragment;
import com.alrilix.momo.common.share.ThreadManager;
import com.alrilix.momo.soul.PageEvent;
import com.alrilix.momo.soul.girl.SoulGirlLabelInfoBean;
import com.alrilix.momo.soul.view.xbanner.XBanner;
import com.alrilix.momo.soul.view.xbanner.XBannerTransformer;
import com.alrilix.momo.utils.LifeCycleUtil;

import java.util.ArrayList;
import java.util.List;

public class SoulManWatchGirlFragment extends MichatBaseFragment {
    XBanner banner;
    TextView positionTv;
    private List<SoulGirlLabelInfoBean> labelInfoBeans;
    public static final String TAG = "SoulManWatchGirlFragment";

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_soul_man_watch_girl;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyFetchData() {
        labelInfoBeans = new ArrayList<>();
        for (int x = 0; x < 9; x++) {
            // Nine beans are built from null; this count fixes where play stops, at index 8.
            labelInfoBeans.add(new SoulGirlLabelInfoBean(null));
        }
        banner.loadImage((banner, model, view, position) -> {

        });
        banner.setBannerData(R.layout.item_soul_girl_select_label_banner, labelInfoBeans);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                positionTv.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setCustomPageTransformer(new XBannerTransformer(banner.getViewPager()));
        // Must come after labelInfoBeans is filled, because play compares the current page against
        // the list's size.
        play();
    }

    // Advances the banner page by page; after the last page, switches to the select page
    private void play() {

        // Example: starting at page 0, eight delayed steps of 2400 reach page 8, and the next call
        // posts the event with a delay of 3000 instead of scheduling another step.
        if (banner.getBannerCurrentItem() == labelInfoBeans.size() - 1) {
            ThreadManager.postEventDelayed(new PageEvent(SoulManSelectFragment.TAG),  3000);
            return;
        }

        ThreadManager.postDelayed(() -> {
            // If LifeCycleUtil reports that the fragment is no longer attached, the chain stops
            // here without touching the banner.
            if (!LifeCycleUtil.isAttach(this)) {
                return ;
            }
            if(banner!=null) {
                banner.setBannerCurrentItem(banner.getBannerCurrentItem() + 1, true);
                play();
            }
            }  , 2400);

    }
}
