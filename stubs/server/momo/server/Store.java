/*
 * State of the backend replacement (stubs/server), in memory: seeded from seed.json at start,
 * changed only by the requests. Rows are maps so they serialise with the field names the app reads.
 */
package momo.server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** Users by userid. */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Session token to userid. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Whom each user follows. */
    public final Map<String, java.util.Set<String>> follows = new HashMap<>();
    /** Whom each user has blacklisted. */
    public final Map<String, java.util.Set<String>> blacklist = new HashMap<>();
    /** Reports of users and trends. */
    public final List<Map<String, Object>> reports = new java.util.ArrayList<>();
    /** Who opened a chat with each user, latest first. */
    public final Map<String, List<String>> visitors = new HashMap<>();
    /** Each user's balance. */
    public final Map<String, Integer> balances = new HashMap<>();
    /** Gifts sent, newest first. */
    public final List<Map<String, Object>> giftSends = new java.util.ArrayList<>();
    /** Memo names each user gave others: caller to (userid to name). */
    public final Map<String, Map<String, String>> memoNames = new HashMap<>();
    /** Who took each user as concubine. */
    public final Map<String, String> concubines = new HashMap<>();
    /** Who likes each user. */
    public final Map<String, java.util.Set<String>> userLikes = new HashMap<>();
    /** Trends by trendid, in the order they were posted. */
    public final Map<String, Map<String, Object>> trends = new LinkedHashMap<>();
    /** Who likes each trend. */
    public final Map<String, java.util.Set<String>> likes = new HashMap<>();
    /** The last trendid given. */
    public int lastTrendId;
    /** What each user wrote to the system conversation, oldest first. */
    public final Map<String, List<Map<String, Object>>> sysMessages = new HashMap<>();
    /** Feedback sent from the Me tab, oldest first. */
    public final List<Map<String, Object>> feedbacks = new java.util.ArrayList<>();
    /** The verification code last issued for each phone: code and expiry (ms). */
    public final Map<String, Map<String, Object>> codes = new HashMap<>();
    /** Users of WeChat/QQ accounts: "type:openid" to userid. */
    public final Map<String, String> thirdAccounts = new HashMap<>();
    /** The last userid given, past every seeded user (ids of cancelled users are not given again). */
    int lastUserId;

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = MomoServer.GSON.fromJson(in,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map<String, Object> user : seed.get("users")) users.put((String) user.get("userid"), user);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a session for a user and gives its token. */
    public String newSession(String userid) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userid);
        return token;
    }

    public Map<String, Object> user(String userid) throws MomoServer.Fail {
        Map<String, Object> user = users.get(userid);
        if (user == null) throw new MomoServer.Fail(404, "用户不存在");
        return user;
    }
}
