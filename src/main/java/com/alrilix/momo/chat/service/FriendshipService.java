package com.alrilix.momo.chat.service;

import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Follows, unfollows and blacklists other users on the server. */
public class FriendshipService {

    public void followUser(String userid, ReqCallback<String> callback) {
        HttpApi.post(HttpApi.Friend.FOLLOW_USER, Collections.<String, Object>singletonMap("userid", userid), callback);
    }

    public void cancelFollowUser(String userid, ReqCallback<String> callback) {
        HttpApi.post(HttpApi.Friend.CANCEL_FOLLOWUSER, Collections.<String, Object>singletonMap("userid", userid), callback);
    }

    /** Puts the user on the blacklist. */
    public void denialUser(String userid, ReqCallback<String> callback) {
        HttpApi.post(HttpApi.Friend.DENIAL_USER, Collections.<String, Object>singletonMap("userid", userid), callback);
    }

    /** Gives the user a memo name ("" removes it); the callback gets the name now shown. */
    public void setUserMemoName(String userid, String memoName, ReqCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("memoname", memoName);
        HttpApi.post(HttpApi.Friend.SET_MEMO_NAME, params, String.class, callback);
    }
}
