package com.alrilix.momo.douyin.entity;

/** A plain answer of the server: what it says it did. */
public class SResult {
    public String content;
}
