/*
 * Lets ButterKnife bind GirlNewSpeedVoiceActivity by creating its
 * GirlNewSpeedVoiceActivity_ViewBinding, the object later used to unbind it.
 */
package com.alrilix.momo.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GirlNewSpeedVoiceActivity_ViewBinder implements ViewBinder<GirlNewSpeedVoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, GirlNewSpeedVoiceActivity target, Object source) {
    return new GirlNewSpeedVoiceActivity_ViewBinding<>(target, finder, source);
  }
}
