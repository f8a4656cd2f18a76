package com.alrilix.momo.utils;

import android.app.Activity;

import com.alrilix.momo.chat.adapter.MsgListAdapter;
import com.alrilix.momo.chat.bean.MessageVideoBean;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.message.SendMessage;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/** Sends videos: shown at once, the cover and the video uploaded, then sent with their URLs. */
public class SendMessageVideoUtils {
    /** Error code of a video message whose upload failed (it is uploaded again on resend). */
    public static final int uploadVideoFailedErrorCode = 120002;
    private static final SendMessageVideoUtils INSTANCE = new SendMessageVideoUtils();

    public static SendMessageVideoUtils getInstance() {
        return INSTANCE;
    }

    public void addListAndDispose(MessageVideoBean video) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("duration", video.getDuration() + "''");
        payload.put("coverPath", video.getConverfilePath());
        MessageBean bean = SendMessage.getInstance().show(new CustomMessage(CustomMessage.SUMMARY_VIDEO, 813, payload));
        bean.imagelocal_path = video.getVideofilePath();
        upload(bean);
    }

    public void reUploadAndSend(MessageBean bean, Activity activity, MsgListAdapter<MessageBean> adapter) {
        bean.status = MessageStatus.msg_sending;
        adapter.updateMessage(bean);
        upload(bean);
    }

    /** The cover first (its URL as "cover"), then the video; a video without a frame has no cover. */
    private void upload(final MessageBean bean) {
        final JsonObject data = new JsonParser().parse(bean.desrc).getAsJsonObject();
        if (!data.has("coverPath")) {
            SendMessage.getInstance().uploadAndSend(bean, uploadVideoFailedErrorCode);
            return;
        }
        HttpApi.upload(data.get("coverPath").getAsString(), new ReqCallback<String>() {
            @Override
            public void onSuccess(String url) {
                data.addProperty("cover", url);
                bean.desrc = data.toString();
                SendMessage.getInstance().uploadAndSend(bean, uploadVideoFailedErrorCode);
            }

            @Override
            public void onFail(int code, String msg) {
                SendMessage.getInstance().failed(bean, uploadVideoFailedErrorCode);
            }
        });
    }
}
