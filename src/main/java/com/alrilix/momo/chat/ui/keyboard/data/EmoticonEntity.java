package com.alrilix.momo.chat.ui.keyboard.data;

/** An emoticon that is typed as text. */
public class EmoticonEntity {
    private final String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
