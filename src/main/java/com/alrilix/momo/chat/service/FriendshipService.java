package com.alrilix.momo.chat.service;

import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;

import java.util.Collections;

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
}
