package com.alrilix.momo.chat.bean;

/** A video (and its cover) waiting to be uploaded and sent. */
public class MessageVideoBean extends MessageMediaBean {
    private String videofilePath;
    private String converfilePath;

    public void setVideofilePath(String videofilePath) {
        this.videofilePath = videofilePath;
    }

    public String getVideofilePath() {
        return videofilePath;
    }

    public void setConverfilePath(String converfilePath) {
        this.converfilePath = converfilePath;
    }

    public String getConverfilePath() {
        return converfilePath;
    }
}
