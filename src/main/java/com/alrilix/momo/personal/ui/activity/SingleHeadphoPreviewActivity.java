/*
 * Shows one picture full screen in an ImageView built in code with no layout file; Glide loads it,
 * and a tap anywhere finishes the activity.
 */
package com.alrilix.momo.personal.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.alrilix.momo.R;
import com.bumptech.glide.Glide;

/** One picture (extra "url": a file or URL) on the whole screen; a tap closes it. */
public class SingleHeadphoPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ImageView is the whole content. Black fills the space around the picture, and
        // FIT_CENTER scales the picture to fit inside the screen with its aspect ratio kept.
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra("url")).error(R.drawable.michat_picture_not_found).into(image);
    }
}
