/*
 * Binds FollowFragment's single pager field by id on construction. unbind nulls that field and
 * drops the target, and a second unbind throws.
 */
package com.quatetia.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.mm.framework.widget.NoScrollViewPager;

public class FollowFragment_ViewBinding<T extends FollowFragment> implements Unbinder {
    protected T target;

    public FollowFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Throws if the id is missing or the view is not a NoScrollViewPager.
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.follow_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mViewPager = null;

        this.target = null;
    }
}
