package com.alrilix.momo.common.imageloader;

import android.widget.ImageView;

/** Loads the pictures of a list into its views. */
public interface ImageLoader {
    void loadAvatarImage(ImageView imageView, String url);

    void loadImage(ImageView imageView, String url);
}
