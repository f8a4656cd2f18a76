/*
 * Exercises the trend tab's two pages, 推荐 and 热门, against the test server. open hosts a new
 * DynamicFragment in a screen of the given height and waits for 5 rows on a short screen or 7 on a
 * tall one. The tests then cover ordering, paging, each like outcome, the greeting chat message,
 * the picture preview, and the ⋯ menu, whose delete entry depends on the static
 * PersonalFragment.VERIFY. That field is reset after every test.
 */
package com.quatetia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.home.ui.fragment.PersonalFragment;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.alrilix.momo.new_message_db.ConversionBean;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.alrilix.momo.personal.ui.activity.SingleHeadphoPreviewActivity;
import com.quatetia.FeedTest;
import com.quatetia.ui.activity.UserDetailsActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DynamicFragmentTest extends FeedTest {
    private DynamicFragment dynamic;
    private FragmentActivity activity;

    @After
    public void unverify() {
        // VERIFY is static, so the "4" set by the menu test would otherwise enable delete in every
        // later test.
        PersonalFragment.VERIFY = null;
    }

    /** The page's trend list (0 推荐 DynamicView, 1 热门 NearView) once it is shown: a screen that shows the first page whole also loads the second. */
    private RecyclerView open(int page, int height) {
        dynamic = new DynamicFragment();
        activity = host(dynamic, height);
        // The pager's child 0 is 推荐 and child 1 is 热门; both pages use the same recycler id.
        RecyclerView list = dynamic.mViewPager.getChildAt(page).findViewById(R.id.view_near_recycler);
        // The seed holds 7 trends and a page holds 5. A screen taller than 1000 shows the first
        // page whole and so also loads the second, giving 5 + 2 = 7 rows; open(0, 400) stops at 5.
        await(() -> list.getAdapter().getItemCount() == (height > 1000 ? 7 : 5));
        return list;
    }

    private static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** 推荐 newest first, 热门 by likes; an avatar opens the user's 动态 page, whose like reloads 推荐. */
    @Test
    public void listsRecommAndHotAndALikeInDetailsRefreshesRecomm() {
        RecyclerView recomm = open(0, 4000);
        RecyclerView hot = dynamic.mViewPager.getChildAt(1).findViewById(R.id.view_near_recycler);
        // 热门 loads at the same time and also ends at 7 rows.
        await(() -> hot.getAdapter().getItemCount() == 7);
        assertEquals("今天的晚霞好美", text(row(recomm, 0), R.id.item_content));
        assertEquals("周末爬山，风景真好", text(row(hot, 0), R.id.item_content));
        // The top 热门 row has 3 likes, the most of any trend.
        assertEquals("3", text(row(hot, 0), R.id.item_dianzan));
        dynamic.scaleTabLayout.getChildAt(1).performClick();
        assertEquals(1, dynamic.mViewPager.getCurrentItem());

        // Tapping row 1's picture opens that author's details on page 1, the 动态 page.
        tap(recomm, 1, R.id.item_pic);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("10007", intent.getStringExtra("id"));
        assertEquals(1, intent.getIntExtra("page", 0));
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
        RecyclerView trends = details.findViewById(R.id.details_dynamic_recycler);
        // User 10007 has one trend, the same one shown in row 1 of 推荐.
        await(() -> trends.getAdapter().getItemCount() == 1);
        tap(trends, 0, R.id.item_dz);
        // Row 1 only shows 3 likes if the like made in the details screen reloads the 推荐 list.
        await(() -> "3".equals(text(row(recomm, 1), R.id.item_dianzan)));
    }

    /** Load more asks for page 2 after page 1 (no page shown twice) and stops at an empty page. */
    @Test
    public void loadsMoreWithoutRepeatingAPage() {
        // A height of 400 shows the first page only partly, so no second page is asked for until
        // the scroll.
        RecyclerView recomm = open(0, 400);
        scrollToEnd(recomm);
        await(() -> recomm.getAdapter().getItemCount() == 7);
        // The second scroll asks for a third page, which comes back empty and adds nothing.
        scrollToEnd(recomm);
        settle();
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < recomm.getAdapter().getItemCount(); i++) {
            // Scrolls first so the row is laid out before its text is read; 7 distinct titles mean
            // no page was appended twice.
            recomm.scrollToPosition(i);
            titles.add(text(row(recomm, i), R.id.item_content));
        }
        assertEquals(7, titles.size());
    }

    /** Like: +1 and selected; a locked trend refuses; an already liked one and a gone one show the server's refusal. */
    @Test
    public void likeBranches() {
        RecyclerView recomm = open(0, 4000);
        // Row 1 goes from 2 likes to 3, and its like button becomes selected.
        tap(recomm, 1, R.id.item_dz);
        await(() -> "3".equals(text(row(recomm, 1), R.id.item_dianzan)));
        assertTrue(row(recomm, 1).findViewById(R.id.item_dz).isSelected());

        // Row 3 is locked: a toast refuses the like locally, and the server's like set for trend 4
        // stays empty.
        tap(recomm, 3, R.id.item_dz);
        assertEquals(MiChatApplication.getContext().getString(R.string.unlock_like), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.likes.get("4").isEmpty());

        // Row 4 is already liked, so the server refuses a second like and the count stays at 3.
        assertTrue(row(recomm, 4).findViewById(R.id.item_dz).isSelected());
        tap(recomm, 4, R.id.item_dz);
        await(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", text(row(recomm, 4), R.id.item_dianzan));

        // Trend 5 is removed on the server only; the list still shows it at row 2, whose like is
        // refused, so the count stays at 1.
        server.store.trends.remove("5");
        tap(recomm, 2, R.id.item_dz);
        await(() -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(row(recomm, 2), R.id.item_dianzan));
    }

    /** The greeting goes to the author as a chat message (store and conversation list); a picture opens its preview. */
    @Test
    public void saysHelloAndPreviewsAPicture() throws Exception {
        RecyclerView recomm = open(0, 4000);
        // The greeting button offers a menu; choosing chat_send sends the say_hello_text message
        // to author 10007.
        tap(recomm, 1, R.id.item_dzh);
        choose(MiChatApplication.getContext().getString(R.string.chat_send));
        String greeting = MiChatApplication.getContext().getString(R.string.say_hello_text);
        await(() -> {
            List<MessageBean> sent = ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10007", 0);
            // The message is stored in the author's chat table and counts as sent only once the
            // send succeeds.
            return sent.size() == 1 && sent.get(0).status == MessageStatus.msg_send_succ;
        });
        assertEquals(greeting, ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10007", 0).get(0).getSummary());
        assertEquals(greeting, ChatMessageDB.query("conversion", ConversionBean.class, "user_id = ?", "10007").get(0).msg_summary);

        tap(recomm, 0, R.id.img_1);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleHeadphoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview URL must be served by the test server with status 200.
        HttpURLConnection picture = (HttpURLConnection) new URL(preview.getStringExtra("url")).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals(View.VISIBLE, row(recomm, 1).findViewById(R.id.img_recycler).getVisibility());
    }

    /** The ⋯ menu: report (not for a locked trend); delete only when VERIFY is "4", and only the author's own. */
    @Test
    public void menuReportsAndDeletesOnlyWhenVerified() {
        RecyclerView recomm = open(0, 4000);
        String report = MiChatApplication.getContext().getString(R.string.report);
        String delete = MiChatApplication.getContext().getString(R.string.delete);
        // Without VERIFY the menu has no delete entry.
        tap(recomm, 1, R.id.item_move);
        assertFalse(dialogShows(delete));
        choose(report);
        assertTrue(dialogShows("色情低俗"));
        // Row 3 is locked, so choosing report shows unlock_report instead of the reasons.
        tap(recomm, 3, R.id.item_move);
        choose(report);
        assertEquals(MiChatApplication.getContext().getString(R.string.unlock_report), ShadowToast.getTextOfLatestToast());

        PersonalFragment.VERIFY = "4";
        tap(recomm, 1, R.id.item_move);
        choose(delete);
        // Row 1 belongs to another user, so the server refuses the delete.
        await(() -> "只能删除自己的动态".equals(ShadowToast.getTextOfLatestToast()));
        tap(recomm, 0, R.id.item_move);
        choose(delete);
        // Row 0 is the viewer's own trend 7; only that trend disappears from the store, and trend
        // 6 stays.
        await(() -> "动态已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store.trends.containsKey("7"));
        assertTrue(server.store.trends.containsKey("6"));
    }

    /** Load more goes on past the first page it adds, and the rows it adds show (11 trends: pages of 5, 5 and 1). */
    @Test
    public void loadsEveryPageAndShowsItsRows() {
        // Adds trends 8 to 11, copied from trend 1 with empty like sets, for 11 trends in pages of
        // 5, 5 and 1.
        for (int i = 8; i <= 11; i++) {
            Map<String, Object> trend = new LinkedHashMap<>(server.store.trends.get("1"));
            trend.put("trendid", String.valueOf(i));
            server.store.trends.put(String.valueOf(i), trend);
            server.store.likes.put(String.valueOf(i), new HashSet<String>());
        }
        dynamic = new DynamicFragment();
        // A height of 8000 leaves room for all 11 rows, so the child count shows that rows from
        // every page were laid out.
        host(dynamic, 8000);
        RecyclerView hot = dynamic.mViewPager.getChildAt(1).findViewById(R.id.view_near_recycler);
        await(() -> hot.getChildCount() == 11);
    }
}
