package com.quatetia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.app.MiChatApplication;

import java.lang.reflect.Field;

import momo.server.MomoServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tests of the feeds: each starts on a freshly seeded server as 10001, with helpers for lists and dialogs. */
public abstract class FeedTest extends AppTest {

    @Before
    public void freshServer() throws Exception {
        server.stop();
        server = new MomoServer();
        MiChatApplication.HOST = server.start();
        login("10001");
    }

    /** Hosts a fragment the way the main screen does (in a FragmentActivity), on a screen this tall (dp). */
    protected static FragmentActivity host(Fragment fragment, int height) {
        screen(height);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Screens started from now on are this tall (dp). */
    protected static void screen(int height) {
        RuntimeEnvironment.setQualifiers("+h" + height + "dp");
    }

    /** Lays a list out again with its rows as they are now. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    /** The row at a position of a list. */
    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls a list to its end, as the user does to load more. */
    protected static void scrollToEnd(RecyclerView list) {
        laidOut(list).scrollBy(0, 100000);
    }

    /** Scrolls a list to its top and pulls it down to refresh it (the SwipeRefreshLayout around it). */
    protected static void pull(RecyclerView list) throws Exception {
        laidOut(list).scrollBy(0, -100000);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
    }

    /** Runs the main looper a while, for answers that change nothing one could wait for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Whether the newest dialog shows this text. */
    protected static boolean dialogShows(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** Taps the view with this text in the newest dialog. */
    protected static void choose(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue(text, view != null && view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
