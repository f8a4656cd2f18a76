package com.alrilix.momo.common.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alrilix.billing.Billing;
import com.alrilix.momo.R;
import com.alrilix.momo.common.base.MichatBaseActivity;
import com.alrilix.momo.utils.ToastUtil;

/**
 * The app's web page: loads the "URI" extra in the WebView under the "title" extra; the close
 * image finishes it. A pay page's {@link #PAY} link pays through the billing service: paid ends
 * the page with RESULT_OK (the caller retries what needed the money).
 */
public class FastPayWebActivity extends MichatBaseActivity {
    public static final String PAY = "momo://pay";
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
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (!link.startsWith(PAY)) return false;
                Billing.pay(paid -> {
                    if (!paid) {
                        ToastUtil.showShortToastCenter(FastPayWebActivity.this, R.string.call_unpaid);
                        return;
                    }
                    setResult(RESULT_OK);
                    finish();
                });
                return true;
            }
        });
        webView.loadUrl(url);
        ImClose.setOnClickListener(v -> finish());
    }
}
