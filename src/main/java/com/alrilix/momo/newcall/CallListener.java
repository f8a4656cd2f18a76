package com.alrilix.momo.newcall;

import android.content.Context;
import android.content.Intent;

import com.alrilix.momo.app.MiChatApplication;
import com.google.gson.Gson;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Hears the call signals that arrive through the IM client: custom messages whose ext is VOICE or
 * VIDEO and whose data is the ChatSysBean. An incoming call opens its ringing screen, or is
 * answered busy (Call_Out) while another call is open; every other signal is posted as an
 * EventDto for the open call screen. The listeners after it hear every message too.
 */
public class CallListener implements TIMMessageListener {
    public static final CallListener INSTANCE = new CallListener();

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (msg.getElementCount() == 0 || !(msg.getElement(0) instanceof TIMCustomElem)) continue;
            TIMCustomElem elem = (TIMCustomElem) msg.getElement(0);
            String action = new String(elem.getExt());
            if (!MiChatApplication.VOICE.equals(action) && !MiChatApplication.VIDEO.equals(action)) continue;
            String data = new String(elem.getData());
            ChatSysBean bean = new Gson().fromJson(data, ChatSysBean.class);
            int status = Integer.parseInt(bean.getStatus());
            if (status != EventDto.Call_Come) {
                EventDto dto = new EventDto();
                dto.setCode(status);
                dto.setMessage(msg);
                dto.setChatSysBean(bean);
                EventBus.getDefault().post(dto);
                continue;
            }
            MessageIncome call = new Gson().fromJson(data, MessageIncome.class);
            Context context = MiChatApplication.getContext();
            if (CallActivity.room != 0) {
                bean.setStatus("" + EventDto.Call_Out);
                ChatUilt.setMsgCustom(ChatUilt.getConversation(call.getSender()), context, call.getCallType(), new Gson().toJson(bean), action, null);
                continue;
            }
            Class<?> screen = "1".equals(call.getCallType()) ? VoiceActivity.class : "2".equals(call.getCallType()) ? VideoActivity.class
                    : "3".equals(call.getCallType()) ? NewSpeedVideoActivity.class : NewSpeedVoiceActivity.class;
            Intent intent = new Intent(context, screen);
            intent.putExtra("number", 1);
            intent.putExtra("value", data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return false;
    }
}
