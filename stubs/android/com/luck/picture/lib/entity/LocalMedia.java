// Stand-in for the PictureSelector picker library's LocalMedia (stubs/android): one picked file,
// copied into the app's cache, with its compressed copy and, for a video, cover frame and length.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;
    private final String coverPath;
    private final long duration;

    public LocalMedia(String path, String compressPath, String coverPath, long duration) {
        this.path = path;
        this.compressPath = compressPath;
        this.coverPath = coverPath;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** The system picker offers no cropping, so nothing is ever cut. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /** Video length in ms (0 for an image). */
    public long getDuration() {
        return duration;
    }
}
