package com.alrilix.momo.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.common.base.PaseJsonData;
import com.alrilix.momo.personal.UserIntentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FastPayWebActivityTest extends AppTest {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void webPageOpensWithUrlAndTitleAndCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserIntentManager.navToWebViewActivity(null, "User Agreement", "https://help.example/agreement.html", caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        FastPayWebActivity page = Robolectric.buildActivity(FastPayWebActivity.class, started).setup().get();
        assertEquals("https://help.example/agreement.html", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(shows(page.getWindow().getDecorView(), "User Agreement"));
        // A pay link pays through billing, which answers unpaid: the page says so and stays.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, FastPayWebActivity.PAY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        page.ImClose.performClick();
        assertTrue(page.isFinishing());

        PaseJsonData.parseWebViewTag("http://help.example/faq?to_user=10001", caller);
        started = shadowOf(caller).getNextStartedActivity();
        assertEquals("http://help.example/faq?to_user=10001", started.getStringExtra("URI"));
        // A tag that is no web link opens nothing.
        PaseJsonData.parseWebViewTag("in://vip", caller);
        assertNull(shadowOf(caller).getNextStartedActivity());
    }
}
