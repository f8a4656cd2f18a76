/*
 * Fills the fragment's recyclerView when constructed and empties it again in unbind, which also
 * drops the fragment reference; the calls must go construct first, then unbind once.
 */
package com.alrilix.momo.soul.man;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;

/**
 * Sets recyclerView from the layout; a missing id throws while binding.
 */
public class SoulManSelectFragment_ViewBinding<T extends SoulManSelectFragment> implements Unbinder {
    protected T target;

    public SoulManSelectFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here, rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
