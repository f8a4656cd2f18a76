/*
 * The follow tab's endpoint of the backend replacement (stubs/server): the users the caller
 * follows (Store.follows, kept by ChatApi), a page at a time.
 */
package momo.server;

import com.quatetia.base.APP_URL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

class FollowApi {
    /** Followed users of a page. */
    static final int PAGE = 20;

    static void register(MomoServer server) {
        server.route(APP_URL.GET_FOLLOW_LIST, req -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (String id : new TreeSet<>(server.store.follows.getOrDefault(req.self(), Collections.<String>emptySet()))) {
                Map<String, Object> user = server.store.user(id);
                Map<String, Object> shown = new LinkedHashMap<>();
                for (String field : new String[]{"userid", "nickname", "smallheadpho", "area"}) shown.put(field, user.get(field));
                users.add(shown);
            }
            return FeedApi.page(users, Integer.parseInt(req.param("pagenum", "0")), PAGE);
        });
    }
}
