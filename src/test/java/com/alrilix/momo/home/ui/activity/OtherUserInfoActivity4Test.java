/*
 * Robolectric tests of the profile screen for user 10001, as seen by logged-in user 10002, against
 * the server shared by the class. Setup lets HomeIntentManager build the launch intent from a bare
 * activity, starts that intent, and waits for the user to load. Every activity started through
 * start() is recorded and torn down after each test. Helpers find views inside whichever fragment
 * fills the pages container, tap items in the newest dialog, and wait for the next started
 * activity's intent.
 */
package com.alrilix.momo.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.R;
import com.alrilix.momo.chat.ui.emoticons.SendGiftsViewPager;
import com.alrilix.momo.douyin.OtherUserInfoFragment4;
import com.alrilix.momo.douyin.OtherUserInfoFragmentSlide;
import com.alrilix.momo.golden_house.AddHouseActivity;
import com.alrilix.momo.home.HomeIntentManager;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.home.ui.fragment.SetMemoNameDialog;
import com.alrilix.momo.newcall.VideoActivity;
import com.alrilix.momo.newcall.VoiceActivity;
import com.quatetia.ui.activity.DebugMiChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class OtherUserInfoActivity4Test extends AppTest {
    /**
     * Holds the controllers from start() so closeAll can tear them down; the bare launcher
     * activity built in open() is not added here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private OtherUserInfoActivity4 a;

    /** 10002 opens 10001's profile the way the chat does (navToOtherUserInfoActivity). */
    @Before
    public void open() {
        // The server lives for the class: undo what other tests leave in the way.
        server.store.blacklist.clear();
        // followConcubinageAndLike leaves entries here (10001 taken by 10002, then by 10003),
        // which would change the next test's concubinage state.
        server.store.concubines.clear();
        login("10002");
        // This activity only serves as the context for navigation; its recorded intent is read
        // back from its shadow and launched for real.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeIntentManager.navToOtherUserInfoActivity(from, "10001");
        a = start(OtherUserInfoActivity4.class, shadowOf(from).getNextStartedActivity());
        // The tests read fields of a.user such as memosound, so setup waits until the profile has
        // arrived.
        await(() -> a.user != null);
    }

    @After
    public void closeAll() {
        // Only activities not yet destroyed go through pause, stop and destroy.
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    private View page(int id) {
        // The fragment is looked up on each call, so after a tab switch this reaches the views of
        // the new page.
        return a.getSupportFragmentManager().findFragmentById(R.id.otheruerifo_pages).getView().findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item with this text in the newest dialog. */
    private static void choose(String item) {
        // The tap runs inside the predicate, so the first TextView with this text is tapped and
        // the walk stops there; the assertion message is the item text.
        assertTrue(item, any(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView && item.equals(text(v)) && tap(v)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tap(View v) {
        // A row of an AdapterView usually has no click listener, so performClick returns false;
        // the click then goes to the parent as an item click at the row's child index.
        if (!v.performClick()) ((android.widget.AdapterView<?>) v.getParent()).performItemClick(v, ((ViewGroup) v.getParent()).indexOfChild(v), 0);
        // Always true, so any() stops at the first tapped view.
        return true;
    }

    private static boolean any(View v, Predicate<View> p) {
        if (p.test(v)) return true;
        // Pre-order depth-first walk; the loop condition ends at once for views that are not
        // ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (any(((ViewGroup) v).getChildAt(i), p)) return true;
        return false;
    }

    private Intent started(Class<?> screen) {
        // The one-element array lets the lambda keep the intent it polled; each poll consumes one
        // started activity, so polling stops at the first.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void showsTheUserOnTheScreenAndItsPages() {
        assertEquals("小雨", text(a.tvNickname));
        assertEquals("ID:10001", text(a.rbID));
        assertEquals("喜欢旅行和猫", text(a.mSignatureText));
        assertEquals("离线", text(a.mOnlineText));
        assertEquals("10金币/分钟", text(a.mVoicePrice));
        assertEquals("20金币/分钟", text(a.mVideoPrice));
        assertEquals(4.8f, a.ratingBar.getRating(), 0.01);
        assertEquals(View.VISIBLE, a.mVipLayout.getVisibility());
        assertEquals(View.GONE, a.mAndOtherLayout.getVisibility());
        assertEquals("小雨", text(page(R.id.otheruerifo_name)));

        click(page(R.id.right_view));
        // right_view swaps in the slide page, which shows the signature in memotext.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.otheruerifo_pages) instanceof OtherUserInfoFragmentSlide);
        assertEquals("喜欢旅行和猫", text(page(R.id.memotext)));
        // Selecting tab 0 brings back the OtherUserInfoFragment4 page.
        a.mTabLayout.selectPosition(0);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.otheruerifo_pages) instanceof OtherUserInfoFragment4);

        click(a.findViewById(R.id.doubt));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(a.ivBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void followConcubinageAndLike() {
        click(a.mFollowText);
        await(() -> text(a.mFollowText).equals(a.getString(R.string.unfollow)));
        assertTrue(server.store.follows.get("10002").contains("10001"));

        click(page(R.id.otheruerifo_concubinage_text));
        await(() -> a.mEndText.getVisibility() == View.VISIBLE);
        // concubines maps the profile user to whoever took them, here 10001 to 10002.
        assertEquals("10002", server.store.concubines.get("10001"));
        assertEquals("阿杰", text(a.tvOtherfriendtitle));
        assertEquals(a.getString(R.string.profile_concubinage_end), text(a.mConcubinageText));

        click(page(R.id.like_icon_view));
        await(() -> page(R.id.like_icon).isSelected());
        assertTrue(server.store.userLikes.get("10001").contains("10002"));

        // Changes the owner on the server only, so the next tap on the concubinage image is
        // refused with a toast.
        server.store.concubines.put("10001", "10003");
        click(a.mConcubinageImage);
        await(() -> "TA已被别人纳为妾".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moreMenuBlacklistsAndReports() {
        click(a.ivMore);
        choose(a.getString(R.string.put_black));
        // The blacklist is keyed by the user who blocks, 10002, and holds 10001.
        await(() -> server.store.blacklist.containsKey("10002") && server.store.blacklist.get("10002").contains("10001"));
        // The report starts from the page's own menu; its reason is picked from the dialog that
        // follows.
        click(page(R.id.iv_more));
        choose(a.getString(R.string.report));
        choose("骚扰谩骂");
        await(() -> server.store.reports.size() == 1);
    }

    @Test
    public void messageGiftCallsAndHouseOpenTheirScreens() {
        click(a.mMessageText);
        assertEquals("10001", started(DebugMiChatActivity.class).<OtherUserInfoReqParam>getParcelableExtra(DebugMiChatActivity.EXTRA_PERSONAL_INFO).userid);

        click(page(R.id.otheruerifo_gift_view));
        // The gift tap opens the chat; starting it from its intent shows whether the gift pager is
        // on screen.
        DebugMiChatActivity chat = start(DebugMiChatActivity.class, started(DebugMiChatActivity.class));
        assertTrue(any(chat.getWindow().getDecorView(), v -> v instanceof SendGiftsViewPager && v.isShown()));

        click(a.mVoiceImage);
        started(VoiceActivity.class);
        click(page(R.id.callVideoFloat));
        started(VideoActivity.class);
        click(page(R.id.iv_jinwu));
        started(AddHouseActivity.class);
    }

    @Test
    public void voiceSignaturePlaysAndStops() {
        // Declares a 2000 ms clip for the memosound source so the shadow player can prepare it;
        // 2000 ms shows as "2″".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.user.memosound), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the player that the screen creates.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = shadow);
        assertEquals("2″", text(page(R.id.voice_time)));
        click(page(R.id.voice_view));
        await(() -> player[0] != null && player[0].getState() == ShadowMediaPlayer.State.STARTED);
        // A second tap on the layout stops playback, and the player ends up in END.
        click(a.mVoiceSignatureLayout);
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }

    private SetMemoNameDialog memoDialog() {
        click(a.ivMore);
        choose(a.getString(R.string.profile_memo_name));
        return (SetMemoNameDialog) a.getSupportFragmentManager().findFragmentByTag("SetMemoNameDialog");
    }

    @Test
    public void memoNameSetInTheDialogShowsOnTheProfileAndChat() {
        // The chat opens first, so the memo name must reach a chat that is already showing.
        click(a.mMessageImage);
        DebugMiChatActivity chat = start(DebugMiChatActivity.class, started(DebugMiChatActivity.class));
        SetMemoNameDialog dialog = memoDialog();
        ((EditText) dialog.getView().findViewById(R.id.et_memoname)).setText("雨雨");
        click(dialog.getView().findViewById(R.id.rb_commit));
        await(() -> "雨雨".equals(text(a.tvNickname)) && "雨雨".equals(text(page(R.id.otheruerifo_name))));
        await(() -> any(chat.getWindow().getDecorView(), v -> v instanceof TextView && "雨雨".equals(text(v))));

        // Clearing the memo makes the nickname fall back to 小雨 and stores an empty memo for 10002.
        click(memoDialog().getView().findViewById(R.id.rb_clean));
        await(() -> "小雨".equals(text(a.tvNickname)));
        assertTrue(server.store.memoNames.get("10002").isEmpty());
    }

    @Test
    public void memoNameHoldsAtMost16BytesAndDeletesWholeSelections() {
        EditText name = memoDialog().getView().findViewById(R.id.et_memoname);
        // Eight two-byte CJK characters make 16 bytes, so the appended "a" is refused.
        name.setText("一二三四五六七八");
        name.getText().append("a");
        assertEquals("一二三四五六七八", name.getText().toString());
        // Deleting indices 2 to 5 removes 三四五, leaving five characters, which is 10 bytes.
        name.getText().delete(2, 5);
        assertEquals("一二六七八", name.getText().toString());
        // Six one-byte letters bring the total back to exactly 16 bytes, so all of them are kept.
        name.getText().append("abcdef");
        assertEquals("一二六七八abcdef", name.getText().toString());
    }
}
