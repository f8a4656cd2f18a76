/*
 * Returns a new UserDetailsActivity_ViewBinding for the target, so the binding's constructor
 * performs every view lookup.
 */
package com.quatetia.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDetailsActivity_ViewBinder implements ViewBinder<UserDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, UserDetailsActivity target, Object source) {
    return new UserDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
