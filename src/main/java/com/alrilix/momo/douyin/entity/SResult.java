package com.alrilix.momo.douyin.entity;

/** The server's plain answer to a request that returns nothing. */
public class SResult {
}
