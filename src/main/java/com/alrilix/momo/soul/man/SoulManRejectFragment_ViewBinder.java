/*
 * Creates the SoulManRejectFragment_ViewBinding that wires a SoulManRejectFragment to its views;
 * the caller keeps the returned Unbinder to release those bindings later.
 */
package com.alrilix.momo.soul.man;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoulManRejectFragment_ViewBinder implements ViewBinder<SoulManRejectFragment> {
  @Override
  public Unbinder bind(Finder finder, SoulManRejectFragment target, Object source) {
    return new SoulManRejectFragment_ViewBinding<>(target, finder, source);
  }
}
