/*
 * Read-only followed-user entry of four string fields with getters only. With no setters or
 * constructor, its values come only from reflective parsing.
 */
package com.quatetia.entity;

public class FollowUser {
    private String userid;
    private String nickname;
    private String smallheadpho;
    private String area;

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSmallheadpho() {
        return smallheadpho;
    }

    public String getArea() {
        return area;
    }
}
