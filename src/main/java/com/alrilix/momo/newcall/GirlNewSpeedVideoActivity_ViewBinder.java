/*
 * Lets ButterKnife bind GirlNewSpeedVideoActivity by creating the matching view binding, whose
 * unbind method later undoes it.
 */
package com.alrilix.momo.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GirlNewSpeedVideoActivity_ViewBinder implements ViewBinder<GirlNewSpeedVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, GirlNewSpeedVideoActivity target, Object source) {
    return new GirlNewSpeedVideoActivity_ViewBinding<>(target, finder, source);
  }
}
