/*
 * Creates an OtherUserInfoFragmentSlide_ViewBinding for the given target and source through the
 * Finder, and returns it as the Unbinder.
 */
package com.alrilix.momo.douyin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherUserInfoFragmentSlide_ViewBinder implements ViewBinder<OtherUserInfoFragmentSlide> {
    @Override public Unbinder bind(Finder finder, OtherUserInfoFragmentSlide target, Object source) {
        return new OtherUserInfoFragmentSlide_ViewBinding<>(target, finder, source);
    }
}
