/*
 * Butter Knife entry point for NewSpeedVoiceActivity: bind creates a
 * NewSpeedVoiceActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.alrilix.momo.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSpeedVoiceActivity_ViewBinder implements ViewBinder<NewSpeedVoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, NewSpeedVoiceActivity target, Object source) {
    return new NewSpeedVoiceActivity_ViewBinding<>(target, finder, source);
  }
}
