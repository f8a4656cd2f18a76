/*
 * Fills a SoulManWatchGirlFragment's positionTv and banner fields from source when constructed,
 * and nulls them on unbind. Both lookups are required, so a missing id or a view of another type
 * fails here rather than later in lazyFetchData.
 */
package com.alrilix.momo.soul.man;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.alrilix.momo.soul.view.xbanner.XBanner;

public class SoulManWatchGirlFragment_ViewBinding<T extends SoulManWatchGirlFragment> implements Unbinder {
    protected T target;

    public SoulManWatchGirlFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.positionTv = finder.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
        target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed: this.target is cleared last, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.positionTv = null;
        target.banner = null;

        this.target = null;
    }
}
