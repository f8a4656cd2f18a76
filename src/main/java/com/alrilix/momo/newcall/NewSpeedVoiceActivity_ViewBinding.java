/*
 * Binds this screen's own fields on top of the voice call's bindings and clears them again in
 * unbind. The constructor runs super first, so the inherited voice views are bound before these.
 * It then looks up each required view by its id, and routes the pay button's clicks to the
 * target's onViewClicked.
 */
package com.alrilix.momo.newcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alrilix.momo.R;

/**
 * Binds the voice call's views (super) and the speed-match ones: room number, time left and the
 * pay step, whose click goes to onViewClicked.
 */
public class NewSpeedVoiceActivity_ViewBinding<T extends NewSpeedVoiceActivity> extends VoiceActivity_ViewBinding<T> {
  private View ivPaySpeedView;

  public NewSpeedVoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tvLastContent = finder.findRequiredViewAsType(source, R.id.tv_last_contents, "field 'tvLastContent'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is found once and then
    // cast to ImageView.
    view = finder.findRequiredView(source, R.id.iv_pay_speed, "field 'iv_pay_speed' and method 'onViewClicked'");
    target.iv_pay_speed = finder.castView(view, R.id.iv_pay_speed, "field 'iv_pay_speed'", ImageView.class);
    // Kept so that unbind can take the click listener off this same view.
    ivPaySpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind runs, and the three fields below are then cleared on that target.
    T target = this.target;
    super.unbind();

    target.tv_num = null;
    target.tvLastContent = null;
    target.iv_pay_speed = null;

    ivPaySpeedView.setOnClickListener(null);
    ivPaySpeedView = null;
  }
}
