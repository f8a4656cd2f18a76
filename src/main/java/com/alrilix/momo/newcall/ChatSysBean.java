package com.alrilix.momo.newcall;

/**
 * A call and its latest signal, sent as JSON in the "value" extra and in the data of the call's
 * IM messages. Sender, AVRoomID, UserAction and CallType keep their capitals so that
 * MessageIncome reads the same JSON.
 */
public class ChatSysBean {
    /** The signal: one of EventDto's Call_ codes, as text. */
    private String status;
    private String sends_id;
    private String meet_id;
    /** Longest call allowed, in seconds. */
    private long max_call_time;
    private String CallType;
    private int UserAction;
    private String Sender;
    private String ext;
    private int room_id;
    private String AVRoomID;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSends_id() {
        return sends_id;
    }

    public void setSends_id(String sends_id) {
        this.sends_id = sends_id;
    }

    public String getMeet_id() {
        return meet_id;
    }

    public void setMeet_id(String meet_id) {
        this.meet_id = meet_id;
    }

    public long getMax_call_time() {
        return max_call_time;
    }

    public void setMax_call_time(long max_call_time) {
        this.max_call_time = max_call_time;
    }

    public String getCallType() {
        return CallType;
    }

    public void setCallType(String callType) {
        CallType = callType;
    }

    public void setUserAction(int userAction) {
        UserAction = userAction;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getAVRoomID() {
        return AVRoomID;
    }

    public void setAVRoomID(String AVRoomID) {
        this.AVRoomID = AVRoomID;
    }
}
