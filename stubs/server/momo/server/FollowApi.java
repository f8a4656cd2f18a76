/*
 * The follow tab's endpoint of the backend replacement (stubs/server): the users the caller
 * follows (Store.follows, kept by ChatApi), a page at a time.
 */
package momo.server;

import com.quatetia.base.APP_URL;

import java.util.Collections;
import java.util.TreeSet;

class FollowApi {
    /** Followed users of a page. */
    static final int PAGE = 20;

    static void register(MomoServer server) {
        server.route(APP_URL.GET_FOLLOW_LIST, req -> FeedApi.page(MessageApi.users(server.store,
                new TreeSet<>(server.store.follows.getOrDefault(req.self(), Collections.<String>emptySet())),
                "userid", "nickname", "smallheadpho", "area"), Integer.parseInt(req.param("pagenum", "0")), PAGE));
    }
}
