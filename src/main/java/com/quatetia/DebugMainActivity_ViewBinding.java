/*
 * ButterKnife-style view binding that assigns the main screen's tab layout and pager fields from
 * the layout and clears them again on unbind.
 */
package com.quatetia;

import android.support.design.widget.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.mm.framework.widget.NoScrollViewPager;

public class DebugMainActivity_ViewBinding<T extends DebugMainActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails if either view id is missing from source or has a different type,
   * so a layout change must keep both ids and types.
   */
  public DebugMainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
