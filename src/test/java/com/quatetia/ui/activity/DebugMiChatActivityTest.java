/*
 * Drives DebugMiChatActivity end to end as user 10001, using arrive to push peer text messages
 * through TIMManager and awaiting changes in the chat's list, ConversionDB unread counts,
 * ChatMessageDB tables and the server's store. Each test opens a chat with open and covers one
 * area: opening (history paging, unread clearing, follow hint, draft), the unread strip, sending
 * with emoji and resending, read receipts and recalls, the long-press menu, and the more menu. A
 * peer's table is named tableNamePrefix plus the peer id, and index 0 of shown is always the
 * newest message.
 */
package com.quatetia.ui.activity;

import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import org.robolectric.RuntimeEnvironment;
import android.widget.FrameLayout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alrilix.momo.R;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.alrilix.momo.new_message_db.ConversionDB;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

public class DebugMiChatActivityTest extends ChatTest {
    @Before
    public void signIn() {
        // Every test runs signed in as 10001, which is why follows, blacklist and likes are looked
        // up under that key.
        login("10001");
    }

    private static void arrive(String from, String text) {
        // Builds a message with a single TIMTextElem; delivery is picked up asynchronously, so
        // callers await the chat or unread count instead of asserting at once.
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        TIMManager.getInstance().deliver(from, msg);
    }

    @Test
    public void openShowsPeerFollowStateHistoryPagedUnreadClearedAndDraft() {
        // Twenty-five arrivals are meant to exceed the first loaded page, so the full history
        // appears only after scrolling to the last row of that page.
        for (int i = 0; i < 25; i++) arrive("10002", "消息" + i);
        // Waiting for all 25 to count as unread before opening makes the later zero prove that
        // opening the chat cleared them.
        await(() -> ConversionDB.getUnreadNum("10002") == 25);

        DebugMiChatActivity chat = open("10002");
        await(() -> hasText(chat.getWindow().getDecorView(), "阿杰"));
        // The last arrival, "消息24", is the newest, so it sits at index 0.
        assertEquals("消息24", shown(chat).get(0).getSummary());
        assertEquals(0, ConversionDB.getUnreadNum("10002"));
        assertEquals(View.VISIBLE, chat.followHint.getVisibility());

        // Laying out row PAGE_SIZE - 1, the oldest of the first page, triggers the next page;
        // idleFor advances the main looper clock 600 ms so delayed loading runs, after which the
        // oldest, "消息0", is at index 24.
        row(chat, ChatMessageDB.PAGE_SIZE - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(25, shown(chat).size());
        assertEquals("消息0", shown(chat).get(24).getSummary());

        // Following from the hint must both hide the hint and add 10002 to 10001's follows on the
        // server.
        chat.findViewById(R.id.follow_btn).performClick();
        await(() -> chat.followHint.getVisibility() == View.GONE);
        assertTrue(server.store.follows.get("10001").contains("10002"));

        // Text left in the input when the chat is destroyed must come back when a new chat with
        // the same peer opens.
        chat.ekBar.getEtChat().setText("还没写完");
        opened.get(0).pause().stop().destroy();
        assertEquals("还没写完", open("10002").ekBar.getEtChat().getText().toString());
    }

    /** The unread strip shows another user's unread chat; tapping the avatar opens it. */
    @Test
    public void unreadStripOpensTheOtherChat() {
        // The unread message from 10003 is what the strip shows while the chat with 10002 is open.
        arrive("10003", "在吗");
        await(() -> ConversionDB.getUnreadNum("10003") == 1);
        DebugMiChatActivity chat = open("10002");
        FrameLayout strip = chat.findViewById(R.id.unread_top_layout00);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Tapping the strip's first child finishes this chat; the next chat is started on the
        // application, so its intent is read from the application's shadow, not the chat's.
        strip.getChildAt(0).performClick();
        assertTrue(chat.isFinishing());
        opened.get(0).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("10003", ((OtherUserInfoReqParam) next.getParcelableExtra(DebugMiChatActivity.EXTRA_PERSONAL_INFO)).userid);
    }

    @Test
    public void sendTextAndEmojiThenResendAFailedOne() {
        DebugMiChatActivity chat = open("10003");
        chat.ekBar.getEtChat().setText("你好");
        // The cursor is put after the two characters of "你好" so the emoji is inserted at the end.
        chat.ekBar.getEtChat().setSelection(2);
        chat.ekBar.btnEmoticon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) chat.ekBar.lyKvml.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("你好😀", chat.ekBar.getEtChat().getText().toString());
        chat.ekBar.getBtnSend().performClick();
        // Sending clears the input and shows the message as msg_sending right away, before the
        // send result arrives.
        assertEquals("", chat.ekBar.getEtChat().getText().toString());
        assertEquals(MessageStatus.msg_sending, shown(chat).get(0).getStatus());
        await(() -> shown(chat).get(0).getStatus() == MessageStatus.msg_send_succ);
        assertEquals("你好😀", ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10003", 0).get(0).getSummary());
        // A sent message nobody has read yet shows the chat_unread label in its bubble.
        assertTrue(hasText(row(chat, 0), text(R.string.chat_unread)));

        // Signing out with login(null) makes the next send fail; signing back in before tapping
        // chat_resend lets the retry succeed.
        TIMManager.getInstance().login(null);
        chat.ekBar.getEtChat().setText("再发一次");
        chat.ekBar.getBtnSend().performClick();
        await(() -> shown(chat).get(0).getStatus() == MessageStatus.msg_send_fail);
        TIMManager.getInstance().login("10001");
        row(chat, 0).findViewById(R.id.chat_resend).performClick();
        await(() -> shown(chat).get(0).getStatus() == MessageStatus.msg_send_succ);
        // Resending updates the failed message in place, so list and table each hold two messages,
        // not three.
        assertEquals(2, shown(chat).size());
        assertEquals("再发一次", ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10003", 0).get(0).getSummary());
        assertEquals(2, ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10003", 0).size());
    }

    @Test
    public void receiveReadReceiptAndRecall() {
        DebugMiChatActivity chat = open("10002");
        chat.ekBar.getEtChat().setText("在吗");
        chat.ekBar.getBtnSend().performClick();
        await(() -> shown(chat).size() == 1 && shown(chat).get(0).getStatus() == MessageStatus.msg_send_succ);

        arrive("10002", "在的");
        // A reply arriving in the open chat is added at index 0, stored, and not counted as
        // unread.
        await(() -> shown(chat).size() == 2);
        assertEquals("在的", shown(chat).get(0).getSummary());
        assertEquals(2, ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10002", 0).size());
        assertEquals(0, ConversionDB.getUnreadNum("10002"));
        // Own bubbles sit on the right, the peer's on the left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, row(chat, 1).findViewById(R.id.chat_row).getLayoutDirection());
        // Row 1 is the own message sent earlier, row 0 the peer's newer reply.
        assertEquals(View.LAYOUT_DIRECTION_LTR, row(chat, 0).findViewById(R.id.chat_row).getLayoutDirection());

        // A read receipt from the peer sets peer_read on the own message and switches its label to
        // chat_read.
        TIMManager.getInstance().deliverReceipt("10002");
        await(() -> shown(chat).get(1).getPeer_read() == 1);
        assertTrue(hasText(row(chat, 1), text(R.string.chat_read)));

        MessageBean peerMsg = shown(chat).get(0);
        // The recall names the message by its seq and random value, turning it into the
        // chat_recalled_peer notice.
        TIMManager.getInstance().deliverRevoke("10002", peerMsg.getMsg_seq(), peerMsg.msg_rand);
        await(() -> shown(chat).get(0).getStatus() == MessageStatus.msg_has_revoke);
        assertTrue(hasText(row(chat, 0), text(R.string.chat_recalled_peer)));
    }

    @Test
    public void longPressCopyDeleteRecallAndMoreMenu() {
        DebugMiChatActivity chat = open("10002");
        arrive("10002", "复制我");
        await(() -> shown(chat).size() == 1);
        chat.ekBar.getEtChat().setText("撤回我");
        chat.ekBar.getBtnSend().performClick();
        await(() -> shown(chat).get(0).getStatus() == MessageStatus.msg_send_succ);

        // Row 1 is the peer's "复制我", since the own message sent afterwards is newer and sits at
        // row 0.
        row(chat, 1).findViewById(R.id.chat_content).performLongClick();
        choose(text(R.string.copy));
        ClipboardManager cm = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制我", cm.getPrimaryClip().getItemAt(0).getText().toString());

        row(chat, 0).findViewById(R.id.chat_content).performLongClick();
        // Recalling the own message at row 0 replaces it with the chat_recalled_self notice.
        choose(text(R.string.recall));
        await(() -> shown(chat).get(0).getStatus() == MessageStatus.msg_has_revoke);
        assertTrue(hasText(row(chat, 0), text(R.string.chat_recalled_self)));

        row(chat, 1).findViewById(R.id.chat_content).performLongClick();
        // Deleting row 1, the peer's message, removes it from both the list and the table, leaving
        // only the recalled own message.
        choose(text(R.string.delete));
        assertEquals(1, shown(chat).size());
        assertEquals(1, ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10002", 0).size());
    }

    @Test
    public void moreMenu_followBlacklistReportClearAndProfile() {
        DebugMiChatActivity chat = open("10003");
        arrive("10003", "嗨");
        await(() -> shown(chat).size() == 1);
        // Waits for the peer's display name to load before using the more menu.
        await(() -> hasText(chat.getWindow().getDecorView(), "糖糖"));
        View more = chat.findViewById(R.id.iv_more);

        // Each tap on iv_more opens a fresh menu and choose taps one item in it.
        more.performClick();
        choose(text(R.string.follow));
        await(() -> server.store.follows.containsKey("10001") && server.store.follows.get("10001").contains("10003"));
        // Following from the menu also hides the iv_follow button.
        await(() -> chat.findViewById(R.id.iv_follow).getVisibility() == View.GONE);
        more.performClick();
        choose(text(R.string.unfollow));
        await(() -> !server.store.follows.get("10001").contains("10003"));

        more.performClick();
        choose(text(R.string.report));
        // Report opens a second list of reasons; the store must record one report naming 10003.
        choose("骚扰谩骂");
        await(() -> server.store.reports.size() == 1);
        assertEquals("10003", server.store.reports.get(0).get("userid"));
        // getOrDefault keeps the check valid when 10001 has no blacklist entry at all, showing a
        // report does not blacklist.
        assertTrue(server.store.blacklist.getOrDefault("10001", java.util.Collections.emptySet()).isEmpty());

        more.performClick();
        choose(text(R.string.put_black));
        await(() -> server.store.blacklist.containsKey("10001") && server.store.blacklist.get("10001").contains("10003"));

        more.performClick();
        choose(text(R.string.message_activity_history));
        // Clearing history empties both the shown list and the stored table.
        assertEquals(0, shown(chat).size());
        assertTrue(ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10003", 0).isEmpty());

        more.performClick();
        choose(text(R.string.message_activity_profile));
        // The profile item starts OtherUserInfoActivity4 with the peer id in the userid extra.
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.alrilix.momo.home.ui.activity.OtherUserInfoActivity4", profile.getComponent().getClassName());
        assertEquals("10003", profile.getStringExtra("userid"));
    }
}
