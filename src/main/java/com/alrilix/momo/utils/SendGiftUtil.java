package com.alrilix.momo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrilix.momo.common.activity.FastPayWebActivity2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** What to do when the balance is too low: the server's quick-pay offer opens its pay page. */
public class SendGiftUtil {

    /** Opens the quick-pay page ({url}); an activity hears RESULT_OK under requestCode after paying. */
    public void analysisGiftData(Context context, Object quickPay, int requestCode) {
        JsonObject offer = new Gson().toJsonTree(quickPay).getAsJsonObject();
        Intent intent = new Intent(context, FastPayWebActivity2.class);
        intent.putExtra("URI", offer.get("url").getAsString());
        intent.putExtra("title", "");
        if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, requestCode);
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
