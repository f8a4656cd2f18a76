/*
 * ButterKnife binder for DebugMainActivity: bind hands target, finder and source to a new
 * DebugMainActivity_ViewBinding and returns it as the Unbinder.
 */
package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugMainActivity_ViewBinder implements ViewBinder<DebugMainActivity> {
  @Override
  public Unbinder bind(Finder finder, DebugMainActivity target, Object source) {
    return new DebugMainActivity_ViewBinding<>(target, finder, source);
  }
}
