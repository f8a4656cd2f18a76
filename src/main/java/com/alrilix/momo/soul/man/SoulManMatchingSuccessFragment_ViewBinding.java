/*
 * Connects a SoulManMatchingSuccessFragment to its inflated layout. The constructor looks up four
 * views by id and stores them in the fragment's fields. It then attaches click handlers to eight
 * more views, and every handler calls the fragment's single onViewClicked method. Each clickable
 * view is also kept in a field of this binding, so unbind can detach its listener later. The
 * binding must be constructed before any of the fragment's bound fields are used, and unbind may
 * run only once; after it, those fields are null again.
 */
package com.alrilix.momo.soul.man;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.mm.framework.widget.CircleImageView;

public class SoulManMatchingSuccessFragment_ViewBinding<T extends SoulManMatchingSuccessFragment> implements Unbinder {
    /**
     * The fragment whose fields are written; it is held until unbind clears it.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set in the constructor; the same holds for the
     * seven view fields below.
     */
    private View tv1View;

    private View iv1View;

    private View iv2View;

    private View tv2View;

    private View iv3View;

    private View tv3View;

    private View iv4View;

    private View tv4View;

    public SoulManMatchingSuccessFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has another type, so a layout change surfaces here rather than as a later null.
        target.matching_num = finder.findRequiredViewAsType(source, R.id.matching_num, "field 'matching_num'", TextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.leftHeadIv = finder.findRequiredViewAsType(source, R.id.left_head_iv, "field 'leftHeadIv'", CircleImageView.class);
        target.rightHeadIv = finder.findRequiredViewAsType(source, R.id.right_head_iv, "field 'rightHeadIv'", CircleImageView.class);
        view = finder.findRequiredView(source, R.id.iv1, "method 'onViewClicked'");
        iv1View = view;
        // Every clickable view passes itself as v, so onViewClicked must tell the eight sources
        // apart by the view's id; the debouncing base class drops a repeat click that arrives in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv2, "method 'onViewClicked'");
        iv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv3, "method 'onViewClicked'");
        iv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv4, "method 'onViewClicked'");
        iv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected: this.target is nulled at the end of the first call, so a
        // repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.matching_num = null;
        target.recyclerView = null;
        target.leftHeadIv = null;
        target.rightHeadIv = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the fragment through target.
        iv1View.setOnClickListener(null);
        iv1View = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        iv2View.setOnClickListener(null);
        iv2View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        iv3View.setOnClickListener(null);
        iv3View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        iv4View.setOnClickListener(null);
        iv4View = null;
        tv4View.setOnClickListener(null);
        tv4View = null;

        this.target = null;
    }
}
