/*
 * Receives IM events through one shared instance that register() attaches to the IM client's
 * message, receipt and recall hooks and to the EventBus. New messages become MessageBean rows,
 * saved per peer and folded into the conversation list, and the unread top list is recomputed once
 * per batch. Receipts flip peer_read on the user's own rows the peer has not read yet. Recalls
 * look up the stored row by seq and rand and pass it to RevokeMessage.markRevoked.
 */
package com.alrilix.momo.message;

import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.chat.ChatIntentManager;
import com.alrilix.momo.chat.entity.ChatMessage;
import com.alrilix.momo.chat.event.CancelMessageEvent;
import com.alrilix.momo.chat.event.ChatMessageEvent;
import com.alrilix.momo.chat.event.ChatToChat;
import com.alrilix.momo.chat.event.ReadReceiptEvent;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.home.ui.fragment.SessionListFragment;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.alrilix.momo.new_message_db.ConversionDB;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageDBUtils;
import com.alrilix.momo.utils.JsonParse;
import com.quatetia.ConversionUnReadTop;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMMessageLocator;
import com.tencent.TIMMessageReceipt;
import com.tencent.TIMMessageReceiptListener;
import com.tencent.TIMMessageRevokedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's IM listener: keeps arriving chat messages in the local store and the conversation
 * list (unread unless their chat is open) and posts ChatMessageEvent and ConversionUnReadTop;
 * read receipts mark sent messages read (ReadReceiptEvent); a peer's recall marks the message
 * recalled (CancelMessageEvent). A ChatToChat (an avatar of a chat's unread strip was tapped)
 * opens the chat with that user.
 */
public class ChatMessageListener implements TIMMessageListener, TIMMessageReceiptListener, TIMMessageRevokedListener {
    private static final ChatMessageListener INSTANCE = new ChatMessageListener();

    public static void register() {
        TIMManager.getInstance().addMessageListener(INSTANCE);
        TIMManager.getInstance().setMessageReceiptListener(INSTANCE);
        TIMManager.getInstance().setMessageRevokedListener(INSTANCE);
        // The check lets register() be called more than once, since EventBus refuses a subscriber
        // that is already registered.
        if (!EventBus.getDefault().isRegistered(INSTANCE)) EventBus.getDefault().register(INSTANCE);
    }

    /**
     * MAIN delivers the event on the UI thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatToChat(ChatToChat event) {
        OtherUserInfoReqParam user = new OtherUserInfoReqParam();
        user.userid = event.userId;
        ChatIntentManager.navToMiChatActivity(MiChatApplication.getContext(), user);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            ChatMessage message = new ChatMessage(msg);
            String peer = msg.getConversation().getPeer();
            MessageBean bean = MessageDBUtils.constructionSendMessage(message, peer, JsonParse.getUserAction(message.getDesc()));
            // A message constructionSendMessage cannot turn into a row is skipped: it is not
            // saved, counted or posted.
            if (bean == null) continue;
            ChatMessageDB.save(bean);
            // The flag is false only when the sender is SessionListFragment.current_chat_userId;
            // e.g. a message from A while A's chat is open is stored but not counted unread.
            ConversionDB.update(bean, !peer.equals(SessionListFragment.current_chat_userId));
            EventBus.getDefault().post(new ChatMessageEvent(message));
        }
        // Recomputed after the loop, even if every message was skipped, so subscribers to
        // ConversionUnReadTop read the static list already refreshed.
        MiChatApplication.unReadUserTopListBeanList = ConversionDB.queryUnreadTop();
        EventBus.getDefault().post(new ConversionUnReadTop());
        // False lets the IM client pass the batch on to its other message listeners.
        return false;
    }

    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> receipts) {
        List<String> peers = new ArrayList<>();
        for (TIMMessageReceipt receipt : receipts) {
            String peer = receipt.getConversation().getPeer();
            // The table is the prefix plus the peer id; only the user's own messages still marked
            // unread are changed, each saved on its own.
            for (MessageBean bean : ChatMessageDB.query(ChatMessageDB.tableNamePrefix + peer, MessageBean.class, "isSelf = 1 AND peer_read = 0")) {
                bean.peer_read = 1;
                ChatMessageDB.save(bean);
            }
            peers.add(peer);
        }
        // One event for the whole batch, holding one peer entry per receipt.
        EventBus.getDefault().post(new ReadReceiptEvent(peers));
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        List<MessageBean> found = ChatMessageDB.query(ChatMessageDB.tableNamePrefix + locator.getConversationId(), MessageBean.class,
                "msg_seq = ? AND msg_rand = ?", "" + locator.getSeq(), "" + locator.getRand());
        // A recall of a message not stored here is ignored.
        if (found.isEmpty()) return;
        // Only the first match is marked; seq and rand together pick the message.
        EventBus.getDefault().post(new CancelMessageEvent(RevokeMessage.markRevoked(found.get(0))));
    }
}
