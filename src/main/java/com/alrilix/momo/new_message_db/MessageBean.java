package com.alrilix.momo.new_message_db;

/**
 * One chat message as the local store keeps it and the chat list shows it. Its fields are the
 * columns of the conversation's table.
 */
public class MessageBean {
    public String msg_id;
    public long msg_seq;
    public long msg_rand;
    /** Seconds. */
    public long msg_timestamp;
    public String msg_type;
    public int status;
    /** What the message shows in a line: its text, or the label of a custom message. */
    public String summary;
    /** A custom message's data: JSON with its userAction. */
    public String desrc = "";
    public int isSelf;
    /** The other user of the conversation. */
    public String user_id;
    public String headpho;
    public int peer_read;
    /** Error code of a failed send. */
    public int custom_int;
    public String imagelocal_path;
    public String image_large_path;
    public String voice_path;
    /** The chat shows the time above this message. */
    public transient boolean hasTime;

    public String getMsg_id() {
        return msg_id;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public long getMsg_timestamp() {
        return msg_timestamp;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public String getDesrc() {
        return desrc;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getPeer_read() {
        return peer_read;
    }

    public void setPeer_read(int peer_read) {
        this.peer_read = peer_read;
    }

    public int getCustom_int() {
        return custom_int;
    }

    public String getImagelocal_path() {
        return imagelocal_path;
    }

    public String getImage_large_path() {
        return image_large_path;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }

    /** The time shows when more than five minutes lie between this message and the one before. */
    public void setHasTime(long time, long previousTime) {
        hasTime = time - previousTime > 300;
    }
}
