package com.quatetia.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills DebugQqEmoticonsKeyBoard's view fields from source.
 */
public final class DebugQqEmoticonsKeyBoard_ViewBinder implements ViewBinder<DebugQqEmoticonsKeyBoard> {
  @Override
  public Unbinder bind(Finder finder, DebugQqEmoticonsKeyBoard target, Object source) {
    return new DebugQqEmoticonsKeyBoard_ViewBinding<>(target, finder, source);
  }
}
