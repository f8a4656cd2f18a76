/*
 * DialogFragment base that drops the title in onCreate and inflates the subclass layout in
 * onCreateView. The layout goes to bindView before being returned, so subclasses wire their views
 * there.
 */
package com.alrilix.momo.common.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A dialog in the middle of the screen, without title, showing getLayoutRes() bound by bindView(). */
public abstract class BaseCenterDialog extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so each dialog type has its own tag in the
        // manager.
        show(manager, getClass().getSimpleName());
    }
}
