/*
 * Creates the SoulManWatchGirlFragment_ViewBinding that fills the fragment's positionTv and banner
 * fields; the returned Unbinder clears them again.
 */
package com.alrilix.momo.soul.man;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoulManWatchGirlFragment_ViewBinder implements ViewBinder<SoulManWatchGirlFragment> {
  @Override
  public Unbinder bind(Finder finder, SoulManWatchGirlFragment target, Object source) {
    return new SoulManWatchGirlFragment_ViewBinding<>(target, finder, source);
  }
}
