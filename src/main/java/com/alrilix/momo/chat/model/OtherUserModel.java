package com.alrilix.momo.chat.model;

/** A user's profile as the local store keeps it: the OtherUserInfoReqParam as JSON and when it was fetched. */
public class OtherUserModel {
    public String userid;
    public String json;
    /** Seconds. */
    public long timestamp;
}
