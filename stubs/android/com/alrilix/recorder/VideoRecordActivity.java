/*
 * Stand-in for the video recorder SDK's record screen (stubs/android): the device's camera app
 * records (ACTION_VIDEO_CAPTURE); the recording is copied like a picked video (PictureSelector)
 * and handed back as the extras "videoPath", "coverPath" (a frame) and "duration" (ms).
 */
package com.alrilix.recorder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class VideoRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<LocalMedia> video = resultCode == RESULT_OK && data != null ? PictureSelector.obtainMultipleResult(data) : null;
        if (video != null && !video.isEmpty()) {
            setResult(RESULT_OK, new Intent().putExtra("videoPath", video.get(0).getPath())
                    .putExtra("coverPath", video.get(0).getCoverPath()).putExtra("duration", video.get(0).getDuration()));
        }
        finish();
    }
}
