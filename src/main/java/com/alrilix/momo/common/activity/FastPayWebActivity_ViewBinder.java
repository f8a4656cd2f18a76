package com.alrilix.momo.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns the Unbinder that sets and later clears the web view and the close image.
 */
public final class FastPayWebActivity_ViewBinder implements ViewBinder<FastPayWebActivity> {
  @Override
  public Unbinder bind(Finder finder, FastPayWebActivity target, Object source) {
    return new FastPayWebActivity_ViewBinding<>(target, finder, source);
  }
}
