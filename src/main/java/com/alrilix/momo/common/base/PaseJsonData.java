package com.alrilix.momo.common.base;

import android.content.Context;
import android.webkit.URLUtil;

import com.alrilix.momo.personal.UserIntentManager;

public class PaseJsonData {

    /** Opens an http(s) link in the app's web page; any other tag names no screen here. */
    public static void parseWebViewTag(String url, Context context) {
        if (URLUtil.isNetworkUrl(url)) {
            UserIntentManager.navToWebViewActivity("", "", url, context);
        }
    }
}
