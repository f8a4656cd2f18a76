/*
 * Holds the fields of an incoming call message: the sender, the room id as text, a user action
 * code and the call type.
 */
package com.alrilix.momo.newcall;

public class MessageIncome {
    private String Sender;
    private String AVRoomID;
    private int UserAction;
    private String CallType;

    public void setSender(String Sender) {
        this.Sender = Sender;
    }

    public String getSender() {
        return Sender;
    }

    public void setAVRoomID(String AVRoomID) {
        this.AVRoomID = AVRoomID;
    }

    public String getAVRoomID() {
        return AVRoomID;
    }

    /**
     * Parses AVRoomID as an int, so "1234" gives 1234. A null value, "abc", or a number beyond int
     * range prints the stack trace and gives 0.
     */
    public int getRoomId() {
        int id = 0;
        try {
            id = Integer.parseInt(AVRoomID);
        }catch (Exception e){
            e.printStackTrace();
        }
        return id;
    }

    public int getUserAction() {
        return UserAction;
    }

    public void setUserAction(int UserAction) {
        this.UserAction = UserAction;
    }

    public String getCallType() {
        return CallType;
    }

    public void setCallType(String CallType) {
        this.CallType = CallType;
    }
}
