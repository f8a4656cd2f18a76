// Stand-in for the PictureSelector picker library (stubs/android): picks files with the system's
// ACTION_GET_CONTENT picker and turns its answer into LocalMedia files in the app's cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.alrilix.momo.app.MiChatApplication;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * {@code create(activity).openGallery(type)…forResult(requestCode)} opens the system picker for
 * the type (several files when maxSelectNum > 1); the activity hands the answer to
 * {@link #obtainMultipleResult}. With compress(true) each picked image also gets a JPEG copy
 * (getCompressPath). The other options (span count, selection mode, camera button, crop
 * settings, click sound, scaling) have no meaning for the system picker and only return this.
 */
public class PictureSelector {

    private static final int COMPRESS_QUALITY = 80;
    /** compress() of the last request; its answer is read in obtainMultipleResult. */
    private static boolean compressRequested;

    private final Activity activity;
    private int mimeType;
    private int maxSelectNum = 1;
    private boolean compress;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelector imageSpanCount(int count) { return this; }

    public PictureSelector selectionMode(int mode) { return this; }

    public PictureSelector isCamera(boolean camera) { return this; }

    public PictureSelector enableCrop(boolean crop) { return this; }

    public PictureSelector withAspectRatio(int x, int y) { return this; }

    public PictureSelector freeStyleCropEnabled(boolean enabled) { return this; }

    public PictureSelector circleDimmedLayer(boolean circle) { return this; }

    public PictureSelector showCropFrame(boolean show) { return this; }

    public PictureSelector showCropGrid(boolean show) { return this; }

    public PictureSelector openClickSound(boolean sound) { return this; }

    public PictureSelector cropCompressQuality(int quality) { return this; }

    public PictureSelector scaleEnabled(boolean scale) { return this; }

    public void forResult(int requestCode) {
        compressRequested = compress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(PictureMimeType.mime(mimeType)).addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked files (clip data or data URI of the picker's answer); one that can't be read is left out. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = MiChatApplication.getContext().getContentResolver();
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            File file = new File(MiChatApplication.getContext().getCacheDir(), "picked_" + System.nanoTime());
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                continue;
            }
            String type = resolver.getType(uri);
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(uri.getPath());
            }
            if (type != null && type.startsWith("video/")) {
                result.add(video(file));
            } else {
                Bitmap image = compressRequested ? BitmapFactory.decodeFile(file.getPath()) : null;
                String compressPath = image == null ? null : writeJpeg(image, new File(file.getPath() + "_compressed.jpg"));
                result.add(new LocalMedia(file.getPath(), compressPath, null, 0));
            }
        }
        return result;
    }

    private static LocalMedia video(File file) {
        String cover = null;
        long duration = 0;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getPath());
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = length == null ? 0 : Long.parseLong(length);
            Bitmap frame = retriever.getFrameAtTime();
            cover = frame == null ? null : writeJpeg(frame, new File(file.getPath() + "_cover.jpg"));
        } catch (IOException | RuntimeException e) {
            // not a readable video: no cover, no length
        }
        return new LocalMedia(file.getPath(), null, cover, duration);
    }

    private static String writeJpeg(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
