/*
 * Feed entry that adds the author's gender, age and area to the fields Release has, and uses its
 * own nested PicturesBean for pictures. As in Release, only evaluationok and is_up have setters,
 * so they are the values that can change after parsing.
 */
package com.quatetia.entity;

import java.util.List;

/**
 * One trend of a feed (/trends/get_trends_list.php) with its author. dateline is in seconds;
 * gender "2" is female.
 */
public class Trends {
    private String trendid;
    private String userid;
    private String nickname;
    private String smallheadpho;
    /**
     * A string, so compare it with "2" rather than the number 2.
     */
    private String gender;
    private String age;
    private String area;
    private String title;
    private String dateline;
    private String evaluationok;
    private int is_up;
    private String islock;
    /**
     * Uses the nested PicturesBean, not the Pictures class, although both hold only converurl, so
     * lists of the two types cannot be swapped in code.
     */
    private List<PicturesBean> pictures;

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

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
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

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public static class PicturesBean {
        private String converurl;

        public String getConverurl() {
            return converurl;
        }
    }
}
