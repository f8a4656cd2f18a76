/*
 * Butter Knife ViewBinder that creates a DebugImActivity_ViewBinding, which looks up and assigns
 * the activity's views when bound.
 */
package com.quatetia.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugImActivity_ViewBinder implements ViewBinder<DebugImActivity> {
  @Override
  public Unbinder bind(Finder finder, DebugImActivity target, Object source) {
    return new DebugImActivity_ViewBinding<>(target, finder, source);
  }
}
