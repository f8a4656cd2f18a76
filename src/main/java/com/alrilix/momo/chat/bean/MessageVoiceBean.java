package com.alrilix.momo.chat.bean;

/** A recorded voice message waiting to be uploaded and sent. */
public class MessageVoiceBean extends MessageMediaBean {
    private String filePath;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
