/*
 * Wraps a ViewPager in a FrameLayout and gives it one inflated page per list item. Each page's
 * instantiation calls the XBannerAdapter stored by loadImage, so loadImage must be called before
 * the pager builds any page. Page listeners, the transformer and the current item all pass
 * straight through to the inner pager.
 */
package com.alrilix.momo.soul.view.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A pager of cards, one page per data item, each inflated from one layout and filled by the
 * XBannerAdapter. The banner's padding goes to the pager, so the neighbouring cards show in it.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private XBannerAdapter adapter;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The banner's XML padding is copied onto the pager and then cleared on the banner, so it
        // isn't applied twice. With clipToPadding off, the pager draws the neighbouring pages
        // inside that padding.
        viewPager.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        viewPager.setClipToPadding(false);
        setPadding(0, 0, 0, 0);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBannerData(final int layoutRes, final List<?> data) {
        // Each call installs a fresh PagerAdapter over the given list. The list is held by
        // reference, not copied, and getCount is read from it directly.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so a plain identity
                // check matches page to key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
                adapter.loadBanner(XBanner.this, data.get(position), page, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * This adds a listener rather than setting one, so each call leaves the earlier listeners
     * attached.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setCustomPageTransformer(ViewPager.PageTransformer transformer) {
        // Passing true makes the pager draw its pages from last to first.
        viewPager.setPageTransformer(true, transformer);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getBannerCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setBannerCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }
}
