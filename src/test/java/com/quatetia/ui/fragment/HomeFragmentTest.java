package com.quatetia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alrilix.momo.R;
import com.quatetia.FeedTest;
import com.quatetia.ui.activity.UserDetailsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class HomeFragmentTest extends FeedTest {

    private static RecyclerView list(HomeFragment home, int page) {
        return home.mViewPager.getChildAt(page).findViewById(R.id.view_home_recycler);
    }

    /** 推荐 (most viewed, with tags) and 附近 (same city first) list other users; a user opens the details. */
    @Test
    public void listsUsersOnBothPagesAndOpensDetails() {
        HomeFragment home = new HomeFragment();
        FragmentActivity activity = host(home, 4000);
        RecyclerView recomm = list(home, 0);
        RecyclerView near = list(home, 1);
        // The first page fits the screen, so the next one is asked without a scroll.
        await(() -> recomm.getAdapter().getItemCount() == 7 && near.getAdapter().getItemCount() == 7);

        assertEquals("可可", text(row(recomm, 0), R.id.item_user_name));
        assertEquals("300", text(row(recomm, 0), R.id.item_look));
        assertNotNull(((ImageView) row(recomm, 0).findViewById(R.id.item_tag)).getDrawable());
        for (int i = 0; i < 3; i++) assertTrue(text(row(near, i), R.id.item_city).startsWith("北京"));

        home.scaleTabLayout.getChildAt(1).performClick();
        assertEquals(1, home.mViewPager.getCurrentItem());

        row(recomm, 1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("10007", details.getStringExtra("id"));
    }

    /** Load more appends the next page until an empty one; pull to refresh starts again from page 0. */
    @Test
    public void loadsMoreUntilAnEmptyPageAndRefreshes() throws Exception {
        HomeFragment home = new HomeFragment();
        host(home, 400);
        RecyclerView recomm = list(home, 0);
        await(() -> recomm.getAdapter().getItemCount() == 5);

        scrollToEnd(recomm);
        await(() -> recomm.getAdapter().getItemCount() == 7);
        scrollToEnd(recomm);
        settle();
        scrollToEnd(recomm);
        settle();
        assertEquals(7, recomm.getAdapter().getItemCount());

        pull(recomm);
        await(() -> recomm.getAdapter().getItemCount() == 5);
        scrollToEnd(recomm);
        await(() -> recomm.getAdapter().getItemCount() == 7);
    }

    /** Load more goes on past the first page it adds, and the rows it adds show (11 others: pages of 5, 5 and 1). */
    @Test
    public void loadsEveryPageAndShowsItsRows() {
        for (int i = 0; i < 4; i++) {
            Map<String, Object> user = new LinkedHashMap<>(server.store.users.get("10004"));
            user.put("userid", "2000" + i);
            server.store.users.put("2000" + i, user);
        }
        HomeFragment home = new HomeFragment();
        host(home, 4000);
        RecyclerView recomm = list(home, 0);
        await(() -> recomm.getChildCount() == 11);
    }
}
