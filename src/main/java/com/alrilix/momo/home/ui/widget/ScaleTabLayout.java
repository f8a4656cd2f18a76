/*
 * Builds one clickable TextView per title in a horizontal row and keeps a single index, selected,
 * as the chosen tab; restyle repaints every child from that index. Clicks go through
 * selectPosition, which ignores a tap on the current tab and otherwise calls the listeners in the
 * order they were added, passing the old and new index. setDefaultSelectPosition sets the index
 * silently, and works before or after setTitleList because both end in restyle.
 */
package com.alrilix.momo.home.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles; the selected one is shown larger and bold. Tapping a title selects it and
 * tells the listeners.
 */
public class ScaleTabLayout extends LinearLayout {

    public interface OnScaleTabSelectedListener {
        void onScaleTabSelected(int lastPosition, int currentPosition);
    }

    private final List<OnScaleTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Starts at 0, so the first tab shows as selected after setTitleList unless set otherwise; an
     * index outside the children leaves every tab unselected in restyle.
     */
    private int selected;

    public ScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTitleList(List<String> titles) {
        removeAllViews();
        // 12dp in pixels, e.g. 36px at density 3.0; the vertical padding is half of that.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            // A final copy per pass, so each click listener selects its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition(position);
                }
            });
            addView(tab);
        }
        restyle();
    }

    /** Selects a tab without telling the listeners. */
    public void setDefaultSelectPosition(int position) {
        selected = position;
        restyle();
    }

    public void addOnScaleTabSelectedListener(OnScaleTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Selects a tab and, if it was not selected yet, tells the listeners. */
    public void selectPosition(int position) {
        if (position == selected) {
            return;
        }
        int last = selected;
        selected = position;
        restyle();
        for (OnScaleTabSelectedListener listener : listeners) {
            listener.onScaleTabSelected(last, position);
        }
    }

    private void restyle() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == selected;
            tab.setSelected(on);
            // setTextSize takes sp by default: 20sp for the selected tab, 15sp for the others.
            tab.setTextSize(on ? 20 : 15);
            tab.setTextColor(on ? 0xFF222222 : 0xFF888888);
            tab.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
