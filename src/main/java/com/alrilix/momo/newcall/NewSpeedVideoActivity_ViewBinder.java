/*
 * Butter Knife entry point for NewSpeedVideoActivity: bind builds the binding, which does every
 * view lookup in its constructor, and returns it as the Unbinder.
 */
package com.alrilix.momo.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSpeedVideoActivity_ViewBinder implements ViewBinder<NewSpeedVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, NewSpeedVideoActivity target, Object source) {
    return new NewSpeedVideoActivity_ViewBinding<>(target, finder, source);
  }
}
