/*
 * Stand-in for the sign-in services (stubs/android): the SMS code service, the carrier's one-click
 * login and WeChat/QQ authorisation. The backend plays the SMS gateway: on SEND_CODE it issues a
 * code for a phone and later checks it at login; this stand-in "delivers" the SMS as a notification
 * on this device. The carrier vouches for the SIM's own number (the device's line-1 number) with
 * such a code, handed over directly. WeChat/QQ answer the id of the account signed in to that
 * platform on this device (made at its first authorisation and kept).
 */
package com.alrilix.signin;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;

import com.google.gson.JsonParser;
import com.quatetia.base.OkHttpUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;

public class SignIn {
    /** The SMS gateway's path (on the backend) that issues a code for a phone. */
    public static final String SEND_CODE = "/mob/send_code.php";

    /** Answers on the main thread: the answer, or null and why not. */
    public interface Callback<T> {
        void onResult(T answer, String error);
    }

    /** Sends an SMS with a code to the phone; answers the phone once sent. */
    public static void sendCode(final Context context, final String phone, final Callback<String> callback) {
        issue(context, phone, (code, error) -> {
            if (code != null) sms(context, phone, "您的验证码是" + code + "，5分钟内有效，请勿告诉他人。");
            callback.onResult(code == null ? null : phone, error);
        });
    }

    /** The carrier's one-click login: the SIM's number and a code vouching for it, as "phone" and "code". */
    public static void oneClick(Context context, final Callback<HashMap<String, Object>> callback) {
        String number = null;
        try {
            number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (SecurityException e) {
            // not allowed to read the SIM: as without one
        }
        if (number == null || number.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(null, "未检测到本机号码"));
            return;
        }
        final String phone = number;
        issue(context, phone, (code, error) -> {
            HashMap<String, Object> login = new HashMap<>();
            login.put("phone", phone);
            login.put("code", code);
            callback.onResult(code == null ? null : login, error);
        });
    }

    /** Authorises with WeChat ("wx") or QQ ("qq"): the id of this device's account there. */
    public static void authorize(Context context, String platform, final Callback<String> callback) {
        SharedPreferences accounts = context.getSharedPreferences("signin_accounts", Context.MODE_PRIVATE);
        if (!accounts.contains(platform)) accounts.edit().putString(platform, UUID.randomUUID().toString()).apply();
        final String openid = accounts.getString(platform, null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(openid, null));
    }

    private static void issue(Context context, String phone, final Callback<String> callback) {
        new OkHttpUtils(context).post(SEND_CODE, Collections.<String, Object>singletonMap("phone", phone), (ok, body, errno) ->
                callback.onResult(ok ? new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("code").getAsString() : null,
                        ok ? null : body));
    }

    private static void sms(Context context, String phone, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(new NotificationChannel("sms", "短信", NotificationManager.IMPORTANCE_HIGH));
        manager.notify(phone.hashCode(), new NotificationCompat.Builder(context, "sms").setSmallIcon(android.R.drawable.sym_action_email)
                .setContentTitle(phone).setContentText(text).build());
    }
}
