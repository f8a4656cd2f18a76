/*
 * Creates the Butter Knife binding for a RegisterFragment by passing the finder and view source to
 * RegisterFragment_ViewBinding's constructor.
 */
package com.alrilix.momo.new_login.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterFragment_ViewBinder implements ViewBinder<RegisterFragment> {
  @Override
  public Unbinder bind(Finder finder, RegisterFragment target, Object source) {
    return new RegisterFragment_ViewBinding<>(target, finder, source);
  }
}
