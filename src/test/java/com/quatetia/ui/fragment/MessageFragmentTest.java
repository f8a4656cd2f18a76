/*
 * Robolectric tests of the messages tab. Most tests seed data first, either by passing IM text
 * messages to TIMManager or by filling the FeedTest server's store, then open MessageFragment in a
 * bare FragmentActivity and drive it by clicks. started() reads the intents the app starts, one
 * per call and in order. Later screens (the IM chat, the search screen, the system conversation)
 * are built from the very intents the tab produced, so they get the extras the app really sends.
 * Results that arrive later are waited for with await, and idle() drains the main looper between
 * steps.
 */
package com.quatetia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.new_message_db.ConversionBean;
import com.alrilix.momo.personal.ui.activity.AboutActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quatetia.FeedTest;
import com.quatetia.entity.MessageListBean;
import com.quatetia.ui.activity.DebugImActivity;
import com.quatetia.ui.activity.DebugMiChatActivity;
import com.quatetia.ui.activity.SeachMessageActivity;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class MessageFragmentTest extends FeedTest {
    /**
     * Controller of the activity hosting the tab. It is null until openTab runs, and each openTab
     * replaces it, so close() only ever tears down the latest host.
     */
    private ActivityController<FragmentActivity> host;

    /** Closes the tab, so its lists leave EventBus. */
    @After
    public void close() {
        // The isDestroyed check lets close() run again after a test has already called it itself,
        // without destroying the same activity a second time.
        if (host != null && !host.get().isDestroyed()) host.pause().stop().destroy();
    }

    /** The messages tab as DebugMainActivity makes it, in a plain host. */
    private MessageFragment openTab() {
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a running host.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MessageFragment tab = new MessageFragment();
        // commitNow adds the fragment synchronously, so its views exist when this returns. idle()
        // then runs whatever the fragment posted to the main looper while starting.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab;
    }

    private static void idle() {
        // Runs every task due on the main looper, which Robolectric otherwise leaves queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * at the caller's assignment, not here.
     */
    private <T extends View> T view(int id) {
        return host.get().findViewById(id);
    }

    /**
     * Builds a message with a single text element and hands it to TIMManager.deliver with from as
     * the sender's id.
     */
    private static void arrive(String from, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        TIMManager.getInstance().deliver(from, msg);
    }

    private static Intent started() {
        // Each call removes one intent from the application's queue of started activities and
        // gives null when none is left, so tests call it once per expected start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String chatPeer(Intent intent) {
        // Fails unless the intent opens the one-to-one chat, then reads the peer's user id from
        // its OtherUserInfoReqParam extra.
        assertEquals(DebugMiChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent.<OtherUserInfoReqParam>getParcelableExtra(DebugMiChatActivity.EXTRA_PERSONAL_INFO).userid;
    }

    @Test
    public void tabListsConversationsUnderTheSystemHeaderAndOpensThem() {
        // The message is delivered before the tab opens, so the conversation already exists on the
        // first load.
        arrive("10002", "你好");
        openTab();
        // The view with id recyclerView is a container whose first child is the actual list.
        RecyclerView list = (RecyclerView) ((ViewGroup) view(R.id.recyclerView)).getChildAt(0);
        // Two rows are the system header plus 阿杰's conversation. Waiting for the name as well
        // covers a row that first shows the id, as the leading-"1" check in openSearch also
        // assumes.
        await(() -> list.getAdapter().getItemCount() == 2 && text(row(list, 1), R.id.item_name).equals("阿杰"));
        assertEquals("你好", text(row(list, 1), R.id.item_msg));
        assertEquals("1", text(row(list, 1), R.id.item_unread));

        arrive("10003", "在吗");
        // A second sender adds a third row while the tab is open.
        await(() -> list.getAdapter().getItemCount() == 3);

        // Row 0 is the system conversation, which opens DebugImActivity rather than the chat.
        row(list, 0).performClick();
        assertEquals(DebugImActivity.class.getName(), started().getComponent().getClassName());
        // The order of the two conversations is not fixed by this test, so it picks 10002's row by
        // its last message.
        row(list, text(row(list, 1), R.id.item_msg).equals("你好") ? 1 : 2).performClick();
        assertEquals("10002", chatPeer(started()));

        view(R.id.message_seach).performClick();
        Intent search = started();
        assertEquals(SeachMessageActivity.class.getName(), search.getComponent().getClassName());
        // The search screen gets the conversation list as JSON in the extra "msg_list", so the
        // nickname appears in that string.
        assertTrue(search.getStringExtra("msg_list").contains("阿杰"));
    }

    /** The search screen as the tab starts it, over the conversations of 阿杰 and 糖糖. */
    private SeachMessageActivity openSearch() {
        arrive("10002", "你好");
        arrive("10003", "在吗");
        openTab();
        RecyclerView list = (RecyclerView) ((ViewGroup) view(R.id.recyclerView)).getChildAt(0);
        // Three rows are the header plus two conversations. The name must no longer start with
        // "1", the first digit of both ids, so nicknames have loaded before the list is handed to
        // search.
        await(() -> list.getAdapter().getItemCount() == 3 && !text(row(list, 2), R.id.item_name).startsWith("1"));
        view(R.id.message_seach).performClick();
        // Starting search from the intent the tab sent gives it the real "msg_list" extra.
        return Robolectric.buildActivity(SeachMessageActivity.class, started()).setup().get();
    }

    private static List<?> results(SeachMessageActivity search, String typed) {
        ((EditText) search.findViewById(R.id.seach_value_edit)).setText(typed);
        // The result is read right after setText, so these tests rely on filtering happening
        // inside setText.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.seach_recycler)).getAdapter()).getData();
    }

    @Test
    public void searchFindsByNicknameAndOpensTheChat() {
        SeachMessageActivity search = openSearch();
        // Only 糖糖 (10003) contains "糖". Tapping the result opens her chat and finishes the search
        // screen.
        assertEquals(1, results(search, "糖").size());
        row(search.findViewById(R.id.seach_recycler), 0).performClick();
        assertEquals("10003", chatPeer(started()));
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchFilterBranches() {
        // unnamed has no nickname set, so it checks that the filter passes over a missing nickname
        // without failing.
        ConversionBean unnamed = new ConversionBean(), latin = new ConversionBean();
        unnamed.user_id = "10009";
        latin.user_id = "10008";
        latin.user_nickname = " Amy ";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeachMessageActivity.class)
                .putExtra("msg_list", new Gson().toJson(Arrays.asList(unnamed, latin)));
        SeachMessageActivity search = Robolectric.buildActivity(SeachMessageActivity.class, intent).setup().get();
        // " Amy " contains "Amy " as a substring, yet that query expects 0, so the stored nickname
        // is trimmed before matching while the typed text is not. "amy" giving 0 means matching is
        // case-sensitive. "m" matches only Amy. "" gives 0 although every name contains it, so an
        // empty query lists nothing.
        assertEquals(1, results(search, "Amy").size());
        assertEquals(0, results(search, "amy").size());
        assertEquals(0, results(search, "Amy ").size());
        assertEquals(1, results(search, "m").size());
        assertEquals(0, results(search, "").size());
    }

    @Test
    public void systemConversationShowsNoticesSendsAsMeAndHeadsTheMessageList() {
        openTab();
        // Opens the system conversation from row 0 of the tab's list.
        row((RecyclerView) ((ViewGroup) view(R.id.recyclerView)).getChildAt(0), 0).performClick();
        DebugImActivity im = Robolectric.buildActivity(DebugImActivity.class, started()).setup().get();
        RecyclerView rows = im.findViewById(R.id.im_recycler);
        await(() -> rows.getAdapter().getItemCount() == 1);
        // The one seeded notice shows on the other side, with the own-message view hidden.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.item_me).getVisibility());
        assertTrue(text(row(rows, 0), R.id.item_msg).startsWith("平台严禁"));

        ((TextView) im.findViewById(R.id.edit_msg)).setText("想咨询一下");
        im.findViewById(R.id.send_btn).performClick();
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("想咨询一下", text(row(rows, 1), R.id.item_msg_me));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.item_object).getVisibility());
        // The sent text is stored on the server under the own user id 10001, in the conversation's
        // entry "msg_summary".
        assertEquals("想咨询一下", server.store.sysMessages.get("10001").get(0).get("msg_summary"));

        // message_recycler belongs to the tab, not the IM screen, so the tab's entry updates while
        // the IM screen is open.
        RecyclerView entries = view(R.id.message_recycler);
        assertEquals(1, entries.getAdapter().getItemCount());
        assertEquals("想咨询一下", text(row(entries, 0), R.id.item_msg));
        row(entries, 0).performClick();
        Intent again = started();
        // The entry reopens the system conversation, whose bean carries user id "00000".
        assertEquals("00000", new Gson().fromJson(again.getStringExtra("conversion_bean"), MessageListBean.class).getUserId());

        // Sending again with nothing typed expects the server's 缺少参数content, so the input must
        // have been emptied after the first send.
        im.findViewById(R.id.send_btn).performClick();
        await(() -> "缺少参数content".equals(ShadowToast.getTextOfLatestToast()));
        close();
        openTab();
        // After a fresh host the entry is still single. It comes from the server, and the failed
        // send added nothing.
        assertEquals(1, ((RecyclerView) view(R.id.message_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void entriesShowCountsAndOpenTheirLists() {
        // Each key follows the users in its set: 10001 follows 10002, and 10002 and 10003 follow
        // 10001. That gives fans 2, following 1 and intimate 1 (only 10002 is mutual), and one
        // visitor, 10003.
        server.store.follows.put("10001", new HashSet<>(Arrays.asList("10002")));
        server.store.follows.put("10002", new HashSet<>(Arrays.asList("10001")));
        server.store.follows.put("10003", new HashSet<>(Arrays.asList("10001")));
        server.store.visitors.put("10001", Arrays.asList("10003"));
        openTab();
        await(() -> ((TextView) view(R.id.tv_fans)).getText().toString().equals("粉丝 2"));
        assertEquals("关注 1", ((TextView) view(R.id.tv_follow)).getText().toString());
        assertEquals("访客 1", ((TextView) view(R.id.tv_visitor)).getText().toString());
        assertEquals("亲密 1", ((TextView) view(R.id.tv_honey)).getText().toString());
        assertEquals(View.GONE, view(R.id.ll_net).getVisibility());

        view(R.id.tv_fans).performClick();
        // The index path follows the dialog's layout: the content's first child, then its first
        // group, whose second child is 10003's entry.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(1).performClick();
        Intent profile = started();
        // The class is named by string, so the test does not need that class on its classpath.
        assertEquals("com.alrilix.momo.home.ui.activity.OtherUserInfoActivity4", profile.getComponent().getClassName());
        assertEquals("10003", profile.getStringExtra("userid"));

        idle();
        view(R.id.goto_setting).performClick();
        assertEquals(AboutActivity.class.getName(), started().getComponent().getClassName());
        idle();
        view(R.id.tv_dynamic).performClick();
        assertEquals("com.quatetia.ui.activity.MeDynamicActivity", started().getComponent().getClassName());

        // Both changes are made before pause and resume, so the tab's onResume sees notifications
        // disabled and the new HOST.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MiChatApplication.HOST = "http://127.0.0.1:1/";
        host.pause().resume();
        await(() -> view(R.id.ll_net).getVisibility() == View.VISIBLE);
        idle();
        view(R.id.tv_persionhint).performClick();
        idle();
        // The hint opens the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().getAction());
    }
}
