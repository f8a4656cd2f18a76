/*
 * Assigns DebugImActivity's list, input and send views by id in the constructor and clears them in
 * unbind(). findRequiredViewAsType fails when a view is missing or of the wrong type, so the
 * layout must contain all three ids.
 */
package com.quatetia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;

public class DebugImActivity_ViewBinding<T extends DebugImActivity> implements Unbinder {
  protected T target;

  public DebugImActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecycler = finder.findRequiredViewAsType(source, R.id.im_recycler, "field 'mRecycler'", RecyclerView.class);
    target.editMsg = finder.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", TextView.class);
    target.sendBtn = finder.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.editMsg = null;
    target.sendBtn = null;

    this.target = null;
  }
}
