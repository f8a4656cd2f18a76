/*
 * Butter Knife ViewBinder that creates a DebugMiChatActivity_ViewBinding, which looks up and
 * assigns the chat activity's views when bound.
 */
package com.quatetia.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugMiChatActivity_ViewBinder implements ViewBinder<DebugMiChatActivity> {
  @Override
  public Unbinder bind(Finder finder, DebugMiChatActivity target, Object source) {
    return new DebugMiChatActivity_ViewBinding<>(target, finder, source);
  }
}
