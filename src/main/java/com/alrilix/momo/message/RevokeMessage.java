/*
 * Asks the IM client to recall a C2C message by its seq and rand, and on success rewrites the
 * stored row as a recall notice. markRevoked is shared with ChatMessageListener, which calls it
 * for the peer's recalls, so both paths store the same shape and post CancelMessageEvent.
 */
package com.alrilix.momo.message;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.chat.event.CancelMessageEvent;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageBigType;
import com.alrilix.momo.new_message_db.MessageDBUtils;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.alrilix.momo.utils.ToastUtil;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;

/** Recalls one's own sent messages. */
public class RevokeMessage {
    private static final RevokeMessage INSTANCE = new RevokeMessage();

    public static RevokeMessage getInstance() {
        return INSTANCE;
    }

    /** Recalls the message through the IM client; the chat hears CancelMessageEvent. */
    public void sendRevokeMsg(final MessageBean bean) {
        // The conversation is the bean's user_id; msg_seq and msg_rand, set by SendMessage when
        // the message went out, identify the message to recall.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, bean.user_id).revokeMessage(bean.msg_seq, bean.msg_rand,
                new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        // Only a toast: the stored row stays as it was.
                        ToastUtil.showShortToastCenter(MiChatApplication.getContext().getString(R.string.recall_failed));
                    }

                    @Override
                    public void onSuccess(TIMMessage message) {
                        EventBus.getDefault().post(new CancelMessageEvent(markRevoked(bean)));
                    }
                });
    }

    /** Keeps a message as recalled: a notice in place of it, also as its conversation's summary. */
    static MessageBean markRevoked(MessageBean bean) {
        // Turned into a text message so the list draws the notice in summary as plain text.
        bean.msg_type = MessageBigType.messageText;
        bean.status = MessageStatus.msg_has_revoke;
        // The wording follows the sender: isSelf 1 picks the own-recall text, any other value the
        // peer's.
        bean.summary = MiChatApplication.getContext().getString(bean.isSelf == 1 ? R.string.chat_recalled_self : R.string.chat_recalled_peer);
        ChatMessageDB.save(bean);
        // Called after the save, with the row already holding the notice.
        MessageDBUtils.updateConversionSummary(bean.user_id);
        return bean;
    }
}
