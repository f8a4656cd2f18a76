/*
 * Robolectric tests of the Me tab, UserFragment, for the own user 10001. Before each test, 10001's
 * profile from the FeedTest server's store is cached in shared preferences and posted as a sticky
 * EventBus event, then the fragment is hosted. After each test the fragment is unregistered and
 * sticky events are cleared, so nothing reaches the next test through the EventBus singleton.
 * Tests tap rows of the Me list by position through item(), read started intents from the hosting
 * activity, and check effects on screen and in server.store. Logout and account cancellation share
 * assertRestarted, which checks that the session, IM login and cached profile are gone.
 */
package com.quatetia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.login.entity.UserSession;
import com.alrilix.momo.new_login.ui.activity.LoginActivity;
import com.quatetia.FeedTest;
import com.quatetia.entity.EventMessage;
import com.quatetia.ui.activity.MeDynamicActivity;
import com.quatetia.ui.activity.UserInfoActivity;
import com.quatetia.utils.SharedPreferencesUtil;
import com.tencent.TIMManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import momo.server.MomoServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UserFragmentTest extends FeedTest {
    /**
     * Kept so close() can unregister exactly this fragment from EventBus.
     */
    private UserFragment user;
    private FragmentActivity activity;

    /** The profile arrives as DebugMainActivity hands it on (cached and posted sticky), then the tab opens. */
    @Before
    public void open() {
        // The result is unused, so the call is made to prepare the store that the static putData
        // and getData calls below work on.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication(), "youtan_share");
        String json = MomoServer.GSON.toJson(server.store.users.get("10001"));
        SharedPreferencesUtil.putData("user_info", json);
        // Sticky, so the fragment receives the profile as soon as it registers, even though the
        // post comes before it exists.
        EventBus.getDefault().postSticky(new EventMessage("user_info", json));
        user = new UserFragment();
        activity = host(user, 2000);
    }

    @After
    public void close() {
        // Guarded because a test may end with the fragment already unregistered, for example after
        // the app quits.
        if (EventBus.getDefault().isRegistered(user)) EventBus.getDefault().unregister(user);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int count(int id) {
        // Takes the text before the first line break as the number, so "5\n..." counts 5. A field
        // that is empty or not numeric throws NumberFormatException, which is why the first test
        // waits for fans_num to fill.
        return Integer.parseInt(text(id).split("\n")[0]);
    }

    /** Taps the Me item with this id (its row in DebugData.getMeList()). */
    private void item(int id) {
        row((RecyclerView) activity.findViewById(R.id.me_recycler), id).performClick();
    }

    private Intent started() {
        // Reads from the hosting activity's shadow, so it sees only activities this activity
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Set<String> follows(String userid) {
        // computeIfAbsent stores an empty set for an unknown user, so calling this also creates
        // the key. That is why the cancellation test checks 10001 with containsKey, not through
        // this method.
        return server.store.follows.computeIfAbsent(userid, k -> new HashSet<>());
    }

    /** The app's start: the manifest's LAUNCHER activity, the login screen. */
    private Intent launcher() {
        // The package's launcher intent, fetched before a test ends the session, so it can be
        // compared with the restart.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    private void assertRestarted(Intent launch) {
        Intent start = started();
        assertEquals(launch.getComponent(), start.getComponent());
        // CLEAR_TASK means the restart drops the existing task rather than stacking the login
        // screen on top of it.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(UserSession.getToken());
        assertEquals("", AppConstants.SELF_ID);
        assertNull(TIMManager.getInstance().getLoginUser());
        // The cached profile is expected to be "", the default passed here, which means it was
        // either removed or emptied.
        assertEquals("", SharedPreferencesUtil.getData("user_info", ""));
    }

    /** Profile and counts from the server; follows, a posted profile and an edited one refresh them; 编辑资料 opens the editor for a result. */
    @Test
    public void showsProfileAndCountsAndRefreshesThem() {
        assertEquals("小雨", text(R.id.user_name));
        assertEquals("ID：10001", text(R.id.user_id));
        await(() -> !text(R.id.fans_num).isEmpty());
        // Baseline counts, since the store may already hold follows; the checks below expect
        // exactly one more of each.
        int following = count(R.id.follow_num), fans = count(R.id.fans_num);
        // 10001 follows 10002 (following +1) and 10003 follows 10001 (fans +1).
        follows("10001").add("10002");
        follows("10003").add("10001");
        EventBus.getDefault().post(new EventMessage("refresh_follow_num", ""));
        await(() -> count(R.id.follow_num) == following + 1 && count(R.id.fans_num) == fans + 1);

        // A copy, so renaming does not alter the server's user record.
        Map<String, Object> edited = new HashMap<>(server.store.users.get("10001"));
        edited.put("nickname", "小雨点");
        EventBus.getDefault().postSticky(new EventMessage("user_info", MomoServer.GSON.toJson(edited)));
        // Checked without await, so the sticky post must update the name while post runs.
        assertEquals("小雨点", text(R.id.user_name));
        edited.put("nickname", "雨");
        SharedPreferencesUtil.putData("user_info", MomoServer.GSON.toJson(edited));
        // The event's payload is empty, so the name 雨 can only come from the profile re-read from
        // shared preferences.
        EventBus.getDefault().post(new EventMessage("refresh_user_info", ""));
        assertEquals("雨", text(R.id.user_name));

        activity.findViewById(R.id.user_edit).performClick();
        // The editor is started for a result, so it is read with getNextStartedActivityForResult.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** 我的动态: the own trends, with the own area. */
    @Test
    public void myDynamicsListsOwnTrends() {
        item(0);
        MeDynamicActivity mine = Robolectric.buildActivity(MeDynamicActivity.class, started()).setup().get();
        RecyclerView list = mine.findViewById(R.id.dynamic_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("今天的晚霞好美", text(row(list, 0), R.id.item_content));
        // The own trend shows with the own area as its city.
        assertEquals("北京 朝阳", text(row(list, 0), R.id.item_city));
    }

    /** 我的动态 with no stored profile, and a post without pictures: every row shows, the text-only one with no picture. */
    @Test
    public void myDynamicsShowWithoutAStoredProfileAndWithATextOnlyPost() {
        // Pre-increments the store's last id, so the new post gets a fresh key.
        String id = String.valueOf(++server.store.lastTrendId);
        Map<String, Object> post = new HashMap<>();
        post.put("trendid", id);
        post.put("userid", "10001");
        post.put("title", "只有文字");
        post.put("pictures", new java.util.ArrayList<String>());
        post.put("dateline", 0L);
        post.put("price", 0);
        server.store.trends.put(id, post);
        server.store.likes.put(id, new HashSet<>());
        // An empty cached profile checks that the list still loads without one.
        SharedPreferencesUtil.putData("user_info", "");
        item(0);
        MeDynamicActivity mine = Robolectric.buildActivity(MeDynamicActivity.class, started()).setup().get();
        RecyclerView list = mine.findViewById(R.id.dynamic_recycler);
        // The new post is expected first even though its dateline is 0.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("只有文字", text(row(list, 0), R.id.item_content));
        // With an empty picture list, the first picture view is hidden.
        assertEquals(android.view.View.GONE, row(list, 0).findViewById(R.id.img_1).getVisibility());
        assertEquals("今天的晚霞好美", text(row(list, 1), R.id.item_content));
    }

    /** 通知管理: the system's notification settings of this app. */
    @Test
    public void notificationsOpenTheSystemSettings() {
        item(1);
        Intent settings = started();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** 意见反馈: the form's text reaches the server as the user's feedback. */
    @Test
    public void feedbackIsSent() {
        item(2);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(form).getView()).setText("希望增加夜间模式");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "感谢你的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // The feedback is stored with the own user id 10001 and the typed text.
        assertEquals("10001", server.store.feedbacks.get(0).get("userid"));
        assertEquals("希望增加夜间模式", server.store.feedbacks.get(0).get("content"));
    }

    /** 注销账号: once confirmed the server removes the user, their trends, likes and follows; the session ends. */
    @Test
    public void cancellingTheAccountRemovesTheUser() {
        // Taken before cancelling, while the launcher can still be asserted.
        Intent launch = launcher();
        // Follows in both directions, so the test can check that removal covers both a set keyed
        // by 10001 and 10001's entry in another user's set.
        follows("10001").add("10003");
        follows("10002").add("10001");
        item(3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The token clearing marks the end of the server round trip, so the store checks below run
        // afterwards.
        await(() -> UserSession.getToken() == null);
        assertFalse(server.store.users.containsKey("10001"));
        assertTrue(server.store.trends.values().stream().noneMatch(t -> "10001".equals(t.get("userid"))));
        assertTrue(server.store.likes.values().stream().noneMatch(likers -> likers.contains("10001")));
        assertFalse(server.store.follows.containsKey("10001") || follows("10002").contains("10001"));
        assertRestarted(launch);
    }

    /** 服务协议 / 隐私政策: the server's pages, under the host the app is pointed at. */
    @Test
    public void agreementAndPolicyAreTheServersPages() throws Exception {
        // Rows 4 and 5 are the agreement and the privacy policy, and both must open pages under
        // the server's protocol/ path.
        for (int id : new int[]{4, 5}) {
            item(id);
            Intent web = started();
            String url = web.getStringExtra("URI");
            assertTrue(url, url.startsWith(server.getBaseUrl() + "protocol/"));
            // Fetches the page over HTTP from the test server, and expects the intent's title in
            // the body.
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(web.getStringExtra("title")));
        }
    }

    /** 第三方SDK使用说明: the app's own page. */
    @Test
    public void sdkNoticeIsAnAppPage() throws Exception {
        item(6);
        Intent web = started();
        assertEquals("file:///android_asset/sdk_explain.html", web.getStringExtra("URI"));
        assertTrue(new String(activity.getAssets().open("sdk_explain.html").readAllBytes(), StandardCharsets.UTF_8).contains("第三方SDK使用说明"));
    }

    /** 退出登录: the session ends and the app starts over. */
    @Test
    public void logoutEndsTheSessionAndStartsOver() {
        Intent launch = launcher();
        item(7);
        assertRestarted(launch);
        // Unlike cancellation, logout leaves the user on the server.
        assertTrue(server.store.users.containsKey("10001"));
    }

    /** 退出平台: the app closes. */
    @Test
    public void quitClosesTheApp() {
        item(8);
        // Quitting finishes the hosting activity.
        assertTrue(activity.isFinishing());
    }
}
