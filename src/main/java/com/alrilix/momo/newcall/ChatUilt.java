/*
 * Starts one-to-one audio or video calls and sends custom and text messages through the Tencent IM
 * SDK. setCall builds a ChatSysBean that describes the call. It then either opens a speed-match
 * screen at once, or first sends the bean as a custom message through setMsgCustom and opens the
 * call screen only if that send succeeds. setMsgCustom and setMsgTxt follow the same callback
 * order on OnImMsgClick: onSender before sending, then onSuccess, or onError through handleError.
 * After a custom message is sent, Msglogic uses its action and JSON payload to delete the local
 * copy or post an EventDto on the default EventBus.
 */
package com.alrilix.momo.newcall;

import android.content.Context;
import android.content.Intent;

import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.login.entity.UserSession;
import com.alrilix.momo.utils.TimeUtil;
import com.alrilix.momo.utils.ToastUtil;
import com.google.gson.Gson;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;

public class ChatUilt {

    /**
     * The caller and the sender are both set to the logged-in user, and time is copied into
     * max_call_time. The call_type string decides the rest of the path.
     */
    public static void setCall(Context context,String user_id, String call_type, long time) {//call_type  1音频 2视频 3视频速配 4语音速配
        ChatSysBean bean = new ChatSysBean();
        // The status is the decimal string of EventDto.Call_Come, "150". Msglogic compares
        // statuses in the same string form, so the two must stay in step.
        bean.setStatus(""+EventDto.Call_Come);
        bean.setSends_id(UserSession.getUserid());
        bean.setMeet_id(user_id);
        bean.setMax_call_time(time);
        bean.setCallType(call_type);
        bean.setUserAction(129);
        bean.setSender(bean.getSends_id());
        bean.setExt("CallNotification");
        String millis = String.valueOf(TimeUtil.getNowTimeMills());
        // Keeps the characters from index 6 up to, but not including, the last one of the
        // millisecond string. For a 13-digit value such as 1234567890123 this gives "789012": the
        // first six digits and the final digit are dropped.
        String slice = millis.substring(6, millis.length() - 1);

        // 房间号 = 用户id + 当前时间戳的一段
        bean.setRoom_id(Integer.parseInt(UserSession.getUserid())+Integer.parseInt(slice));
        // The room id set above is an arithmetic sum, not a string join. User id 1000 plus slice
        // 789012 gives 790012, and that number is copied here as text into the AV room id.
        bean.setAVRoomID(""+bean.getRoom_id());

        // Types "3" and "4" open their speed-match activity straight away and send no IM message.
        // Every other type goes through setMsgCustom first.
        if(call_type.equals("3")  || call_type.equals("4")){
            Intent intent = null;
            switch (call_type){
                case "3"://视频速配
                    intent = new Intent(context, GirlNewSpeedVideoActivity.class);
                    break;
                case "4"://语音速配
                    intent = new Intent(context, GirlNewSpeedVoiceActivity.class);
                    break;
            }

            // The screen gets the whole bean as JSON under "value" and a "number" of 0. The
            // new-task flag lets the activity start from a context that is not an Activity.
            intent.putExtra("number", 0);
            intent.putExtra("value", new Gson().toJson(bean));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            // call_type is passed as both the element description and the action. Msglogic
            // therefore reacts only if call_type equals one of the MiChatApplication action
            // constants.
            setMsgCustom(getConversation(user_id), context, call_type, new Gson().toJson(bean), call_type, new OnImMsgClick() {
                @Override
                public void onSuccess(TIMMessage timMessage) {
                    // Runs after Msglogic has handled the sent message. "1" opens the voice screen
                    // and "2" the video screen, with the same extras as the speed-match path.
                    Intent intent = null;
                    switch (call_type){
                        case "1"://语音
                            intent = new Intent(context, VoiceActivity.class);
                            break;
                        case "2"://视频
                            intent = new Intent(context, VideoActivity.class);
                            break;
                    }

                    intent.putExtra("number", 0);
                    intent.putExtra("value", new Gson().toJson(bean));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }

                @Override
                public void onError(TIMMessage timMessage, int code, String desc) {
                    // Code and description are joined with no separator, so code 1 with "fail"
                    // shows "1fail".
                    ToastUtil.showShortToastCenter(code+desc);
                }

                @Override
                public void onSender(TIMMessage timMessage) {

                }
            });
        }
    }


    /**
     * 自定义消息
     */
    public static void setMsgCustom(final TIMConversation conversation, final Context context, String desc, String data, final String action, final OnImMsgClick listener) {
        // action goes into the element's ext bytes and data, the JSON payload, into its data
        // bytes. Msglogic later gets these same action and data strings from this call, not read
        // back from the sent message.
        final TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setExt(action.getBytes());
        elem.setData(data.getBytes());
        elem.setDesc(desc);
        // If the SDK rejects the element, the method returns without sending and calls no listener
        // method.
        if (msg.addElement(elem) != 0) {
            return;
        }
        // onSender fires before the send, so a caller can show the message as pending.
        if (listener != null) {
            listener.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(final int code, final String errmsg) {
                // Failures go through handleError to the listener.
                handleError(context, msg, code, errmsg, listener);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // Msglogic runs before the listener. Any local removal or EventDto it posts
                // therefore happens before listener.onSuccess, which in setCall is what launches
                // the call activity.
                Msglogic(timMessage,data,action);
                if (listener != null) {
                    listener.onSuccess(timMessage);
                }
            }
        });


    }

    /**
     * 类型处理
     */
    private static void Msglogic(TIMMessage message,String data, String action) {
        // A null message stops here. Otherwise action picks the branch, and an action that matches
        // no MiChatApplication constant does nothing.
        if(message == null) return;

        if(MiChatApplication.HEART.equals(action)){
			// A heart message is deleted from the local conversation once sent, and no event is
			// posted.
			message.remove();
        }else if(MiChatApplication.GIFT.equals(action)){
            EventDto dto = new EventDto();
            dto.setCode(EventDto.Chat_GIFT);
            dto.setMessage(message);
            EventBus.getDefault().post(dto);
        }else if(MiChatApplication.SAYHI.equals(action)){
            EventDto dto = new EventDto();
            dto.setCode(EventDto.Chat_SAYHI);
            dto.setMessage(message);
            EventBus.getDefault().post(dto);
        }else if(MiChatApplication.SYSTEM.equals(action)){
        }else if(MiChatApplication.DYNAMIC.equals(action)){
        }else if(MiChatApplication.BALANCE.equals(action)){
        }else if(MiChatApplication.VOICE.equals(action)){
            // For voice calls the payload is parsed back into a ChatSysBean, and its status string
            // picks the outcome. Come and Answer delete the local message. Cancel, Out, Refuse and
            // End post an EventDto whose code equals that status and which carries both the
            // message and the bean. SysEnd or any other status does nothing. For example, status
            // "154" posts Call_Refuse.
            ChatSysBean bean = new Gson().fromJson(data, ChatSysBean.class);
            if(bean.getStatus().equals(""+EventDto.Call_Come)){//来电话
                message.remove();
            }else if(bean.getStatus().equals(""+EventDto.Call_Answer)){//接听电话
                message.remove(); //删除会话中的本地消息
            }else if(bean.getStatus().equals(""+EventDto.Call_Cancel)){//取消
                EventDto dto = new EventDto();
                dto.setCode(EventDto.Call_Cancel);
                dto.setMessage(message);
                dto.setChatSysBean(bean);
                EventBus.getDefault().post(dto);
            }else if(bean.getStatus().equals(""+EventDto.Call_Out)){//闲忙-- 超出界面
                EventDto dto = new EventDto();
                dto.setCode(EventDto.Call_Out);
                dto.setMessage(message);
                dto.setChatSysBean(bean);
                EventBus.getDefault().post(dto);
            }else if(bean.getStatus().equals(""+EventDto.Call_Refuse)){//拒绝
                EventDto dto = new EventDto();
                dto.setCode(EventDto.Call_Refuse);
                dto.setMessage(message);
                dto.setChatSysBean(bean);
                EventBus.getDefault().post(dto);
            }else if(bean.getStatus().equals(""+EventDto.Call_End)){
                EventDto dto = new EventDto();
                dto.setCode(EventDto.Call_End);
                dto.setMessage(message);
                dto.setChatSysBean(bean);
                EventBus.getDefault().post(dto);
            }else if(bean.getStatus().equals(""+EventDto.Call_SysEnd)){

            }
        }else if(MiChatApplication.VIDEO.equals(action)){
            // Handles statuses the same way as the voice branch; only the order of the two setter
            // calls differs.
            ChatSysBean bean = new Gson().fromJson(data, ChatSysBean.class);
            if(bean.getStatus().equals(""+EventDto.Call_Come)){//来电话
                message.remove();
            }else if(bean.getStatus().equals(""+EventDto.Call_Answer)){
                message.remove();  //删除会话中的本地消息
            }else if(bean.getStatus().equals(""+EventDto.Call_Cancel)){
                EventDto dto = new EventDto();
                dto.setCode(EventDto.Call_Cancel);
                dto.setChatSysBean(bean);
                dto.setMessage(message);
                EventBus.getDefault().post(dto);
            }else if(bean.getStatus().equals(""+EventDto.Call_Out)){//闲忙 -- 超出界面
                EventDto dto = new EventDto();
                dto.setCode(EventDto.Call_Out);
                dto.setChatSysBean(bean);
                dto.setMessage(message);
                EventBus.getDefault().post(dto);
            }else if(bean.getStatus().equals(""+EventDto.Call_Refuse)){//拒绝
                EventDto dto = new EventDto();
                dto.setCode(EventDto.Call_Refuse);
                dto.setChatSysBean(bean);
                dto.setMessage(message);
                EventBus.getDefault().post(dto);
            }else if(bean.getStatus().equals(""+EventDto.Call_End)){
                EventDto dto = new EventDto();
                dto.setCode(EventDto.Call_End);
                dto.setChatSysBean(bean);
                dto.setMessage(message);
                EventBus.getDefault().post(dto);
            }else if(bean.getStatus().equals(""+EventDto.Call_SysEnd)){

            }
        }
    }

    /**
     * 单聊文本消息
     */
    public static void setMsgTxt(final TIMConversation conversation, final Context context, String text, final OnImMsgClick listener) {
        // Same send order as setMsgCustom but with a plain text element. On success it goes
        // straight to the listener with no Msglogic step.
        final TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        if (msg.addElement(elem) != 0) {
            return;
        }
        if (listener != null) {
            listener.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(final int code, final String errmsg) {
                handleError(context, msg, code, errmsg, listener);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (listener != null) {
                    listener.onSuccess(timMessage);
                }
            }
        });
    }

    /**
     * 获取聊天场次 c2c
     */
    public static TIMConversation getConversation(String peer) {
        // Asks the IM manager for the one-to-one conversation keyed by peer, which in setCall is
        // the called user's id.
        TIMConversationType type = TIMConversationType.C2C;//会话类型：单聊
        return TIMManager.getInstance().getConversation(type, peer);
    }

    /**
     * Callbacks for one send: onSender before the message leaves, then onSuccess with the SDK's
     * returned message, or onError with its code and text. setCall's listener opens the call
     * screen only in onSuccess.
     */
    public interface OnImMsgClick {

        void onSender(TIMMessage msg);

        void onSuccess(TIMMessage msg);

        void onError(TIMMessage msg,int code, String errmsg);

    }


    /**
     * IM 错误码处理
     */
    public static void handleError(final Context context, final TIMMessage msg,final int code,final String errmsg,final OnImMsgClick listener){
        // Passes the failure to the listener unchanged. With no listener the error is dropped.
        if (listener != null) listener.onError(msg, code, errmsg);
    }

}
