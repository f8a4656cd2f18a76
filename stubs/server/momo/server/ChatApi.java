/*
 * The chat's endpoints of the backend replacement (stubs/server): other users' profiles with the
 * caller's follow state, follows, the blacklist, reports, visits, the settings the chat shows
 * (seed_chat.json), gifts and photo requests spending the caller's balance, and the check before a call.
 */
package momo.server;

import com.alrilix.momo.common.api.HttpApi;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ChatApi {

    static void register(MomoServer server) {
        final Store store = server.store;
        final Map<String, Object> seed;
        try (Reader in = new InputStreamReader(ChatApi.class.getResourceAsStream("seed_chat.json"), StandardCharsets.UTF_8)) {
            seed = MomoServer.GSON.fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        server.route(HttpApi.User.GET_USER_INFO, req -> {
            String self = req.self();
            String id = req.need("userid");
            Map<String, Object> user = new LinkedHashMap<>(store.user(id));
            user.remove("phone");
            int links = (follows(store, self).contains(id) ? 1 : 0) + (follows(store, id).contains(self) ? 1 : 0);
            user.put("isfollow", follows(store, self).contains(id) ? "Y" : "N");
            user.put("isblack", blacklist(store, self).contains(id) ? "Y" : "N");
            user.put("followNum", follows(store, id).size());
            int fans = 0;
            for (Set<String> followed : store.follows.values()) if (followed.contains(id)) fans++;
            user.put("fansNum", fans);
            user.put("msgvoiceupload", "1");
            user.put("msgvideoupload", "1");
            user.putIfAbsent("house_id", "");
            Map<?, ?> prices = (Map<?, ?>) seed.get("call_price");
            user.put("soundprice", String.valueOf(((Number) prices.get("voice")).intValue()));
            user.put("videoprice", String.valueOf(((Number) prices.get("video")).intValue()));
            if ("Y".equals(req.param("getfriendly"))) {
                user.put("friendly", String.valueOf(links));
                user.put("friendtitle", new String[]{"陌生人", "关注", "好友"}[links]);
            }
            ProfileApi.profile(server, self, id, user);
            return user;
        });
        server.route(HttpApi.Friend.FOLLOW_USER, req -> {
            String id = other(store, req);
            if (!follows(store, req.self()).add(id)) throw new MomoServer.Fail(4, "已经关注过了");
            return new MomoServer.Answer(null, "已关注");
        });
        server.route(HttpApi.Friend.CANCEL_FOLLOWUSER, req -> {
            String id = other(store, req);
            if (!follows(store, req.self()).remove(id)) throw new MomoServer.Fail(4, "还没有关注");
            return new MomoServer.Answer(null, "已取消关注");
        });
        server.route(HttpApi.Friend.DENIAL_USER, req -> {
            String id = other(store, req);
            if (!blacklist(store, req.self()).add(id)) throw new MomoServer.Fail(4, "已在黑名单中");
            follows(store, req.self()).remove(id);
            return new MomoServer.Answer(null, "已加入黑名单");
        });
        server.route(HttpApi.User.ACCUSATION, req -> {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("from", req.self());
            report.put("userid", other(store, req));
            report.put("type", req.need("type"));
            report.put("trendid", req.param("trendid", ""));
            report.put("reason", req.need("reason"));
            store.reports.add(report);
            return new MomoServer.Answer(null, "举报已提交");
        });
        server.route(HttpApi.User.COMMIT_USER, req -> {
            String id = other(store, req);
            List<String> visitors = store.visitors.computeIfAbsent(id, k -> new ArrayList<>());
            visitors.remove(req.self());
            visitors.add(0, req.self());
            return null;
        });
        server.route(HttpApi.User.AUTH_STATUS, req -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", "1".equals(store.user(req.self()).get("verify")) ? 1 : 2);
            status.put("url", server.getBaseUrl() + "auth/verify.html");
            return status;
        });
        server.route(HttpApi.User.CALL_CHECK, req -> {
            String self = req.self();
            String id = other(store, req);
            if (blacklist(store, id).contains(self) || blacklist(store, self).contains(id)) throw new MomoServer.Fail(6, "你们之间有拉黑关系，无法通话");
            if ("2".equals(store.user(self).get("sex")) && !"1".equals(store.user(self).get("verify"))) {
                throw new MomoServer.Fail(404, "请先完成真人认证");
            }
            Map<?, ?> prices = (Map<?, ?>) seed.get("call_price");
            int price = ((Number) prices.get("Y".equals(req.param("isvideo")) ? "video" : "voice")).intValue();
            int minutes = balance(store, seed, self) / price;
            if (minutes == 0) {
                Map<String, Object> offer = new LinkedHashMap<>();
                offer.put("buttonname", "去充值");
                offer.put("quick_pay", java.util.Collections.singletonMap("url", server.getBaseUrl() + "pay/recharge.html"));
                throw new MomoServer.Fail(7, "余额不足，请先充值", offer);
            }
            return java.util.Collections.singletonMap("max_call_time", minutes * 60);
        });
        server.route(HttpApi.Setting.SYS_NOTICE, req -> seed.get("notices"));
        server.route(HttpApi.Setting.HOT_HEART_INFO, req -> seed.get("hotheart"));
        server.route(HttpApi.Setting.GHOUSE_INFO, req -> seed.get("house"));
        server.route(HttpApi.Setting.UPGRADE_INFO, req -> {
            Map<?, ?> release = (Map<?, ?>) seed.get("release");
            return newer((String) release.get("version"), req.param("version", "0")) ? release : null;
        });
        server.route(HttpApi.Gift.GET_GIFTS_LIST_BYMODE, req -> {
            Map<String, Object> lists = new LinkedHashMap<>();
            lists.put("gifts", seed.get("gifts"));
            lists.put("redpackets", seed.get("redpackets"));
            lists.put("money", String.valueOf(balance(store, seed, req.self())));
            lists.put("contentLimitation", Boolean.TRUE.equals(store.user(req.need("userid")).get("contentLimitation")));
            return lists;
        });
        server.route(HttpApi.Gift.ASK_PHOTO, req -> {
            String self = req.self();
            other(store, req);
            int left = balance(store, seed, self) - ((Number) seed.get("photo_price")).intValue();
            if (left < 0) throw new MomoServer.Fail(5, "余额不足");
            store.balances.put(self, left);
            return java.util.Collections.singletonMap("money", String.valueOf(left));
        });
        server.route(HttpApi.Gift.GIFT_FLOAT, req -> java.util.Collections.singletonMap("list", store.giftSends));
        server.route(HttpApi.Gift.SEND_GIFT, req -> {
            String self = req.self();
            String id = other(store, req);
            Map<?, ?> gift = null;
            for (String list : new String[]{"gifts", "redpackets"}) {
                for (Object g : (List<?>) seed.get(list)) if (((Map<?, ?>) g).get("id").equals(req.need("giftid"))) gift = (Map<?, ?>) g;
            }
            if (gift == null) throw new MomoServer.Fail(2, "没有这个礼物");
            int count = Integer.parseInt(req.param("count", "1"));
            int cost = Integer.parseInt((String) gift.get("price")) * count;
            int left = balance(store, seed, self) - cost;
            if (count < 1 || left < 0) throw new MomoServer.Fail(5, "余额不足");
            store.balances.put(self, left);
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("nickname", store.user(self).get("nickname"));
            sent.put("tonickname", store.user(id).get("nickname"));
            sent.put("giftname", gift.get("name"));
            sent.put("count", count);
            sent.put("userid", self);
            sent.put("touserid", id);
            sent.put("cost", cost);
            store.giftSends.add(0, sent);
            return java.util.Collections.singletonMap("money", String.valueOf(left));
        });
    }

    /** The other user a request names: known, and not the caller. */
    static String other(Store store, MomoServer.Req req) throws MomoServer.Fail {
        String id = req.need("userid");
        store.user(id);
        if (id.equals(req.self())) throw new MomoServer.Fail(3, "不能对自己操作");
        return id;
    }

    private static Set<String> follows(Store store, String userid) {
        return store.follows.computeIfAbsent(userid, k -> new HashSet<>());
    }

    private static Set<String> blacklist(Store store, String userid) {
        return store.blacklist.computeIfAbsent(userid, k -> new HashSet<>());
    }

    private static int balance(Store store, Map<String, Object> seed, String userid) {
        return store.balances.computeIfAbsent(userid, k -> ((Number) seed.get("balance")).intValue());
    }

    /** Whether version a is newer than b (dotted numbers). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
