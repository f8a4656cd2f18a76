package com.alrilix.momo.common.api;

import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.callback.ReqCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quatetia.base.APP_URL;
import com.quatetia.base.OkHttpUtils;
import com.quatetia.base.ResponseCallBack;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Paths of the app's services and their requests, sent through OkHttpUtils (the one host and
 * session of the app).
 */
public class HttpApi {
    /** The API host's other names, set with MiChatApplication.HOST (the one requests read) wherever it is set. */
    public static String YUEPAOHOST, BASE_URL;

    public static class User {
        public static final String GET_USER_INFO = APP_URL.GET_USER_INFO;
        public static final String CALL_CHECK = "/call/before_call_check.php";
        public static final String AUTH_STATUS = "/user/get_auth_status.php";
        public static final String COMMIT_USER = "/user/commit_user.php";
        public static final String ACCUSATION = "/user/accusation_user.php";
        public static final String LIKE_USER = "/user/like_user.php";
    }

    public static class Friend {
        public static final String FOLLOW_USER = APP_URL.FOLLOW_USER;
        public static final String CANCEL_FOLLOWUSER = APP_URL.CANCEL_FOLLOWUSER;
        public static final String DENIAL_USER = "/friend/denial_user.php";
        public static final String SET_MEMO_NAME = "/friend/set_memo_name.php";
        public static final String CONCUBINAGE = "/friend/concubinage.php";
        /** The caller's follows, fans, visitors and mutual follows (honey). */
        public static final String RELATION_LIST = "/friend/get_relation_list.php";
    }

    public static class Setting {
        public static final String SYS_NOTICE = "/setting/get_sys_notice.php";
        public static final String HOT_HEART_INFO = "/setting/get_hotheart_info.php";
        public static final String UPGRADE_INFO = "/setting/get_upgrade_info.php";
        public static final String GHOUSE_INFO = "/setting/get_ghouse_info.php";
        /** The system parameters; also the key they are kept under in "michat_systemsetting". */
        public static final String GET_SYS_PARAM = "/setting/get_sys_param.php";
    }

    /** The system conversation (the platform's notices and what the user writes to it). */
    public static class Message {
        public static final String SYS_MSG_LIST = "/message/get_sys_msg.php";
        public static final String SEND_SYS_MSG = "/message/send_sys_msg.php";
    }

    public static class Gift {
        public static final String GET_GIFTS_LIST_BYMODE = "/gift/get_gifts_list_bymode.php";
        public static final String GIFT_FLOAT = "/gift/get_gift_float.php";
        public static final String SEND_GIFT = "/gift/send_gift.php";
        public static final String ASK_PHOTO = "/gift/ask_photo.php";
    }

    /** Posts to the server; the whole answer on success, else the server's errno and message. */
    public static void post(String path, Map<String, Object> params, final ReqCallback<String> callback) {
        new OkHttpUtils(MiChatApplication.getContext()).post(path, params, callBack(callback));
    }

    /** Posts to the server; the whole answer on success and on a refusal (with its errno). */
    public static void postWholeAnswer(String path, Map<String, Object> params, final ReqCallback<String> callback) {
        new OkHttpUtils(MiChatApplication.getContext()).wholeRefusal().post(path, params, callBack(callback));
    }

    private static ResponseCallBack callBack(final ReqCallback<String> callback) {
        return new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String body, int code) {
                if (isSucceed) callback.onSuccess(body);
                else callback.onFail(code, body);
            }
        };
    }

    /** Posts to the server; the answer's data as the given type on success. */
    public static <T> void post(String path, Map<String, Object> params, final Type dataType, final ReqCallback<T> callback) {
        post(path, params, new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                JsonElement data = new JsonParser().parse(body).getAsJsonObject().get("data");
                callback.onSuccess(data == null || data.isJsonNull() ? null : new Gson().<T>fromJson(data, dataType));
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    /** Uploads a file to the server (UP_FILE); the URL it is served at. */
    public static void upload(String filePath, final ReqCallback<String> callback) {
        new OkHttpUtils(MiChatApplication.getContext()).upLoadRequest(APP_URL.UP_FILE, filePath, callBack(new ReqCallback<String>() {
            @Override
            public void onSuccess(String body) {
                callback.onSuccess(new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("img_url").getAsString());
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        }));
    }
}
