/*
 * Carries four string fields, msgRand, msgSeq, peer and chargeValue, each with a plain getter and
 * setter; nothing is validated and every field starts null.
 */
package com.alrilix.momo.new_message_db;

public class ChargeMsgBean {

    /**
     * All four are strings, even the sequence and value, so any numeric use needs parsing by the
     * caller.
     */
    private String msgRand,msgSeq,peer,chargeValue;

    public void setMsgRand(String msgRand) {
        this.msgRand = msgRand;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getMsgRand() {
        return msgRand;
    }

    public String getPeer() {
        return peer;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public String getChargeValue() {
        return chargeValue;
    }

    public void setChargeValue(String chargeValue) {
        this.chargeValue = chargeValue;
    }

}
