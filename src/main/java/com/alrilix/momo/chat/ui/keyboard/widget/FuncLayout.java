/*
 * Keeps panels by int key in one frame, all the same height, and shows at most one of them.
 * toggleFuncView switches to a panel or closes it, and tells every listener the open height.
 * hideAllFuncView hides the frame and tells the listeners it closed.
 */
package com.alrilix.momo.chat.ui.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The panels under the chat's input, by key; one shows at a time. */
public class FuncLayout extends FrameLayout {

    public interface OnFuncKeyBoardListener {
        void onFuncPop(int height);

        void onFuncClose();
    }

    /** Height of an open panel. */
    static final int HEIGHT_DP = 240;
    private final SparseArray<View> panels = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();
    /**
     * Key of the open panel; Integer.MIN_VALUE means none, so that value cannot serve as a key.
     */
    private int shown = Integer.MIN_VALUE;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFuncView(int key, View panel) {
        panels.put(key, panel);
        panel.setVisibility(GONE);
        // Adding a key twice keeps both views in the frame, but only the last one in panels; the
        // first stays hidden.
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, height()));
    }

    private int height() {
        // Converts dp to pixels; for example, 240 dp at density 2.0 gives 480 px.
        return (int) (HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    public void addOnFuncKeyBoardListener(OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public boolean isShown(int key) {
        return getVisibility() == VISIBLE && shown == key;
    }

    /** Opens the panel, or closes it when it is open. */
    public void toggleFuncView(int key) {
        if (isShown(key)) {
            hideAllFuncView();
            return;
        }
        // Hides every other panel; a key that was never added shows no panel but still opens the
        // frame.
        for (int i = 0; i < panels.size(); i++) panels.valueAt(i).setVisibility(panels.keyAt(i) == key ? VISIBLE : GONE);
        shown = key;
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener l : listeners) l.onFuncPop(height());
    }

    public void hideAllFuncView() {
        // Returns early when already hidden, so listeners hear one close per open.
        if (getVisibility() != VISIBLE) return;
        setVisibility(GONE);
        shown = Integer.MIN_VALUE;
        for (OnFuncKeyBoardListener l : listeners) l.onFuncClose();
    }
}
