package com.quatetia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.quatetia.FeedTest;
import com.quatetia.entity.EventMessage;
import com.quatetia.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FollowFragmentTest extends FeedTest {
    private FollowFragment follow;
    private ActivityController<FragmentActivity> host;

    @After
    public void close() {
        host.destroy();
    }

    /** Opens the tab as 10001 following these users; its screen stays hidden until the answers are in, so they arrive before the pages exist. */
    private void open(String... followed) {
        server.store.follows.put("10001", new HashSet<>(Arrays.asList(followed)));
        screen(4000);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        View content = host.get().findViewById(android.R.id.content);
        content.setVisibility(View.GONE);
        follow = new FollowFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, follow).commitNow();
        settle();
        content.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(int id) {
        return follow.mViewPager.findViewById(id);
    }

    private static Button tapFollow(RecyclerView list, int position) {
        Button button = row(list, position).findViewById(R.id.item_btn);
        button.performClick();
        return button;
    }

    /** Without follows: the recommendations page. Following one turns its button to 已关注 and switches to the follow page with that user and their trends. */
    @Test
    public void followingARecommendationSwitchesToTheFollowPage() {
        open();
        assertEquals(1, follow.mViewPager.getCurrentItem());
        RecyclerView recommended = list(R.id.no_follow_recycler);
        assertEquals(5, recommended.getAdapter().getItemCount());
        assertEquals("可可", text(row(recommended, 0), R.id.item_name));

        Button button = tapFollow(recommended, 0);
        await(() -> follow.mViewPager.getCurrentItem() == 0);
        assertEquals("已关注", button.getText().toString());
        assertFalse(button.isClickable());
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.follows.get("10001").contains("10004"));
        RecyclerView trends = list(R.id.follow_dynamic);
        await(() -> trends.getAdapter().getItemCount() == 1);
        assertEquals("周末爬山，风景真好", text(row(trends, 0), R.id.item_content));
        assertEquals("可可", text(row(list(R.id.follow_list), 0), R.id.item_name));
    }

    /** With follows: the followed users' grid (a cell opens user details), the strip and their trends; following from the strip reloads the grid and the trends, a refused follow keeps the button. */
    @Test
    public void followPageListsFollowsRecommendationsAndTrends() {
        open("10006", "10004");
        assertEquals(0, follow.mViewPager.getCurrentItem());
        RecyclerView grid = list(R.id.follow_list), strip = list(R.id.follow_recommend), trends = list(R.id.follow_dynamic);
        assertEquals("可可", text(row(grid, 0), R.id.item_name));
        assertEquals("上海 静安", text(row(grid, 1), R.id.item_look));
        assertEquals(5, strip.getAdapter().getItemCount());
        assertEquals("第一次做蛋糕", text(row(trends, 0), R.id.item_content));
        assertEquals(2, trends.getAdapter().getItemCount());
        row(grid, 1).performClick();
        Intent details = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("10006", details.getStringExtra("id"));

        assertEquals("可可", text(row(strip, 0), R.id.item_name));
        tapFollow(strip, 0);
        await(() -> "已经关注过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MiChatApplication.getContext().getString(R.string.follow), text(row(strip, 0), R.id.item_btn));
        assertEquals("阿明", text(row(strip, 1), R.id.item_name));
        Button button = tapFollow(strip, 1);
        await(() -> grid.getAdapter().getItemCount() == 3 && trends.getAdapter().getItemCount() == 3);
        assertEquals("已关注", button.getText().toString());
        assertEquals("一起去看电影吗", text(row(trends, 0), R.id.item_content));
    }

    /** The trend row's report opens the report dialog on the tab's fragment manager, which sends the chosen reason. */
    @Test
    public void trendRowReports() {
        open("10006");
        row(list(R.id.follow_dynamic), 0).findViewById(R.id.item_move).performClick();
        choose(MiChatApplication.getContext().getString(R.string.report));
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> MiChatApplication.getContext().getString(R.string.report_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", server.store.reports.get(0).get("trendid"));
    }

    /** A recreated view (as the main pager does to tabs out of reach) registers once, and hears follows again. */
    @Test
    public void recreatedViewRegistersOnce() {
        open();
        host.get().getSupportFragmentManager().beginTransaction().detach(follow).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(follow));
        host.get().getSupportFragmentManager().beginTransaction().attach(follow).commitNow();
        await(() -> follow.mViewPager.getCurrentItem() == 1);
        server.store.follows.get("10001").add("10007");
        EventBus.getDefault().post(new EventMessage("refresh_follow_num", ""));
        await(() -> follow.mViewPager.getCurrentItem() == 0);
        RecyclerView grid = list(R.id.follow_list);
        await(() -> grid.getAdapter().getItemCount() == 1);
    }

    /** A followed user's trend without pictures shows its text; its empty picture opens nothing. */
    @Test
    public void trendWithoutPicturesShows() {
        server.store.trends.get("6").put("pictures", new ArrayList<String>());
        open("10007");
        View trend = row(list(R.id.follow_dynamic), 0);
        assertEquals("一起去看电影吗", text(trend, R.id.item_content));
        trend.findViewById(R.id.img_1).performClick();
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }

    /** A strip row reused for another user shows that user's state; the followed user's row, bound again, shows 已关注. */
    @Test
    public void reusedStripRowsShowTheirOwnFollowState() {
        open("10006");
        RecyclerView strip = list(R.id.follow_recommend);
        strip.setItemViewCacheSize(0); // rows that leave the screen are reused at once, as in a longer strip
        tapFollow(strip, 0);
        await(() -> "已关注".equals(text(row(strip, 0), R.id.item_btn)));
        String follow = MiChatApplication.getContext().getString(R.string.follow);
        strip.scrollBy(10000, 0);
        for (int i = 3; i < 5; i++) assertEquals(follow, text(row(strip, i), R.id.item_btn));
        assertTrue(row(strip, 4).findViewById(R.id.item_btn).isClickable());
        strip.scrollBy(-10000, 0);
        assertEquals("已关注", text(row(strip, 0), R.id.item_btn));
        assertEquals(follow, text(row(strip, 1), R.id.item_btn));
    }

    /** A refused follow list (the server no longer knows the session) shows the recommendations, as no follows do. */
    @Test
    public void refusedFollowListShowsRecommendations() {
        server.store.sessions.clear();
        open("10006");
        assertEquals(1, follow.mViewPager.getCurrentItem());
        assertEquals(5, list(R.id.no_follow_recycler).getAdapter().getItemCount());
    }
}
