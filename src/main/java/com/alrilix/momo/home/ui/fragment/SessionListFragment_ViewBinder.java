/*
 * Lets ButterKnife bind a SessionListFragment: bind hands the target, finder and source to a new
 * SessionListFragment_ViewBinding and returns it as the Unbinder.
 */
package com.alrilix.momo.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionListFragment_ViewBinder implements ViewBinder<SessionListFragment> {
  @Override
  public Unbinder bind(Finder finder, SessionListFragment target, Object source) {
    return new SessionListFragment_ViewBinding<>(target, finder, source);
  }
}
