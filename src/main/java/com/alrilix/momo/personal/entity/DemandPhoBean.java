package com.alrilix.momo.personal.entity;

/** A photo sent in answer to a request for one: its URL and the time of the request. */
public class DemandPhoBean {
    public String url;
    public long msgTimestamp;
}
