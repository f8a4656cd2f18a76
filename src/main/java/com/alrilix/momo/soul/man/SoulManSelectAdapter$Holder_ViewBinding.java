/*
 * Fills a SoulManSelectAdapter.Holder's image and position_tv fields from its item view when
 * constructed, and sets them back to null on unbind. Both lookups are required, so a layout that
 * lacks either id or holds a view of another type fails here.
 */
package com.alrilix.momo.soul.man;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;

public class SoulManSelectAdapter$Holder_ViewBinding<T extends SoulManSelectAdapter.Holder> implements Unbinder {
    protected T target;

    public SoulManSelectAdapter$Holder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.position_tv = finder.findRequiredViewAsType(source, R.id.position_tv, "field 'position_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once: this.target is nulled at the end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.image = null;
        target.position_tv = null;

        this.target = null;
    }
}
