package com.alrilix.momo.home.service;

import com.alrilix.momo.chat.entity.GiftsListsInfo;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.home.entity.GiftFloatBean;
import com.alrilix.momo.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

/** Gifts from the server. */
public class GiftsService {

    /** Recent gifts sent in the app, for the floating banner. */
    public void giftFloatData(ReqCallback<GiftFloatBean> callback) {
        HttpApi.post(HttpApi.Gift.GIFT_FLOAT, null, GiftFloatBean.class, callback);
    }

    /** The gifts and red packets that can be sent to userId in a mode; the answer is kept per mode. */
    public void getGiftsListByMode(String type, final String mode, String userId, final ReqCallback<GiftsListsInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mode", mode);
        params.put("userid", userId);
        HttpApi.post(HttpApi.Gift.GET_GIFTS_LIST_BYMODE, params, new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                new SPUtil("michat_systemsetting").putString(HttpApi.Gift.GET_GIFTS_LIST_BYMODE + mode, body);
                callback.onSuccess(GiftsListsInfo.PaseJsonData(body));
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }
}
