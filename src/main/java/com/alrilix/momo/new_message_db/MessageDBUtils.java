/*
 * Turns IM client messages into MessageBean rows and keeps each conversation's message table in
 * step with its ConversionDB row. Deleting a message, or marking it deleted, reruns
 * updateConversionSummary, which reads the first history page so the conversation shows the newest
 * message left, or a blank summary when none is left. A conversation's draft lives in its row's
 * msg_ext2.
 */
package com.alrilix.momo.new_message_db;

import com.alrilix.momo.chat.entity.ChatMessage;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.util.List;

/** What the chat does with the local store: messages, their conversation's summary and its draft. */
public class MessageDBUtils {

    public static void clearOneUserChatDB(String userId) {
        // Creates the table first if it is missing, then deletes every row in it; the conversation
        // row keeps its summary.
        ChatMessageDB.table(ChatMessageDB.tableNamePrefix + userId, MessageBean.class)
                .delete("\"" + ChatMessageDB.tableNamePrefix + userId + "\"", null, null);
    }

    /** Shows the newest message left in the conversation as its last one (or none). */
    public static void updateConversionSummary(String userId) {
        // queryRecord leaves out msg_has_delete rows and sorts newest first, so item 0 is the
        // newest message left; passing false leaves the unread count as it is.
        List<MessageBean> newest = ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + userId, 0);
        if (!newest.isEmpty()) {
            ConversionDB.update(newest.get(0), false);
            return;
        }
        // The stored row, or a new one holding only user_id, gets blank text so the conversation
        // list shows no message.
        ConversionBean row = ConversionDB.query(userId);
        row.msg_summary = "";
        row.msg_desrc = "";
        ConversionDB.save(row);
    }

    /**
     * The store's row for a message of the IM client in the conversation with userId; null for a
     * message that is not a chat message (e.g. a call signal).
     */
    public static MessageBean constructionSendMessage(ChatMessage message, String userId, int userAction) {
        TIMMessage msg = message.getMessage();
        // A message with no elements gives null.
        if (msg.getElementCount() == 0) return null;
        MessageBean bean = new MessageBean();
        if (msg.getElement(0) instanceof TIMCustomElem) {
            // A custom element whose ext differs from CustomMessage.ACTION gives null; for the
            // rest, desc must parse as a JSON object, and its "url", when present, becomes
            // image_large_path.
            if (!CustomMessage.ACTION.equals(new String(((TIMCustomElem) msg.getElement(0)).getExt()))) return null;
            JsonObject data = new JsonParser().parse(message.getDesc()).getAsJsonObject();
            bean.msg_type = CustomMessage.typeOf(message.getSummary());
            bean.image_large_path = data.has("url") ? data.get("url").getAsString() : null;
            bean.desrc = message.getDesc();
        } else {
            bean.msg_type = MessageBigType.messageText;
        }
        bean.summary = message.getSummary();
        bean.msg_id = msg.getMsgId();
        bean.msg_seq = msg.getSeq();
        bean.msg_rand = msg.getRand();
        // Timestamps are seconds: a message with timestamp 0 gets the current time, e.g. 1234567
        // ms becomes 1234.
        bean.msg_timestamp = msg.timestamp() > 0 ? msg.timestamp() : System.currentTimeMillis() / 1000;
        bean.isSelf = message.isSelf() ? 1 : 0;
        bean.user_id = userId;
        bean.headpho = message.getFromUser() == null ? null : message.getFromUser().headpho;
        // A message that already has a sequence number counts as sent; one without is still
        // sending.
        bean.status = msg.getSeq() > 0 ? MessageStatus.msg_send_succ : MessageStatus.msg_sending;
        return bean;
    }

    public static void deleteOneMsg(MessageBean bean) {
        String table = ChatMessageDB.tableOf(bean);
        ChatMessageDB.table(table, MessageBean.class).delete("\"" + table + "\"", "msg_id = ?", new String[]{bean.msg_id});
        updateConversionSummary(bean.user_id);
    }

    /** Marks a message deleted (history no longer shows it); the number of rows changed. */
    public static int updateMsgHasDelete(MessageBean bean) {
        String table = ChatMessageDB.tableOf(bean);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("status", MessageStatus.msg_has_delete);
        // When no row has this msg_id, 0 comes back and the summary is not touched.
        int rows = ChatMessageDB.table(table, MessageBean.class).update("\"" + table + "\"", values, "msg_id = ?", new String[]{bean.msg_id});
        if (rows > 0) updateConversionSummary(bean.user_id);
        return rows;
    }

    public static String getCoversionDraft(String userId) {
        return ConversionDB.query(userId).msg_ext2;
    }

    public static void updateCoversionDraft(String userId, String draft) {
        ConversionBean row = ConversionDB.query(userId);
        // A null stored draft compares as "", so saving "" over no draft writes nothing; draft
        // must not be null.
        if (draft.equals(row.msg_ext2 == null ? "" : row.msg_ext2)) return;
        row.msg_ext2 = draft;
        ConversionDB.save(row);
    }
}
