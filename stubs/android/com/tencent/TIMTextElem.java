/*
 * Stand-in for the IM service's client (stubs/android): a text part.
 */
package com.tencent;

public class TIMTextElem extends TIMElem {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
