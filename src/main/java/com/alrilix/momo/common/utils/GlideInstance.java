package com.alrilix.momo.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The picture loader for a screen. */
public class GlideInstance {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
