/*
 * Looks up the thirteen views of the user details screen and stores each in the matching field of
 * the activity, then clears them all on unbind. Each lookup passes the Finder an id, a field
 * description for its error message and the expected view class. A missing view or a view of the
 * wrong type therefore fails during construction rather than later. The same binding cannot be
 * unbound twice.
 */
package com.quatetia.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quatetia.wight.CustomScrollViewPager;
import com.alrilix.momo.R;
import com.alrilix.momo.home.ui.widget.ScaleTabLayout;

public class UserDetailsActivity_ViewBinding<T extends UserDetailsActivity> implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  public UserDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tl = finder.findRequiredViewAsType(source, R.id.tl, "field 'tl'", Toolbar.class);
    target.scaleTabLayout = finder.findRequiredViewAsType(source, R.id.details_tab_layout, "field 'scaleTabLayout'", ScaleTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomScrollViewPager.class);
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.followBtn = finder.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", ImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.nan = finder.findRequiredViewAsType(source, R.id.nan_layout, "field 'nan'", LinearLayout.class);
    target.nanAge = finder.findRequiredViewAsType(source, R.id.nan_age, "field 'nanAge'", TextView.class);
    target.nv = finder.findRequiredViewAsType(source, R.id.nv_layout, "field 'nv'", LinearLayout.class);
    target.nvAge = finder.findRequiredViewAsType(source, R.id.nv_age, "field 'nvAge'", TextView.class);
    target.fansValue = finder.findRequiredViewAsType(source, R.id.fans_value, "field 'fansValue'", TextView.class);
    target.followValue = finder.findRequiredViewAsType(source, R.id.follow_value, "field 'followValue'", TextView.class);
    target.startLtBtn = finder.findRequiredViewAsType(source, R.id.start_lt_btn, "field 'startLtBtn'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tl = null;
    target.scaleTabLayout = null;
    target.mViewPager = null;
    target.iv = null;
    target.followBtn = null;
    target.userName = null;
    target.nan = null;
    target.nanAge = null;
    target.nv = null;
    target.nvAge = null;
    target.fansValue = null;
    target.followValue = null;
    target.startLtBtn = null;

    // Clearing the reference last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
