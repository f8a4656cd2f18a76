/*
 * Creates a MeDynamicActivity_ViewBinding for the given activity and view source, and returns it
 * as the Unbinder that later clears those fields.
 */
package com.quatetia.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeDynamicActivity_ViewBinder implements ViewBinder<MeDynamicActivity> {
  @Override
  public Unbinder bind(Finder finder, MeDynamicActivity target, Object source) {
    return new MeDynamicActivity_ViewBinding<>(target, finder, source);
  }
}
