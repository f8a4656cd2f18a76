/*
 * Binds the search screen's text field and result list into the activity's fields when
 * constructed, and nulls both on unbind. A second unbind throws because the target reference is
 * gone by then.
 */
package com.quatetia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;

public class SeachMessageActivity_ViewBinding<T extends SeachMessageActivity> implements Unbinder {
  protected T target;

  public SeachMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.seachValueEdit = finder.findRequiredViewAsType(source, R.id.seach_value_edit, "field 'seachValueEdit'", EditText.class);
    target.seachRecycler = finder.findRequiredViewAsType(source, R.id.seach_recycler, "field 'seachRecycler'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seachValueEdit = null;
    target.seachRecycler = null;

    this.target = null;
  }
}
