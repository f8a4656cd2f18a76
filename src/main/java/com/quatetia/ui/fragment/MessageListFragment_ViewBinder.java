/*
 * Builds the ButterKnife binding for MessageListFragment's views; the Unbinder it returns clears
 * those bindings again.
 */
package com.quatetia.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListFragment_ViewBinder implements ViewBinder<MessageListFragment>
{
    @Override
    public Unbinder bind(final Finder finder, final MessageListFragment target, Object source)
    {
        return new MessageListFragment_ViewBinding<>(target, finder, source);
    }
}
