/*
 * Drives the about screen through Robolectric as user 10001. It checks the version label, the row
 * that copies a customer-service account to the clipboard, the customer-service chat and help
 * links, and the hidden host switch. It also checks that the debug area is hidden when IS_MI is
 * set, and the three outcomes of the update check. Before each test, signIn waits until the system
 * parameters are stored, so no screen opens before they are there. The helpers open a fully set-up
 * activity, pop the next started intent, and rewrite the installed package's versionName so the
 * update check compares against another version.
 */
package com.alrilix.momo.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.personal.entity.Upgrade;
import com.alrilix.momo.utils.SPUtil;
import com.quatetia.ui.activity.DebugMiChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTest {

    /** The system parameters come at the app's start. */
    @Before
    public void signIn() {
        login("10001");
        // Polls until the settings store holds a non-empty GET_SYS_PARAM value, so screens opened
        // afterwards do not race that fetch.
        await(() -> !new SPUtil("michat_systemsetting").getString(HttpApi.Setting.GET_SYS_PARAM, "").isEmpty());
    }

    private static AboutActivity open() {
        // setup() runs create, start, resume and visible, so views exist and click handlers are
        // attached when the test gets the activity.
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    private static Intent started() {
        // Each call consumes one recorded start, so a second call in the same test returns the
        // next launch, or null if there was none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void setVersion(String name) {
        Context app = RuntimeEnvironment.getApplication();
        // Edits the package info that the shadow package manager hands out, so later reads of
        // versionName in this process see the new name until another call sets it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    @Test
    public void versionHelpCustomerServiceAndTheDebugHostSwitch() {
        AboutActivity about = open();
        // The label joins a fixed prefix with the installed versionName, which is 1.0.0 unless
        // setVersion changed it.
        assertEquals("版本：1.0.0", ((TextView) about.findViewById(R.id.tv_versionname)).getText().toString());

        RecyclerView wx = about.findViewById(R.id.about_recycler);
        // Measure and layout are done by hand because no real window pass runs here; without them
        // the RecyclerView binds no holders and the position lookup below returns null.
        wx.measure(0, 0);
        wx.layout(0, 0, 480, 800);
        // Adapter position 1 is the row whose click puts the customer-service account on the
        // clipboard.
        wx.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("momo_kefu02", clip.getPrimaryClip().getItemAt(0).getText().toString());

        about.findViewById(R.id.rb_lianxikefu).performClick();
        Intent chat = started();
        assertEquals(DebugMiChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must target user 10009, passed as a parcelable OtherUserInfoReqParam under
        // EXTRA_PERSONAL_INFO.
        assertEquals("10009", chat.<OtherUserInfoReqParam>getParcelableExtra(DebugMiChatActivity.EXTRA_PERSONAL_INFO).userid);
        about.findViewById(R.id.stv_userhelp).performClick();
        // The help entry starts a web screen that carries the help page address in its URI extra.
        assertEquals("https://example.org/momo/help.html", started().getStringExtra("URI"));

        View debug = about.findViewById(R.id.about_debug), edit = about.findViewById(R.id.about_debug_edit);
        ((TextView) edit).setText("http://127.0.0.1:1/");
        // Nine taps leave the field hidden and the tenth reveals it; after that tap, HOST and both
        // HttpApi address fields all hold the typed address.
        for (int i = 0; i < 9; i++) debug.performClick();
        assertEquals(View.GONE, edit.getVisibility());
        debug.performClick();
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("http://127.0.0.1:1/", MiChatApplication.HOST);
        assertEquals(MiChatApplication.HOST, HttpApi.BASE_URL);
        assertEquals(MiChatApplication.HOST, HttpApi.YUEPAOHOST);
    }

    @Test
    public void miBuildHidesTheDebugArea() {
        // IS_MI is a static flag shared by every test in the process, so the finally block resets
        // it even when an assert fails.
        AppConstants.IS_MI = true;
        try {
            AboutActivity about = open();
            assertEquals(View.GONE, about.findViewById(R.id.debug_about_layout).getVisibility());
            assertEquals(View.GONE, about.findViewById(R.id.linearLayout4).getVisibility());
        } finally {
            AppConstants.IS_MI = false;
        }
    }

    @Test
    public void updateCheckBranches() {
        AboutActivity newer = open();
        // Under version 1.0.0 the check finds an upgrade; the test waits until the hasUprade badge
        // shows, which means the answer has been handled.
        await(() -> newer.findViewById(R.id.hasUprade).getVisibility() == View.VISIBLE);
        newer.findViewById(R.id.stv_checkversion).performClick();
        // The click commits the dialog fragment asynchronously, and executing pending transactions
        // is what lets findFragmentByTag see it.
        newer.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(newer.getSupportFragmentManager().findFragmentByTag("upgrade"));

        setVersion("2.0.0");
        // Setting upgrade to a non-null value first lets the wait below treat the value turning
        // null as the sign that the version 2.0.0 check has answered with nothing newer.
        AppConstants.upgrade = new Upgrade();
        AboutActivity latest = open();
        await(() -> AppConstants.upgrade == null);
        assertEquals(View.GONE, latest.findViewById(R.id.hasUprade).getVisibility());
        latest.findViewById(R.id.stv_checkversion).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        setVersion("1.0.0");
        // Port 1 on the loopback refuses connections, so the check fails. The wait watches KLog
        // output for the errno -1 envelope, because no view changes to show the failure.
        MiChatApplication.HOST = "http://127.0.0.1:1/";
        AboutActivity unreachable = open();
        await(() -> ShadowLog.getLogsForTag("KLog").stream().anyMatch(log -> log.msg.contains("\"errno\":-1")));
        // Clears earlier toasts so the assert reads only the toast from this click.
        ShadowToast.reset();
        unreachable.findViewById(R.id.stv_checkversion).performClick();
        // A failed check acts like being up to date: the same toast shows and the badge stays
        // hidden.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(unreachable.findViewById(R.id.hasUprade).getVisibility() == View.GONE);
    }
}
