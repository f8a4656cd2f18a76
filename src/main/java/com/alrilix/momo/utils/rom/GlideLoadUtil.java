/*
 * A single shared instance that loads a head picture from a URL into an ImageView by passing the
 * call straight to GlideUtils.loadImageView.
 */
package com.alrilix.momo.utils.rom;

import android.content.Context;
import android.widget.ImageView;

import com.alrilix.momo.common.utils.GlideUtils;

public class GlideLoadUtil {
    private static final GlideLoadUtil INSTANCE = new GlideLoadUtil();

    public static GlideLoadUtil getInstance() {
        return INSTANCE;
    }

    public void glideLoadHead(Context context, String url, ImageView imageView) {
        GlideUtils.loadImageView(context, url, imageView);
    }
}
