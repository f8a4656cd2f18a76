package com.alrilix.momo.personal.entity;

/** A newer release of the app: its version, what it brings and where to get it. */
public class Upgrade {
    public String version;
    public String content;
    public String url;
}
