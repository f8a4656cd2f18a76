/*
 * Trend entry that is mostly strings. evaluationok and is_up are the only fields with setters, so
 * they are the only values this class lets change after parsing.
 */
package com.quatetia.entity;

import java.util.List;

/**
 * One trend of a single user (/trends/get_trends_byuser.php). dateline is in seconds.
 */
public class Release {
    private String trendid;
    private String userid;
    private String nickname;
    private String smallheadpho;
    private String title;
    /**
     * Held as a string, so date arithmetic first needs parsing it to a number and multiplying by
     * 1000 for millisecond APIs.
     */
    private String dateline;
    private String evaluationok;
    /**
     * An int, unlike the other fields, so a value absent from the parsed data leaves the default
     * 0.
     */
    private int is_up;
    private String islock;
    private List<Pictures> pictures;

    public String getTrendid() {
        return trendid;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSmallheadpho() {
        return smallheadpho;
    }

    public String getTitle() {
        return title;
    }

    public String getDateline() {
        return dateline;
    }

    public String getEvaluationok() {
        return evaluationok;
    }

    public void setEvaluationok(String evaluationok) {
        this.evaluationok = evaluationok;
    }

    public int getIs_up() {
        return is_up;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public String getIslock() {
        return islock;
    }

    public List<Pictures> getPictures() {
        return pictures;
    }
}
