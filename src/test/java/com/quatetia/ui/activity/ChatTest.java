/*
 * Provides shared helpers for Robolectric chat-screen tests. open builds the real launch intent
 * through ChatIntentManager, starts DebugMiChatActivity from it and records the controller so
 * closeAll can tear it down after each test. The other helpers read what the chat shows: shown
 * returns the adapter's message list, row lays the list out at a fixed size so a holder exists for
 * a position, and hasText and click walk the view tree depth-first to find a TextView by exact
 * text. choose works on the newest dialog and idles the main looper so the tapped item's work runs
 * before the test continues.
 */
package com.quatetia.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.chat.ChatIntentManager;
import com.alrilix.momo.chat.adapter.MsgListAdapter;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.new_message_db.MessageBean;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Base of the chat's tests: chats opened as the app opens them (closed after each test), and what they show. */
public abstract class ChatTest extends AppTest {
    /**
     * Controllers of every chat opened by open, in opening order; tests close opened.get(0)
     * themselves, which is why closeAll checks isDestroyed first.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeAll() {
        // Only controllers not yet destroyed are driven through pause, stop and destroy, so a chat
        // a test already closed is not taken through the lifecycle a second time.
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    /** Opens the chat the way the app does: ChatIntentManager from a screen, then the started intent. */
    DebugMiChatActivity open(String peer) {
        // A plain, fully set-up Activity acts as the launching screen, so its shadow can capture
        // the intent the manager starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = peer;
        ChatIntentManager.navToMiChatActivity(from, param);
        // getNextStartedActivity takes the intent the manager started, so the chat is built with
        // exactly the extras the app passes.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<DebugMiChatActivity> c = Robolectric.buildActivity(DebugMiChatActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    static List<MessageBean> shown(DebugMiChatActivity chat) {
        // The list order matches adapter positions, so index 0 here is the same message as row
        // position 0, the newest.
        return ((MsgListAdapter<MessageBean>) chat.msg_listview.getAdapter()).getMessageList();
    }

    /** The bubble row of the message at a place of the list (0 = newest). */
    static View row(DebugMiChatActivity chat, int position) {
        // RecyclerView binds holders only during layout; scrolling, then measuring and laying out
        // at an exact 480x800, brings the position on screen so findViewHolderForAdapterPosition
        // finds it, otherwise itemView would be read from null.
        chat.msg_listview.scrollToPosition(position);
        chat.msg_listview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        chat.msg_listview.layout(0, 0, 480, 800);
        return chat.msg_listview.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean hasText(View view, String text) {
        // A text match counts only if the view is shown, so a hidden TextView with the same text
        // returns false and the search moves on to its siblings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the item with this text in the newest dialog (an action sheet or a list). */
    static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // On failure the message lists every text in the dialog, each followed by a comma, as
        // built by texts.
        assertTrue(text + " in " + texts(dialog.getWindow().getDecorView()), click(dialog.getWindow().getDecorView(), text));
        // Idling runs the work the tap posted to the main thread, such as dismissing the dialog or
        // starting requests, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + ",";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // If performClick finds no click listener, the view is treated as a direct child of an
            // AdapterView and an item click is fired with its child index as the position and 0 as
            // the id; a found view returns true either way.
            if (!view.performClick()) ((android.widget.AdapterView<?>) view.getParent()).performItemClick(view, ((ViewGroup) view.getParent()).indexOfChild(view), 0);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static String text(int id) {
        // Resolving the string resource lets assertions compare against the text the app actually
        // displays.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
