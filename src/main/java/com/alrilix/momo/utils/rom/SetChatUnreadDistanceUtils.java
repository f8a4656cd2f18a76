/*
 * A shared instance that takes the user_id of the adapter's last message, reads that
 * conversation's unread count from ConversionDB and scrolls the list to position count minus one.
 */
package com.alrilix.momo.utils.rom;

import com.alrilix.momo.chat.adapter.MsgListAdapter;
import com.alrilix.momo.new_message_db.ConversionDB;
import com.alrilix.momo.new_message_db.MessageBean;

/** Opens a chat at its first unread message (before the chat marks them read). */
public class SetChatUnreadDistanceUtils {
    private static final SetChatUnreadDistanceUtils INSTANCE = new SetChatUnreadDistanceUtils();

    public static SetChatUnreadDistanceUtils getInstace() {
        return INSTANCE;
    }

    public void init(MsgListAdapter<MessageBean> adapter) {
        if (adapter == null || adapter.getLastMessage() == null) return;
        int unread = ConversionDB.getUnreadNum(adapter.getLastMessage().user_id);
        // For example, 5 unread among 3 items gives min(5, 3) - 1 = position 2, and 0 unread does
        // not scroll.
        if (unread > 0) adapter.scrollToPosition(Math.min(unread, adapter.getItemCount()) - 1);
    }
}
