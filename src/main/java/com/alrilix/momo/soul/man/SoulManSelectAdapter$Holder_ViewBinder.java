/*
 * Creates a SoulManSelectAdapter$Holder_ViewBinding, whose constructor fills the holder's image
 * and position_tv fields from source; the returned Unbinder clears them again.
 */
package com.alrilix.momo.soul.man;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoulManSelectAdapter$Holder_ViewBinder implements ViewBinder<SoulManSelectAdapter.Holder> {
  @Override
  public Unbinder bind(Finder finder, SoulManSelectAdapter.Holder target, Object source) {
    return new SoulManSelectAdapter$Holder_ViewBinding<>(target, finder, source);
  }
}
