/*
 * The other-user profile's endpoints of the backend replacement (stubs/server): memo names per
 * caller, the concubinage relation and likes; and what the profile answer (ChatApi's
 * GET_USER_INFO) adds for the caller: the memo name, online state, charm and wealth from the gifts
 * sent, the relation, and the voice signature (a tone generated as WAV for seed_profile.json's
 * users with a memomemotime).
 */
package momo.server;

import com.alrilix.momo.common.api.HttpApi;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class ProfileApi {

    static void register(MomoServer server) {
        final Store store = server.store;
        try (Reader in = new InputStreamReader(ProfileApi.class.getResourceAsStream("seed_profile.json"), StandardCharsets.UTF_8)) {
            Map<String, Map<String, Object>> seed = MomoServer.GSON.fromJson(in, new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
            for (Map.Entry<String, Map<String, Object>> e : seed.entrySet()) store.users.get(e.getKey()).putAll(e.getValue());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        server.route(HttpApi.Friend.SET_MEMO_NAME, req -> {
            String id = ChatApi.other(store, req);
            String name = req.param("memoname", "").trim();
            if (name.getBytes(Charset.forName("GB18030")).length > 16) throw new MomoServer.Fail(2, "备注名太长");
            Map<String, String> mine = store.memoNames.computeIfAbsent(req.self(), k -> new HashMap<>());
            if (name.isEmpty()) mine.remove(id);
            else mine.put(id, name);
            return new MomoServer.Answer(name.isEmpty() ? store.user(id).get("nickname") : name, "设置成功");
        });
        server.route(HttpApi.Friend.CONCUBINAGE, req -> {
            String id = ChatApi.other(store, req);
            String holder = store.concubines.get(id);
            if (req.self().equals(holder)) {
                store.concubines.remove(id);
                return new MomoServer.Answer(null, "已解除关系");
            }
            if (holder != null) throw new MomoServer.Fail(8, "TA已被别人纳为妾");
            store.concubines.put(id, req.self());
            return new MomoServer.Answer(null, "已纳TA为妾");
        });
        server.route(HttpApi.User.LIKE_USER, req -> {
            Set<String> likers = store.userLikes.computeIfAbsent(ChatApi.other(store, req), k -> new HashSet<>());
            if (likers.remove(req.self())) return new MomoServer.Answer(null, "已取消喜欢");
            likers.add(req.self());
            return new MomoServer.Answer(null, "已喜欢");
        });
    }

    /** Adds to user (id's profile as the caller self asks for it) what the caller sees. */
    static void profile(MomoServer server, String self, String id, Map<String, Object> user) throws MomoServer.Fail {
        Store store = server.store;
        String memo = store.memoNames.getOrDefault(self, Collections.emptyMap()).get(id);
        if (memo != null) user.put("nickname", memo);
        user.put("online", store.sessions.containsValue(id) ? "1" : "0");
        int charm = 0, wealth = 0;
        for (Map<String, Object> sent : store.giftSends) {
            if (id.equals(sent.get("touserid"))) charm += (Integer) sent.get("cost");
            if (id.equals(sent.get("userid"))) wealth += (Integer) sent.get("cost");
        }
        user.put("charmvalue", String.valueOf(charm));
        user.put("plutevalue", String.valueOf(wealth));
        user.put("islike", store.userLikes.getOrDefault(id, Collections.emptySet()).contains(self) ? "Y" : "N");
        user.put("selfheadpho", store.user(self).get("headpho"));
        String holder = store.concubines.get(id);
        if (holder != null) {
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("userid", holder);
            h.put("nickname", store.user(holder).get("nickname"));
            h.put("headpho", store.user(holder).get("headpho"));
            user.put("concubine", h);
        }
        if (user.get("memomemotime") != null && user.get("memosound") == null) {
            try {
                String url = server.saveUpload("voice_" + id + ".wav", wav(Integer.parseInt((String) user.get("memomemotime"))));
                store.user(id).put("memosound", url);
                user.put("memosound", url);
            } catch (java.io.IOException e) {
                throw new MomoServer.Fail(500, "语音签名生成失败");
            }
        }
    }

    /** A 440 Hz tone of some seconds: 8 kHz, 16-bit mono PCM in a WAV file. */
    private static byte[] wav(int seconds) {
        int rate = 8000, n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }
}
