package com.alrilix.momo.personal.entity;

/** Identity verification of the logged-in user: status 2 means not verified yet; url is the verification page. */
public class AuthStatusBean {
    private int status;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
