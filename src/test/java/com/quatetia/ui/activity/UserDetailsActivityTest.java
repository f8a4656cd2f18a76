/*
 * Tests UserDetailsActivity, a user's details screen: details opens it with an "id" extra, waits
 * for the name to load, then makes it visible. One test checks profile fields, the trends list,
 * liking a trend and starting a chat; the other checks unfollowing, following, the EventMessages
 * posted and the refusal shown when following oneself. Events collects the type of each
 * EventMessage posted while it is registered.
 */
package com.quatetia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.quatetia.FeedTest;
import com.quatetia.entity.EventMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UserDetailsActivityTest extends FeedTest {

    /** Opened as the lists open it (extra id), before the screen is first laid out. */
    private static ActivityController<UserDetailsActivity> details(String id) {
        screen(4000);
        Intent intent = new Intent(MiChatApplication.getContext(), UserDetailsActivity.class).putExtra("id", id);
        // The controller is created, started and resumed but not made visible, so the loaded
        // answers can arrive before the first layout; visible is called only after the name is
        // set.
        ActivityController<UserDetailsActivity> c = Robolectric.buildActivity(UserDetailsActivity.class, intent).create().start().resume();
        await(() -> c.get().userName.getText().length() > 0);
        c.visible();
        return c;
    }

    public static class Events {
        /**
         * Types in the order EventBus delivered them to on.
         */
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(EventMessage message) {
            types.add(message.getType());
        }
    }

    /** The profile, 资料 and 动态 fill even when the answers come before the pages exist; like; chat. */
    @Test
    public void showsProfileInfoAndTrendsLikesAndOpensChat() {
        UserDetailsActivity a = details("10007").get();
        assertEquals("阿明", a.userName.getText().toString());
        assertEquals(View.GONE, a.nv.getVisibility());
        assertEquals("27", a.nanAge.getText().toString());
        assertEquals("180", ((android.widget.TextView) a.findViewById(R.id.view_height)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.no_tag_icon).getVisibility());
        RecyclerView trends = a.findViewById(R.id.details_dynamic_recycler);
        await(() -> trends.getAdapter().getItemCount() == 1);
        assertEquals("一起去看电影吗", text(row(trends, 0), R.id.item_content));

        // Liking a trend raises its count to "3", selects item_dz and adds 10001 to the server's
        // likes under key "6".
        row(trends, 0).findViewById(R.id.item_dz).performClick();
        await(() -> "3".equals(text(row(trends, 0), R.id.item_dianzan)));
        assertTrue(row(trends, 0).findViewById(R.id.item_dz).isSelected());
        assertTrue(server.store.likes.get("6").contains("10001"));

        // startLtBtn starts DebugMiChatActivity with this user's id in EXTRA_PERSONAL_INFO.
        a.startLtBtn.performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(DebugMiChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10007", ((OtherUserInfoReqParam) chat.getParcelableExtra(DebugMiChatActivity.EXTRA_PERSONAL_INFO)).userid);
    }

    /** Unfollow (reloads the profile), follow (hides the button, posts refresh_follow_num), and a refused follow. */
    @Test
    public void unfollowsFollowsAndShowsARefusal() {
        // Seeding 10001 as already following 10002 before opening makes the page start with
        // followBtn selected and one fan.
        server.store.follows.computeIfAbsent("10001", k -> new HashSet<>()).add("10002");
        Events events = new Events();
        // Registered before opening, so every EventMessage posted by the page during both taps is
        // counted.
        EventBus.getDefault().register(events);
        UserDetailsActivity a = details("10002").get();
        assertEquals("1", a.fansValue.getText().toString());
        assertTrue(a.followBtn.isSelected());

        // Unfollowing clears the selection, removes the follow on the server and, after the
        // reload, shows "0" fans.
        a.followBtn.performClick();
        await(() -> !a.followBtn.isSelected());
        assertFalse(server.store.follows.get("10001").contains("10002"));
        assertEquals("0", a.fansValue.getText().toString());

        a.followBtn.performClick();
        // Following hides the button; across the unfollow and follow taps exactly two events are
        // expected.
        await(() -> a.followBtn.getVisibility() == View.GONE);
        assertTrue(server.store.follows.get("10001").contains("10002"));
        assertEquals(2, events.types.size());
        EventBus.getDefault().unregister(events);

        // Opening one's own page, the follow tap must show the "不能对自己操作" toast and leave the
        // button visible.
        UserDetailsActivity self = details("10001").get();
        self.followBtn.performClick();
        await(() -> "不能对自己操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, self.followBtn.getVisibility());
    }
}
