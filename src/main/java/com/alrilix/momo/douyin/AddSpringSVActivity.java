package com.alrilix.momo.douyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** Posting a spring short video for a place of the list: shows the place it is handed. */
public class AddSpringSVActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public void start(Context context, String num) {
            context.startActivity(new Intent(context, AddSpringSVActivity.class).putExtra("num", num));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("num"));
        setContentView(text);
    }
}
