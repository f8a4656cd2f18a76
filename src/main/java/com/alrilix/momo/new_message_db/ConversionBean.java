/*
 * Holds one conversation's data in public fields, each also reachable through a plain getter and
 * setter, so both access paths change the same value and nothing is validated.
 */
package com.alrilix.momo.new_message_db;

public class ConversionBean {
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    public long  _id;//    主键ID
    public String msg_id;// 消息ID
    public String msg_type;// 聊天类型
    /**
     * rand is a long here while ChargeMsgBean keeps msgRand and msgSeq as strings, so values
     * moving between the two need conversion.
     */
    public long rand;// 随机数
    public String user_id;// 用户ID
    public String user_nickname;// 用户昵称
    /**
     * msg_seq and msg_timestamp, like _id, default to 0, so an unset value reads the same as an
     * explicit 0.
     */
    public long msg_seq;
    public long msg_timestamp;
    public String msg_summary;
    public String msg_desrc;
    /**
     * Starts at 0 and is stored exactly as given to setUn_read_num, with no range check.
     */
    public long un_read_num; // 未读消息数
    /**
     * msg_ext1 is the only int extension field; msg_ext2 and msg_ext3 are strings and start null.
     */
    public int msg_ext1;// 保留备用
    public String msg_ext2;
    public String msg_ext3;

    public long get_id() {
        return _id;
    }

    public void set_id(long id) {
        this._id = id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }


    public long getRand() {
        return rand;
    }

    public void setRand(long rand) {
        this.rand = rand;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public void setMsg_seq(long msg_seq) {
        this.msg_seq = msg_seq;
    }

    public long getMsg_timestamp() {
        return msg_timestamp;
    }

    public void setMsg_timestamp(long msg_timestamp) {
        this.msg_timestamp = msg_timestamp;
    }

    public String getMsg_summary() {
        return msg_summary;
    }

    public void setMsg_summary(String msg_summary) {
        this.msg_summary = msg_summary;
    }

    public String getMsg_desrc() {
        return msg_desrc;
    }

    public void setMsg_desrc(String msg_desrc) {
        this.msg_desrc = msg_desrc;
    }

    public long getUn_read_num() {
        return un_read_num;
    }

    public void setUn_read_num(long un_read_num) {
        this.un_read_num = un_read_num;
    }

    public int getMsg_ext1() {
        return msg_ext1;
    }

    public void setMsg_ext1(int msg_ext1) {
        this.msg_ext1 = msg_ext1;
    }

    public String getMsg_ext2() {
        return msg_ext2;
    }

    public void setMsg_ext2(String msg_ext2) {
        this.msg_ext2 = msg_ext2;
    }

    public String getMsg_ext3() {
        return msg_ext3;
    }

    public void setMsg_ext3(String msg_ext3) {
        this.msg_ext3 = msg_ext3;
    }

}
