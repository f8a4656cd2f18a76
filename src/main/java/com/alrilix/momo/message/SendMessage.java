package com.alrilix.momo.message;

import android.app.Activity;

import com.alrilix.momo.chat.adapter.MsgListAdapter;
import com.alrilix.momo.chat.bean.HotHeartInfoBean;
import com.alrilix.momo.chat.bean.LocationInfoBean;
import com.alrilix.momo.chat.entity.ChatMessage;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.chat.service.ChatService;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.alrilix.momo.new_message_db.ConversionDB;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageDBUtils;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.alrilix.momo.personal.entity.DemandPhoBean;
import com.alrilix.momo.utils.JsonParse;
import com.alrilix.momo.utils.ToastUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the open chat's messages: each shows at once as sending, is kept in the local store and
 * the conversation list, goes out through the chat's IM conversation and then shows sent, or
 * failed with the error code (to be resent).
 */
public class SendMessage {
    private static final SendMessage INSTANCE = new SendMessage();
    private String peer;
    private MsgListAdapter<MessageBean> adapter;
    private ChatService chatService;

    public static SendMessage getInstance() {
        return INSTANCE;
    }

    public void bindData(String peer, Activity activity, MsgListAdapter<MessageBean> adapter, ChatService chatService) {
        this.peer = peer;
        this.adapter = adapter;
        this.chatService = chatService;
    }

    public void unbindData() {
        peer = null;
        adapter = null;
        chatService = null;
    }

    public void sendTextMsg(String text) {
        send(new ChatMessage(textMessage(text)));
    }

    /** Sends a text to a user from outside the chat screen (a greeting). */
    public void sendTextMsg(String userId, String text) {
        send(userId, new ChatMessage(textMessage(text)));
    }

    private static TIMMessage textMessage(String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        return msg;
    }

    /** Uploads a picture, then sends its URL; the bubble shows the local file meanwhile. */
    public void sendImageMsg(String path, boolean compressed) {
        MessageBean bean = show(new CustomMessage(CustomMessage.SUMMARY_IMAGE, 814, null));
        bean.imagelocal_path = path;
        uploadAndSend(bean, 0);
    }

    /**
     * Uploads a shown message's local file (imagelocal_path), then sends the message with the
     * file's URL as "url"; a failed upload marks it failed with failCode (or the server's code).
     */
    public void uploadAndSend(final MessageBean bean, final int failCode) {
        final ChatService service = chatService;
        HttpApi.upload(bean.imagelocal_path, new ReqCallback<String>() {
            @Override
            public void onSuccess(String url) {
                JsonObject data = new JsonParser().parse(bean.desrc).getAsJsonObject();
                data.addProperty("url", url);
                bean.image_large_path = url;
                bean.desrc = data.toString();
                send(bean, new CustomMessage(bean.summary, data.get("userAction").getAsInt(), data).getMessage(), service);
            }

            @Override
            public void onFail(int code, String msg) {
                failed(bean, failCode == 0 ? code : failCode);
            }
        });
    }

    public void sendHotHeartMsg(HotHeartInfoBean heart) {
        send(new CustomMessage(CustomMessage.SUMMARY_HOTHEART, 800, heart));
    }

    /** A request: "askPhotoPay" asks the peer for a photo, paid from the balance (the server refuses it when too low). */
    public void sendCustomMsg(final String action) {
        final String to = peer;
        HttpApi.post(HttpApi.Gift.ASK_PHOTO, Collections.<String, Object>singletonMap("userid", to), new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                send(to, new CustomMessage(CustomMessage.SUMMARY_ASK_PHOTO, 800, Collections.singletonMap("action", action)));
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    /** The record of a call (userAction 1000 video, 1001 voice) with its description. */
    public void sendCustomMsg(int userAction, String desc) {
        send(new CustomMessage(CustomMessage.SUMMARY_CALL, userAction, Collections.singletonMap("actionText", desc)));
    }

    public void sendCustomMsg(LocationInfoBean location) {
        send(new CustomMessage(CustomMessage.SUMMARY_LOCATION, 800, location));
    }

    /** The photo the peer asked for. */
    public void sendCustomMsg(DemandPhoBean photo) {
        send(new CustomMessage(CustomMessage.SUMMARY_PHOTO, 800, photo));
    }

    /** A video already uploaded (its URL, cover URL and length in seconds). */
    public void sendUGCMessage(String video, String cover, long duration) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("url", cover);
        payload.put("video", video);
        payload.put("duration", duration);
        send(new CustomMessage(CustomMessage.SUMMARY_VIDEO, 813, payload));
    }

    /** Sends a message in the open chat. */
    public void send(ChatMessage message) {
        send(show(message), message.getMessage(), chatService);
    }

    /** Sends a message to a user: shown in the open chat when it is theirs, else only stored and sent. */
    public void send(String to, ChatMessage message) {
        if (to.equals(peer)) send(message);
        else send(keep(message, to), message.getMessage(), new ChatService(to, TIMConversationType.C2C));
    }

    /** Shows a message being sent in the open chat and keeps it in the store. */
    public MessageBean show(ChatMessage message) {
        MessageBean bean = keep(message, peer);
        MessageBean last = adapter.getLastMessage();
        bean.setHasTime(bean.msg_timestamp, last == null ? 0 : last.msg_timestamp);
        adapter.addToStart(bean, true);
        return bean;
    }

    private static MessageBean keep(ChatMessage message, String to) {
        MessageBean bean = MessageDBUtils.constructionSendMessage(message, to, JsonParse.getUserAction(message.getDesc()));
        bean.isSelf = 1;
        ChatMessageDB.save(bean);
        ConversionDB.update(bean, false);
        return bean;
    }

    void send(final MessageBean bean, TIMMessage msg, ChatService service) {
        bean.msg_rand = msg.getRand();
        service.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                failed(bean, code);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                bean.status = MessageStatus.msg_send_succ;
                bean.msg_seq = sent.getSeq();
                bean.msg_timestamp = sent.timestamp();
                bean.custom_int = 0;
                changed(bean);
            }
        });
    }

    public void failed(MessageBean bean, int code) {
        bean.status = MessageStatus.msg_send_fail;
        bean.custom_int = code;
        changed(bean);
    }

    private void changed(MessageBean bean) {
        ChatMessageDB.save(bean);
        ConversionDB.update(bean, false);
        if (adapter != null) adapter.updateMessage(bean);
    }
}
