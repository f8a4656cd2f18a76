/*
 * Checks that the chat message store keeps one table per peer and pages it twenty rows at a time,
 * newest first, by offset. Rows marked deleted drop out of pages, and clearing a peer empties only
 * that peer's table.
 */
package com.alrilix.momo.new_message_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrilix.momo.AppTest;

import org.junit.Test;

import java.util.List;

public class ChatMessageDBTest extends AppTest {

    /**
     * The timestamp is 1000 plus i, so newest-first order follows the index: message 44 is the
     * newest.
     */
    private static MessageBean message(String peer, int i) {
        MessageBean bean = new MessageBean();
        bean.msg_id = "m" + i;
        bean.user_id = peer;
        bean.msg_type = MessageBigType.messageText;
        bean.summary = "第" + i + "条";
        bean.msg_timestamp = 1000 + i;
        bean.status = MessageStatus.msg_send_succ;
        return bean;
    }

    @Test
    public void pagesNewestFirstSkippingDeletedAndPerConversation() {
        for (int i = 0; i < 45; i++) ChatMessageDB.save(message("10002", i));
        ChatMessageDB.save(message("10003", 99));
        String table = ChatMessageDB.tableNamePrefix + "10002";

        // From 45 messages, offset 0 gives indices 44 down to 25, offset 20 gives 24 down to 5,
        // and offset 40 leaves 4 down to 0.
        List<MessageBean> first = ChatMessageDB.queryRecord(table, 0);
        assertEquals(20, first.size());
        assertEquals("第44条", first.get(0).getSummary());
        assertEquals("第25条", first.get(19).getSummary());
        assertEquals("第5条", ChatMessageDB.queryRecord(table, 20).get(19).getSummary());
        assertEquals(5, ChatMessageDB.queryRecord(table, 40).size());
        assertTrue(ChatMessageDB.queryRecord(table, 45).isEmpty());

        // Deleting the newest touches one row and shifts every page by one, so the head becomes 43
        // and the last page holds four.
        assertEquals(1, MessageDBUtils.updateMsgHasDelete(first.get(0)));
        assertEquals("第43条", ChatMessageDB.queryRecord(table, 0).get(0).getSummary());
        assertEquals(4, ChatMessageDB.queryRecord(table, 40).size());
        assertEquals(1, ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10003", 0).size());

        MessageDBUtils.clearOneUserChatDB("10002");
        assertTrue(ChatMessageDB.queryRecord(table, 0).isEmpty());
        assertTrue(ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + "10010", 0).isEmpty());
    }
}
