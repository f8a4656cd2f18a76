/*
 * Hosts the match flow in one container and swaps in a new fragment for each PageEvent, which
 * EventBus delivers on the main thread. initView registers with the bus and onDestroy unregisters.
 * initView shows the watch page by calling the handler directly, not through the bus.
 */
package com.alrilix.momo.soul.man;

import android.support.v4.app.Fragment;

import com.alrilix.momo.R;
import com.alrilix.momo.common.base.MichatBaseActivity;
import com.alrilix.momo.soul.PageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The match screen: starts on the watch page and shows each page a PageEvent names.
 */
public class SoulManActivity extends MichatBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_soul_man;
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.soul_match_title);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        onPageEvent(new PageEvent(SoulManWatchGirlFragment.TAG));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageEvent event) {
        // A new fragment is made for every event, even when that page is already showing; replace
        // drops the old fragment.
        Fragment page;
        // The watch page's own tag and any unknown tag both fall to the default case, which builds
        // a fresh watch page.
        switch (event.tag) {
            case SoulManSelectFragment.TAG:
                page = new SoulManSelectFragment();
                break;
            case SoulManRejectFragment.TAG:
                page = new SoulManRejectFragment();
                break;
            case SoulManMatchingSuccessFragment.TAG:
                page = new SoulManMatchingSuccessFragment();
                break;
            default:
                page = new SoulManWatchGirlFragment();
        }
        // The watch page's timer may post while the screen is in the background.
        getSupportFragmentManager().beginTransaction().replace(R.id.soul_container, page, event.tag).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
