/*
 * Looks up the list and the empty-state layout of MeDynamicActivity by id and stores them on the
 * activity; unbind nulls both and throws if called a second time.
 */
package com.quatetia.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;

public class MeDynamicActivity_ViewBinding<T extends MeDynamicActivity> implements Unbinder {
  protected T target;

  public MeDynamicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class makes the Finder throw before the second field is
    // set.
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.dynamic_recycler, "field 'mRecycler'", RecyclerView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.noDataLayout = null;

    this.target = null;
  }
}
