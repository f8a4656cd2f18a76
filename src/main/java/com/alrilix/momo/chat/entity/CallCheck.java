package com.alrilix.momo.chat.entity;

/** The server's answer before a call: how long it may last, or why not and how to pay for it. */
public class CallCheck {
    public int max_call_time;
    public String content;
    public String buttonname;
    public Object quick_pay;
    public Object pay_list;

    public int getMaxCallTime() {
        return max_call_time;
    }

    public String getbuttonname() {
        return buttonname;
    }

    public String getContent() {
        return content;
    }

    public Object getQuick_pay() {
        return quick_pay;
    }

    public Object getPay_list() {
        return pay_list;
    }
}
