/*
 * Starts the app the way the launcher does and checks the main screen. The launch intent must name
 * the login screen, which, given the session that login() keeps, immediately starts
 * DebugMainActivity; that intent then builds the main screen. The tests cover the five tabs and
 * their selection state, and a first-run notice that returns on each start until accepted. They
 * also cover the user's own info: fetched once per session, cached in shared preferences, posted
 * as a sticky EventMessage, and refreshed by an event only when the edit screen returns result
 * code 1. The test object subscribes to the default EventBus in one test, and quiet() undoes that
 * and drops sticky events so no bus state reaches the next test.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.R;
import com.alrilix.momo.app.ui.activity.ShareUtil;
import com.alrilix.momo.new_login.ui.activity.LoginActivity;
import com.quatetia.entity.EventMessage;
import com.quatetia.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DebugMainActivityTest extends AppTest {

    /**
     * Event types received while this test object is registered, in order of arrival.
     */
    private final List<String> heard = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        // EventBus delivers on the posting thread by default, so an event posted on the main
        // thread is recorded before post returns.
        heard.add(message.getType());
    }

    @After
    public void quiet() {
        // Only one test registers, so the check keeps the others from unregistering an object that
        // never subscribed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // The sticky user info would otherwise still be on the bus for later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The launcher (the login screen) hands the kept session over to the main screen. */
    private static DebugMainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher entry must be LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // With a kept session the login screen starts the main screen right away, and the shadow
        // records that intent.
        Intent main = shadowOf(Robolectric.buildActivity(LoginActivity.class, launch).setup().get()).getNextStartedActivity();
        assertEquals(DebugMainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(DebugMainActivity.class, main).setup().get();
    }

    private static AlertDialog notice() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The launcher shows five tabs with icon and name; tapping a tab shows its page. */
    @Test
    public void launcherShowsFiveTabsAndATapShowsItsPage() {
        login("10001");
        DebugMainActivity main = start();
        assertEquals(5, main.mTabLayout.getTabCount());
        String[] names = {"首页", "动态", "消息", "关注", "我的"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], ((TextView) main.mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.name)).getText());
        }
        main.mTabLayout.getTabAt(3).select();
        assertEquals(3, main.mViewPager.getCurrentItem());
        // Only the selected tab's icon carries the selected state: tab 3 is selected and tab 0 is
        // not.
        assertTrue(main.mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.icon).isSelected());
        assertFalse(main.mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.icon).isSelected());
    }

    /** The notice comes back on each start until "ok" stores isKnown. */
    @Test
    public void firstRunNoticeIsShownUntilAccepted() {
        login("10001");
        start();
        assertTrue(notice().isShowing());
        // Dismissing without the positive button stores nothing, so the next start shows the
        // notice again.
        notice().dismiss();
        start();
        assertTrue(notice().isShowing());
        notice().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work on the main looper run before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((Boolean) ShareUtil.get(RuntimeEnvironment.getApplication(), "isKnown", false));
        AlertDialog old = notice();
        start();
        // After acceptance no new dialog appears: the latest dialog is still the one from before
        // this start.
        assertEquals(old, ShadowDialog.getLatestDialog());
    }

    /** The own user info is fetched once, cached and posted sticky; result code 1 posts refresh_user_info. */
    @Test
    public void userInfoIsFetchedOnceAndAResultOfOneRefreshesIt() throws Exception {
        login("10001");
        DebugMainActivity main = start();
        // The wait covers the asynchronous fetch; the cached JSON holds the seeded nickname.
        await(() -> !((String) SharedPreferencesUtil.getData("user_info", "")).isEmpty());
        assertTrue(((String) SharedPreferencesUtil.getData("user_info", "")).contains("小雨"));
        // The same data also goes out as a sticky EventMessage, which can be read without
        // subscribing.
        assertTrue(EventBus.getDefault().getStickyEvent(EventMessage.class).getData().contains("小雨"));

        // The nickname changes on the server before a second start; a second fetch would put the
        // new name in the cache. The sleep and idle give such a request time to land, and the name
        // is restored before the check so later tests see the seed.
        server.store.users.get("10001").put("nickname", "改了");
        start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        server.store.users.get("10001").put("nickname", "小雨");
        assertTrue(((String) SharedPreferencesUtil.getData("user_info", "")).contains("小雨"));

        // Clearing after registering means only events from the results below are counted.
        EventBus.getDefault().register(this);
        heard.clear();
        // Tab 4 holds the user page, whose edit button starts the edit screen for a result.
        main.mTabLayout.getTabAt(4).select();
        main.findViewById(R.id.user_edit).performClick();
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        // Result code 1, not RESULT_OK (-1), is what posts refresh_user_info.
        shadowOf(main).receiveResult(edit, 1, null);
        assertTrue(heard.contains("refresh_user_info"));
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        // A RESULT_OK answer posts no further refresh, so the count stays at 1.
        assertEquals(1, heard.stream().filter("refresh_user_info"::equals).count());
    }
}
