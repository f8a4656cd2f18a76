package com.alrilix.momo.common.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alrilix.momo.R;
import com.alrilix.momo.common.base.MichatBaseActivity;

/**
 * The app's web page: loads the "URI" extra in the WebView under the "title" extra; the close
 * image finishes it.
 */
public class FastPayWebActivity extends MichatBaseActivity {
    WebView webView;
    ImageView ImClose;
    private String url;
    private String title;

    @Override
    protected void getIntentData() {
        url = getIntent().getStringExtra("URI");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fast_pay_web;
    }

    @Override
    protected String getBarTitle() {
        return title;
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        ImClose.setOnClickListener(v -> finish());
    }
}
