package com.alrilix.momo.utils;

import android.app.Activity;

import com.alrilix.momo.chat.adapter.MsgListAdapter;
import com.alrilix.momo.chat.bean.MessageVoiceBean;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.message.SendMessage;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageStatus;

import java.util.Collections;

/** Sends recorded voice messages: shown at once, uploaded, then sent with the file's URL. */
public class SendMessageVoiceUtils {
    /** Error code of a voice message whose upload failed (it is uploaded again on resend). */
    public static final int uploadVoiceFailedErrorCode = 120001;
    private static final SendMessageVoiceUtils INSTANCE = new SendMessageVoiceUtils();

    public static SendMessageVoiceUtils getInstance() {
        return INSTANCE;
    }

    public void addListAndDispose(MessageVoiceBean voice) {
        MessageBean bean = SendMessage.getInstance().show(new CustomMessage(CustomMessage.SUMMARY_VOICE, 815,
                Collections.singletonMap("duration", voice.getDuration() + "''")));
        bean.imagelocal_path = voice.getFilePath();
        bean.voice_path = voice.getFilePath();
        SendMessage.getInstance().uploadAndSend(bean, uploadVoiceFailedErrorCode);
    }

    public void reUploadAndSend(MessageBean bean, Activity activity, MsgListAdapter<MessageBean> adapter) {
        bean.status = MessageStatus.msg_sending;
        adapter.updateMessage(bean);
        SendMessage.getInstance().uploadAndSend(bean, uploadVoiceFailedErrorCode);
    }
}
