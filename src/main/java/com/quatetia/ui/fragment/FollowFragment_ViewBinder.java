/*
 * Builds the ButterKnife binding that fills FollowFragment's view fields; the returned Unbinder
 * clears them again.
 */
package com.quatetia.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowFragment_ViewBinder implements ViewBinder<FollowFragment>
{
    @Override
    public Unbinder bind(final Finder finder, final FollowFragment target, Object source)
    {
        return new FollowFragment_ViewBinding<>(target, finder, source);
    }
}
