package com.quatetia.ui.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.scaleTabLayout = finder.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'scaleTabLayout'", ScaleTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.home_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scaleTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
