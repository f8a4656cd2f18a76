package com.alrilix.momo.soul.view.xbanner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Shrinks and fades the cards beside the centred one. */
public class XBannerTransformer implements ViewPager.PageTransformer {
    private final ViewPager viewPager;

    public XBannerTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        // The pager counts position from its left padding; counted from the centre slot instead.
        int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (width > 0) position -= (float) viewPager.getPaddingLeft() / width;
        float distance = Math.min(Math.abs(position), 1f);
        page.setScaleX(1 - distance * 0.2f);
        page.setScaleY(1 - distance * 0.2f);
        page.setAlpha(1 - distance * 0.5f);
    }
}
