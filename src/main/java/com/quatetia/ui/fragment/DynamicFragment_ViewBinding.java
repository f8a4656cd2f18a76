/*
 * Looks up the dynamic screen's tab strip, pager and send button by id and stores them on the
 * fragment; unbind nulls them again and may only be called once.
 */
package com.quatetia.ui.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;

/**
 * 动态界面
 */
public class DynamicFragment_ViewBinding<T extends DynamicFragment> implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    protected T target;

    public DynamicFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of a different type.
        target.scaleTabLayout = finder.findRequiredViewAsType(source, R.id.dynamic_tab_layout, "field 'scaleTabLayout'", ScaleTabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.dynamic_view_pager, "field 'mViewPager'", ViewPager.class);
        target.sendDynamic = finder.findRequiredViewAsType(source, R.id.send_dynamic, "field 'sendDynamic'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.scaleTabLayout = null;
        target.mViewPager = null;
        target.sendDynamic = null;

        this.target = null;
    }
}
