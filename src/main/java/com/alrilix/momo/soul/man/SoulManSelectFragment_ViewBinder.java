/*
 * Creates the SoulManSelectFragment_ViewBinding that wires a SoulManSelectFragment to its views;
 * the caller keeps the returned Unbinder to release them later.
 */
package com.alrilix.momo.soul.man;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoulManSelectFragment_ViewBinder implements ViewBinder<SoulManSelectFragment> {
  @Override
  public Unbinder bind(Finder finder, SoulManSelectFragment target, Object source) {
    return new SoulManSelectFragment_ViewBinding<>(target, finder, source);
  }
}
