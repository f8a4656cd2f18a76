package com.alrilix.momo.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.alrilix.momo.R;
import com.bumptech.glide.Glide;

public class GlideUtils {

    /** Frees the pictures Glide keeps in memory. */
    public static void GuideClearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Loads a picture (an avatar until it comes). */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.head_default).into(imageView);
    }
}
