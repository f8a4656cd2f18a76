/*
 * Creates a SeachMessageActivity_ViewBinding for the given activity and source, and returns it as
 * the Unbinder that clears those bindings.
 */
package com.quatetia.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeachMessageActivity_ViewBinder implements ViewBinder<SeachMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, SeachMessageActivity target, Object source) {
    return new SeachMessageActivity_ViewBinding<>(target, finder, source);
  }
}
