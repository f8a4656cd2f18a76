package com.quatetia.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.login.entity.UserSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP client of the quatetia screens. Requests go to {@link MiChatApplication#HOST} joined with
 * the path, carry the session token in the "token" header, and answer on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Whether a refusal hands its whole answer (errno, content, data) rather than its text. */
    private boolean wholeRefusal;

    /** The callers hand their screen; the requests don't need it. */
    public OkHttpUtils(Context context) {
    }

    /**
     * Joins the API host and a path with exactly one "/" between them; an address under
     * APP_URL.BASE_URL moves to the API host, other full addresses stay.
     */
    public static String url(String path) {
        String host = MiChatApplication.HOST;
        if (path.startsWith(APP_URL.BASE_URL)) path = path.substring(APP_URL.BASE_URL.length());
        else if (path.contains("://")) return path;
        while (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        return host + (path.startsWith("/") ? path : "/" + path);
    }

    /** Refusals of this client's requests hand their whole answer, as the call check reads it. */
    public OkHttpUtils wholeRefusal() {
        wholeRefusal = true;
        return this;
    }

    public void post(String path, Map<String, Object> params, ResponseCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(path, form.build(), callBack);
    }

    public void upLoadRequest(String path, String filePath, ResponseCallBack callBack) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(path, body, callBack);
    }

    private void send(String path, RequestBody body, final ResponseCallBack callBack) {
        Request.Builder request = new Request.Builder().url(url(path)).post(body);
        String token = UserSession.getToken();
        if (token != null) request.header("token", token);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(callBack, -1, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                JsonObject json;
                try {
                    json = new JsonParser().parse(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    failure(callBack, response.code() == 200 ? -2 : -response.code(), "服务器数据错误");
                    return;
                }
                final int errno = json.has("errno") ? json.get("errno").getAsInt() : -2;
                final String content = json.has("content") && !json.get("content").isJsonNull()
                        ? json.get("content").getAsString() : "";
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (errno == 0) callBack.setResponseListener(true, body, 0);
                        else callBack.setResponseListener(false, wholeRefusal ? body : content, errno);
                    }
                });
            }
        });
    }

    /**
     * A request that got no answer: the callers parse list bodies without a check, so they get an
     * envelope with no data rather than bare text.
     */
    private void failure(final ResponseCallBack callBack, final int errno, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("errno", errno);
        json.addProperty("content", message);
        final String body = json.toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.setResponseListener(false, body, errno);
            }
        });
    }
}
