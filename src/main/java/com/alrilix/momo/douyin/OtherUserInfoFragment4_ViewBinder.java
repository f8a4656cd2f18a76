/*
 * Returns a new OtherUserInfoFragment4_ViewBinding built from the target, finder and source; the
 * returned Unbinder releases that binding.
 */
package com.alrilix.momo.douyin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Hands ButterKnife an OtherUserInfoFragment4 binding. */
public final class OtherUserInfoFragment4_ViewBinder implements ViewBinder<OtherUserInfoFragment4> {
    @Override
    public Unbinder bind(Finder finder, OtherUserInfoFragment4 target, Object source) {
        return new OtherUserInfoFragment4_ViewBinding<>(target, finder, source);
    }
}
