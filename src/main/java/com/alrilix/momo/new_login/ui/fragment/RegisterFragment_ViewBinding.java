/*
 * Binds the register layout's views to RegisterFragment fields and sends clicks on five views,
 * including random_iv, which has no field, to the fragment's single onViewClicked handler. The
 * binding keeps its own references to these clickable views so unbind can remove their listeners;
 * unbind works once and throws if called again.
 */
package com.alrilix.momo.new_login.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.mm.framework.widget.CircleImageView;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  protected T target;

  /**
   * These five references are the only way unbind reaches random_iv, which is never stored on the
   * fragment.
   */
  private View headClickView;

  private View girlClickView;

  private View manClickView;

  private View registerClickView;

  private View randomClickView;

  public RegisterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // head_iv is fetched once and used both as the mQuickHead field, cast to CircleImageView, and
    // as a click source; a missing or mistyped view makes the lookup throw.
    view = finder.findRequiredView(source, R.id.head_iv, "field 'mQuickHead' and method 'onViewClicked'");
    target.mQuickHead = finder.castView(view, R.id.head_iv, "field 'mQuickHead'", CircleImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNameEdit = finder.findRequiredViewAsType(source, R.id.nick_edit, "field 'mNameEdit'", EditText.class);
    // The girl and man options are separate views that both call onViewClicked, so the clicked
    // view passed in is the only thing that says which one was chosen.
    view = finder.findRequiredView(source, R.id.quick_login_girl, "field 'mQuickGirl' and method 'onViewClicked'");
    target.mQuickGirl = finder.castView(view, R.id.quick_login_girl, "field 'mQuickGirl'", LinearLayout.class);
    girlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.quick_login_man, "field 'mQuickMan' and method 'onViewClicked'");
    target.mQuickMan = finder.castView(view, R.id.quick_login_man, "field 'mQuickMan'", LinearLayout.class);
    manClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv, "field 'rbCommit' and method 'onViewClicked'");
    target.rbCommit = finder.castView(view, R.id.register_tv, "field 'rbCommit'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.random_iv, "method 'onViewClicked'");
    randomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; going on would dereference the listener views that
    // were set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuickHead = null;
    target.mNameEdit = null;
    target.mQuickGirl = null;
    target.mQuickMan = null;
    target.rbCommit = null;

    // Detaching each listener drops the fragment reference captured by its anonymous class, so the
    // views stop holding the fragment.
    headClickView.setOnClickListener(null);
    headClickView = null;
    girlClickView.setOnClickListener(null);
    girlClickView = null;
    manClickView.setOnClickListener(null);
    manClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    randomClickView.setOnClickListener(null);
    randomClickView = null;

    this.target = null;
  }
}
