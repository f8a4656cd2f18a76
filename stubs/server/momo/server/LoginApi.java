/*
 * Sign-in endpoints of the backend replacement (stubs/server): verification codes (issued on the
 * SMS gateway's path that the sign-in stand-in calls, checked by login and register, valid for
 * five minutes), login by phone, registration, and WeChat/QQ accounts (look-up and registration).
 * A sign-in answers {token, user}; credentials of nobody yet answer no data (the app registers).
 */
package momo.server;

import com.alrilix.signin.SignIn;
import com.quatetia.base.APP_URL;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class LoginApi {
    private static final long CODE_LIFE = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(MomoServer server) {
        final Store store = server.store;
        server.route(SignIn.SEND_CODE, req -> {
            Map<String, Object> issued = new HashMap<>();
            issued.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            issued.put("expires", System.currentTimeMillis() + CODE_LIFE);
            store.codes.put(phone(req), issued);
            return issued;
        });
        server.route(APP_URL.LOGIN, req -> {
            String phone = checked(store, req);
            for (Map<String, Object> user : store.users.values()) {
                if (phone.equals(user.get("phone"))) return session(store, phone, user);
            }
            return new MomoServer.Answer(null, "新用户请完善资料");
        });
        server.route(APP_URL.REGISTER_USER, req -> {
            String phone = checked(store, req);
            for (Map<String, Object> user : store.users.values()) {
                if (phone.equals(user.get("phone"))) throw new MomoServer.Fail(3, "该手机号已注册");
            }
            Map<String, Object> user = newUser(store, req);
            user.put("phone", phone);
            return session(store, phone, user);
        });
        server.route(APP_URL.BY_THIRD, req -> {
            String userid = store.thirdAccounts.get(account(req));
            return userid == null ? new MomoServer.Answer(null, "新用户请完善资料") : session(store, null, store.user(userid));
        });
        server.route(APP_URL.PARTY, req -> {
            String account = account(req);
            if (store.thirdAccounts.containsKey(account)) throw new MomoServer.Fail(3, "该账号已注册");
            Map<String, Object> user = newUser(store, req);
            store.thirdAccounts.put(account, (String) user.get("userid"));
            return session(store, null, user);
        });
    }

    private static String phone(MomoServer.Req req) throws MomoServer.Fail {
        String phone = req.param("phone", "");
        if (phone.isEmpty()) throw new MomoServer.Fail(2, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new MomoServer.Fail(2, "手机号格式不正确");
        return phone;
    }

    /** The request's phone, once its code is the one issued for it and still valid. */
    private static String checked(Store store, MomoServer.Req req) throws MomoServer.Fail {
        String phone = phone(req);
        Map<String, Object> issued = store.codes.get(phone);
        if (req.param("code", "").isEmpty()) throw new MomoServer.Fail(2, "请输入验证码");
        if (issued == null || !issued.get("code").equals(req.param("code"))) throw new MomoServer.Fail(4, "验证码错误");
        if ((Long) issued.get("expires") < System.currentTimeMillis()) throw new MomoServer.Fail(5, "验证码已过期");
        return phone;
    }

    private static String account(MomoServer.Req req) throws MomoServer.Fail {
        return req.need("type") + ":" + req.need("openid");
    }

    private static Map<String, Object> newUser(Store store, MomoServer.Req req) throws MomoServer.Fail {
        String nickname = req.param("nickname", "").trim(), sex = req.param("sex", "");
        if (nickname.isEmpty()) throw new MomoServer.Fail(2, "请输入昵称");
        if (!sex.equals("1") && !sex.equals("2")) throw new MomoServer.Fail(2, "请选择性别");
        String userid = String.valueOf(++store.lastUserId);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userid", userid);
        user.put("usernum", userid);
        user.put("nickname", nickname);
        user.put("sex", sex);
        for (String key : "headpho smallheadpho midleheadpho".split(" ")) user.put(key, req.param("headpho", ""));
        for (String key : "birthday area height work memotext checkheadpho checkvideourl packet_user_tag qm hy zy sg".split(" ")) {
            user.put(key, "");
        }
        user.put("packet_view_num", 0);
        store.users.put(userid, user);
        return user;
    }

    /** Opens a session for the user; a phone's code is used up by it. */
    private static MomoServer.Answer session(Store store, String phone, Map<String, Object> user) {
        if (phone != null) store.codes.remove(phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.newSession((String) user.get("userid")));
        data.put("user", user);
        return new MomoServer.Answer(data, "登录成功");
    }
}
