/*
 * Carries a notification posted on the default EventBus. code says what happened, and the other
 * fields hold whatever data that kind of event needs. The static ints are the code values: chat
 * events in the 100s, call states from 150, video and home events in the 200s, and a details
 * update at 300. The call-state values also serve as the status text in call payloads, so ChatUilt
 * posts an event whose code equals the status it parsed. Which fields are filled depends on the
 * sender: in ChatUilt, call events set message and chatSysBean, while gift and say-hi events set
 * message only.
 */
package com.alrilix.momo.newcall;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageLocator;
import com.tencent.TIMMessageReceipt;

import java.util.List;

public class EventDto {
    public static int Chat_Refresh = 100;       //刷新消息状态
    public static int Chat_Messge = 101;      //收到普通消息Id
    public static int Chat_Read = 102;      //消息已读Id
    public static int Chat_Remove = 103;      //删除
    public static int Chat_End = 104;      //退出
    public static int Chat_GIFT = 110;      //礼物
    public static int Chat_SAYHI = 111;      //打招呼
    public static int Chat_HEART = 112;      //心动
    public static int Chat_SYSTEM = 113;      //系统
    public static int Chat_BALANCE = 114;      //余额不足
    public static int Chat_DYNAMIC = 115;      //动态

    /**
     * Call_Come through Call_SysEnd are also written as decimal strings, such as "150", into the
     * call bean's status. Changing a value changes the text ChatUilt both writes and matches.
     */
    public  static int  Call_Come= 150;      //来
    public  static int  Call_Answer= 151;      //接
    public  static int  Call_Cancel= 152;      //取消
    public  static int  Call_Out= 153;      //忙
    public  static int  Call_Refuse= 154;      //拒绝
    public  static int  Call_End= 155;      //完成
    public  static int  Call_SysEnd= 156;      //完成系统

    public  static int Video_Details = 201;      //作品详情
    public  static int Video_Refresh = 202;      //视频刷新
    public  static int Video_Viewpage = 203;      //视频播放
    public  static int Video_statue = 204;      //状态
    public  static int Home_top = 205;      //首页回到顶部


    /**
     * 信息详情更新
     */
    public static int Adjust_Details = 300;

    public EventDto(){

    }

    /**
     * Call payload parsed from a custom message. It is set together with message for the cancel,
     * busy, refuse and end events.
     */
    private ChatSysBean chatSysBean;
    private boolean isVideo;

    private TIMMessageLocator msglocator;
    private int userid;
    private List<TIMMessageReceipt> receiptList;
    private TIMMessage message;
    private List<TIMConversation> conversations;
    private List<TIMMessage> msgs;
    /**
     * Event kind, one of the static codes above. It stays 0 until setCode is called.
     */
    private int code;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ChatSysBean getChatSysBean() {
        return chatSysBean;
    }

    public void setChatSysBean(ChatSysBean chatSysBean) {
        this.chatSysBean = chatSysBean;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public TIMMessageLocator getMsglocator() {
        return msglocator;
    }

    public void setMsglocator(TIMMessageLocator msglocator) {
        this.msglocator = msglocator;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public List<TIMMessageReceipt> getReceiptList() {
        return receiptList;
    }

    public void setReceiptList(List<TIMMessageReceipt> receiptList) {
        this.receiptList = receiptList;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }

    public List<TIMConversation> getConversations() {
        return conversations;
    }

    public void setConversations(List<TIMConversation> timConversations) {
        this.conversations = timConversations;
    }

    public List<TIMMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<TIMMessage> msgs) {
        this.msgs = msgs;
    }
}
