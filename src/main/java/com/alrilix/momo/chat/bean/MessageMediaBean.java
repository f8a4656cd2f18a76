/*
 * Holds the fields that pending media messages share: the recipient, message id, random and
 * sequence numbers, timestamp and length in seconds. Subclasses add file paths. Among these
 * fields, only duration has a getter here.
 */
package com.alrilix.momo.chat.bean;

/** A recorded or picked file message waiting to be uploaded and sent to target_id. */
public abstract class MessageMediaBean {
    /** Seconds. */
    private long duration;
    private String target_id;
    private String msg_id;
    private long msg_rand;
    private long msg_sel;
    private long timestamp;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_rand(long msg_rand) {
        this.msg_rand = msg_rand;
    }

    public void setMsg_sel(long msg_sel) {
        this.msg_sel = msg_sel;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
