package com.alrilix.momo.personal.service;

import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.db.OtherUserInfoDB;
import com.alrilix.momo.douyin.entity.SResult;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.personal.entity.AuthStatusBean;

import java.util.HashMap;
import java.util.Map;

/** Other users' profiles and the checks before a call, from the server. */
public class UserService {
    private static final UserService INSTANCE = new UserService();

    public static UserService getInstance() {
        return INSTANCE;
    }

    /** The profile the request asks for; it is also kept in the local store (OtherUserInfoDB). */
    public void getUserinfo(OtherUserInfoReqParam req, final ReqCallback<OtherUserInfoReqParam> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", req.userid);
        params.put("getphotoheader", req.getphotoheader);
        params.put("gettrendheader", req.gettrendheader);
        params.put("gethonorheader", req.gethonorheader);
        params.put("getgiftheader", req.getgiftheader);
        params.put("getfriendly", req.getfriendly);
        HttpApi.post(HttpApi.User.GET_USER_INFO, params, OtherUserInfoReqParam.class, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam user) {
                OtherUserInfoDB.save(user);
                callback.onSuccess(user);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    /**
     * Whether selfId may call userId now; the whole answer, also of a refusal (its data holds
     * max_call_time, or what to pay to call).
     */
    public void getBeforCallCheck(String paircall, String selfId, String userId, String inmode, String isVideo, ReqCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("paircall", paircall);
        params.put("selfid", selfId);
        params.put("userid", userId);
        params.put("inmode", inmode);
        params.put("isvideo", isVideo);
        HttpApi.postWholeAnswer(HttpApi.User.CALL_CHECK, params, callback);
    }

    /** The logged-in user's identity verification. */
    public void getAuthStatus(ReqCallback<AuthStatusBean> callback) {
        HttpApi.post(HttpApi.User.AUTH_STATUS, null, AuthStatusBean.class, callback);
    }

    /** Tells the server that the logged-in user opened a chat with userId (the user's visitors). */
    public void commitUser(String userId, ReqCallback<SResult> callback) {
        HttpApi.post(HttpApi.User.COMMIT_USER, java.util.Collections.<String, Object>singletonMap("userid", userId), SResult.class, callback);
    }
}
