/*
 * Deletes a failed message from the store and the chat list, then sends its content again through
 * SendMessage, so the new copy appears as the newest message. An image without an uploaded URL is
 * uploaded again, a text resends its summary, and anything else is rebuilt as a CustomMessage from
 * the stored JSON description.
 */
package com.alrilix.momo.message;

import android.app.Activity;

import com.alrilix.momo.chat.adapter.MsgListAdapter;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageBigType;
import com.alrilix.momo.new_message_db.MessageDBUtils;
import com.alrilix.momo.utils.JsonParse;
import com.google.gson.JsonParser;

/** Sends a failed message again, as the open chat's newest one. */
public class ResendMessage {
    private static final ResendMessage INSTANCE = new ResendMessage();

    public static ResendMessage getInstance() {
        return INSTANCE;
    }

    public void resendMsg(MessageBean bean, Activity activity, MsgListAdapter<MessageBean> adapter) {
        MessageDBUtils.deleteOneMsg(bean);
        adapter.deleteById(bean.msg_id);
        // An image whose image_large_path is already set takes the last branch and resends its
        // stored JSON, URL included, without uploading again.
        if (MessageBigType.messageImage.equals(bean.msg_type) && bean.image_large_path == null) {
            SendMessage.getInstance().sendImageMsg(bean.imagelocal_path, true);
        } else if (MessageBigType.messageText.equals(bean.msg_type)) {
            SendMessage.getInstance().sendTextMsg(bean.summary);
        } else {
            SendMessage.getInstance().send(new CustomMessage(bean.summary, JsonParse.getUserAction(bean.desrc), new JsonParser().parse(bean.desrc)));
        }
    }
}
