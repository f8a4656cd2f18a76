/*
 * Finds the user-info screen's views by id, stores each on the target activity, and routes clicks
 * on the picture, birth and city views to the activity's onViewClicked. The constructor does all
 * the lookups at once. The three clickable views are also kept here, so that unbind can detach
 * their listeners. unbind clears the target's view fields, removes those listeners and drops the
 * target. A second call to unbind then throws.
 */
package com.quatetia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;

/**
 * 用户信息界面
 */

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here means the bindings are
     * already cleared.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener it was given; the target's own field is
     * nulled separately.
     */
    private View userPicView;

    private View inputBirthView;

    private View inputCityView;

    public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string
        // becomes part of that error.
        view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onViewClicked'");
        target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'", RoundImage.class);
        userPicView = view;
        // The debouncing listener drops repeat clicks that arrive before the first one has been
        // handled. The clicked view is passed through, so onViewClicked can tell the three sources
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The name field takes no clicks, so it needs no kept View or listener, only the typed
        // field on the target.
        target.inputName = finder.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
        view = finder.findRequiredView(source, R.id.input_birth, "field 'inputBirth' and method 'onViewClicked'");
        target.inputBirth = finder.castView(view, R.id.input_birth, "field 'inputBirth'", TextView.class);
        inputBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.input_city, "field 'inputCity' and method 'onViewClicked'");
        target.inputCity = finder.castView(view, R.id.input_city, "field 'inputCity'", TextView.class);
        inputCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputQm = finder.findRequiredViewAsType(source, R.id.input_qm, "field 'inputQm'", EditText.class);
        target.inputHy = finder.findRequiredViewAsType(source, R.id.input_hy, "field 'inputHy'", EditText.class);
        target.inputZy = finder.findRequiredViewAsType(source, R.id.input_zy, "field 'inputZy'", EditText.class);
        target.inputSg = finder.findRequiredViewAsType(source, R.id.input_sg, "field 'inputSg'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise fail later on the already-nulled
        // listener views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.userPic = null;
        target.inputName = null;
        target.inputBirth = null;
        target.inputCity = null;
        target.inputQm = null;
        target.inputHy = null;
        target.inputZy = null;
        target.inputSg = null;

        // Detaches the listeners before dropping the references, so a detached view no longer
        // calls back into the activity.
        userPicView.setOnClickListener(null);
        userPicView = null;
        inputBirthView.setOnClickListener(null);
        inputBirthView = null;
        inputCityView.setOnClickListener(null);
        inputCityView = null;

        this.target = null;
    }
}
