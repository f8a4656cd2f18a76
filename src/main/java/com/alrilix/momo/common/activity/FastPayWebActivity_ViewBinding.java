/*
 * Looks up the web view and close image views in a source through Finder and stores them in the
 * target activity's fields. unbind then clears those fields and the target reference, so it works
 * only once.
 */
package com.alrilix.momo.common.activity;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;

public class FastPayWebActivity_ViewBinding<T extends FastPayWebActivity> implements Unbinder {
  protected T target;

  public FastPayWebActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup, so a layout without these ids fails here instead of leaving a null field.
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.ImClose = finder.findRequiredViewAsType(source, R.id.im_fast_vip_close, "field 'ImClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target was set to null by an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.ImClose = null;

    this.target = null;
  }
}
