package com.alrilix.momo.chat.bean;

/** The payload of a system notice: its text and the page it links to. */
public class XiaoMishuMsgBean {
    private String href;

    public String getHref() {
        return href;
    }
}
