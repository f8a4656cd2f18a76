/*
 * The messages' endpoints of the backend replacement (stubs/server): the system parameters
 * (seed_messages.json; its official customer-service account joins the users), each user's
 * system conversation (the platform's notices, then what the user wrote to it) and the people
 * around the caller (follows, fans, visitors, mutual follows).
 */
package momo.server;

import com.alrilix.momo.common.api.HttpApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MessageApi {
    /** What the relation lists show of a user. */
    private static final String[] SHOWN = {"userid", "nickname", "headpho"};

    static void register(MomoServer server) {
        final Store store = server.store;
        final Map<String, Object> seed = seed("seed_messages.json"), chat = seed("seed_chat.json");
        for (Object user : (List<?>) seed.get("users")) {
            store.users.put((String) ((Map<?, ?>) user).get("userid"), new LinkedHashMap<>((Map<String, Object>) user));
        }
        final long since = System.currentTimeMillis() / 1000;
        server.route(HttpApi.Setting.GET_SYS_PARAM, req -> seed.get("sysparam"));
        server.route(HttpApi.Message.SYS_MSG_LIST, req -> {
            String self = req.self();
            List<Object> rows = new ArrayList<>();
            for (Object notice : (List<?>) chat.get("notices")) {
                rows.add(row((String) seed.get("system_account"), (String) ((Map<?, ?>) notice).get("content"), since, ""));
            }
            rows.addAll(store.sysMessages.getOrDefault(self, Collections.emptyList()));
            return rows;
        });
        server.route(HttpApi.Message.SEND_SYS_MSG, req -> {
            String self = req.self();
            Map<String, Object> row = row("me", req.need("content"), System.currentTimeMillis() / 1000, store.user(self).get("headpho"));
            store.sysMessages.computeIfAbsent(self, k -> new ArrayList<>()).add(row);
            return row;
        });
        server.route(HttpApi.Friend.RELATION_LIST, req -> {
            String self = req.self();
            List<String> follow = new ArrayList<>(store.follows.getOrDefault(self, Collections.emptySet())), fans = new ArrayList<>();
            for (Map.Entry<String, java.util.Set<String>> e : store.follows.entrySet()) if (e.getValue().contains(self)) fans.add(e.getKey());
            List<String> honey = new ArrayList<>(follow);
            honey.retainAll(fans);
            Map<String, Object> lists = new LinkedHashMap<>();
            lists.put("follow", users(store, follow, SHOWN));
            lists.put("fans", users(store, fans, SHOWN));
            lists.put("visitor", users(store, store.visitors.getOrDefault(self, Collections.emptyList()), SHOWN));
            lists.put("honey", users(store, honey, SHOWN));
            return lists;
        });
    }

    /** A message of the system conversation, as the app's conversation rows hold it. */
    private static Map<String, Object> row(String from, String text, long time, Object head) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", from);
        row.put("msg_summary", text);
        row.put("msg_timestamp", time);
        row.put("msg_ext3", head);
        return row;
    }

    /** The users of the ids, each with only these fields. */
    static List<Map<String, Object>> users(Store store, Collection<String> ids, String... fields) throws MomoServer.Fail {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> user = new LinkedHashMap<>(), from = store.user(id);
            for (String key : fields) user.put(key, from.get(key));
            list.add(user);
        }
        return list;
    }

    /** A seed file of this package: JSON objects as maps, arrays as lists, numbers as doubles. */
    @SuppressWarnings("unchecked")
    static <T> T seed(String name) {
        try (Reader in = new InputStreamReader(MessageApi.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return (T) MomoServer.GSON.fromJson(in, Map.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
