package com.alrilix.momo.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrilix.momo.common.activity.FastPayWebActivity;
import com.alrilix.momo.personal.ui.activity.AddTrendsActivity;
import com.alrilix.momo.personal.ui.activity.SingleHeadphoPreviewActivity;

public class UserIntentManager {

    /** Opens url in the app's web page under title; callers pass null or "" as from. */
    public static void navToWebViewActivity(String from, String title, String url, Context context) {
        Intent intent = new Intent(context, FastPayWebActivity.class);
        intent.putExtra("URI", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** Shows one picture (a file or URL) on the whole screen. */
    public static void navToSingleHeadphoPreviewActivity(Context context, String url) {
        context.startActivity(new Intent(context, SingleHeadphoPreviewActivity.class).putExtra("url", url));
    }

    /** Opens the trend poster; it answers RESULT_OK to requestCode once a trend is posted. */
    public static void navToAddTrendsActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddTrendsActivity.class), requestCode);
    }
}
