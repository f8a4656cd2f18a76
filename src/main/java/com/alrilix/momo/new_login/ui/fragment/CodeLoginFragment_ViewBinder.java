/*
 * Creates the Butter Knife binding for a CodeLoginFragment by passing the finder and view source
 * to CodeLoginFragment_ViewBinding, whose constructor does every lookup.
 */
package com.alrilix.momo.new_login.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CodeLoginFragment_ViewBinder implements ViewBinder<CodeLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, CodeLoginFragment target, Object source) {
    return new CodeLoginFragment_ViewBinding<>(target, finder, source);
  }
}
