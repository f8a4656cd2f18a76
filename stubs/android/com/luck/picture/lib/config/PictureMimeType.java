// Stand-in for the PictureSelector picker library's media types (stubs/android): the type codes
// openGallery takes and the MIME filter each gives the system picker.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int IMAGE = 1;
    private static final int VIDEO = 2;

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }

    /** The system picker's MIME filter for a type code. */
    public static String mime(int type) {
        return type == IMAGE ? "image/*" : type == VIDEO ? "video/*" : "*/*";
    }
}
