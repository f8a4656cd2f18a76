/*
 * Sends trend deletions to the server and passes either the reply's content text or the failure
 * back to the caller's callback.
 */
package com.alrilix.momo.personal.service;

import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/** Trend requests of the trend rows' menu. */
public class DebugService {
    public static final String DEL_TREND = "/trends/del_trend.php";

    /** Deletes a trend of userid; the server's message on success. */
    public void deleteTrends(String userid, String trendid, final ReqCallback<String> callback) {
        // Both ids go to the server as request parameters under the names userid and trendid.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("trendid", trendid);
        // The reply is wrapped so that only its content member reaches the caller: a body of
        // {"content":"done"} gives callback.onSuccess("done"). A failure passes through with its
        // code and message unchanged.
        HttpApi.post(DEL_TREND, params, new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                callback.onSuccess(new JsonParser().parse(body).getAsJsonObject().get("content").getAsString());
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }
}
