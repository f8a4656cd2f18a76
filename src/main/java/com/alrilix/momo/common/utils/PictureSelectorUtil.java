package com.alrilix.momo.common.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorUtil {

    /** Picks one picture (compressed) to send to a user who asked for a photo. */
    public static void selectPictureForDemandPho(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).compress(true).forResult(requestCode);
    }
}
