/*
 * The Me tab's endpoints of the backend replacement (stubs/server): the caller's follow counts,
 * the edited profile, feedback, cancelling the account (the user and what is theirs go), and the
 * pages of seed_me.json served as HTML: the agreements under /protocol/, the identity verification
 * under /auth/ and the recharge page under /pay/ (its pay link goes to the app's billing).
 */
package momo.server;

import com.quatetia.base.APP_URL;
import com.quatetia.ui.fragment.UserFragment;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class MeApi {
    /** Profile fields the edit screen changes (it sends its whole copy; a rating like assess isn't the user's to set). */
    private static final String[] EDITABLE = {"nickname", "birthday", "area", "headpho", "qm", "hy", "zy", "sg"};
    /** The pages by path. */
    private static final Map<String, String> PAGES = MessageApi.seed("seed_me.json");

    static void register(MomoServer server) {
        final Store store = server.store;
        server.route(APP_URL.FOLLOW_COUNT, req -> {
            String self = req.self();
            int fans = 0;
            for (Set<String> followed : store.follows.values()) if (followed.contains(self)) fans++;
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("followNum", store.follows.getOrDefault(self, Collections.<String>emptySet()).size());
            counts.put("fansNum", fans);
            return counts;
        });
        server.route(APP_URL.SET_USERINFO, req -> {
            Map<String, Object> user = store.user(req.self());
            for (String field : EDITABLE) if (req.param(field) != null) user.put(field, req.param(field));
            // One picture serves every size; the age follows the birthday.
            if (req.param("headpho") != null) {
                user.put("smallheadpho", req.param("headpho"));
                user.put("midleheadpho", req.param("headpho"));
            }
            if (req.param("birthday") != null) {
                LocalDate birthday = LocalDate.parse(req.param("birthday"), DateTimeFormatter.ofPattern("y-M-d"));
                user.put("age", String.valueOf(Period.between(birthday, LocalDate.now()).getYears()));
            }
            return new MomoServer.Answer(user, "资料已保存");
        });
        server.route(UserFragment.FEEDBACK, req -> {
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("userid", req.self());
            feedback.put("content", req.param("content", "").trim());
            if (feedback.get("content").equals("")) throw new MomoServer.Fail(2, "请填写反馈内容");
            feedback.put("time", System.currentTimeMillis() / 1000);
            store.feedbacks.add(feedback);
            return new MomoServer.Answer(null, "感谢你的反馈");
        });
        server.route(APP_URL.ACCOUNT_UNITE, req -> {
            String self = req.self();
            store.users.remove(self);
            store.sessions.values().removeIf(self::equals);
            store.thirdAccounts.values().removeIf(self::equals);
            store.concubines.values().removeIf(self::equals);
            store.trends.values().removeIf(t -> self.equals(t.get("userid")));
            store.likes.keySet().retainAll(store.trends.keySet());
            for (Set<String> likers : store.likes.values()) likers.remove(self);
            // Relations kept by user: the user's own entry, and the user in everyone else's.
            for (Map<String, ?> byUser : Arrays.<Map<String, ?>>asList(store.follows, store.blacklist, store.userLikes,
                    store.visitors, store.memoNames, store.balances, store.concubines)) {
                byUser.remove(self);
                for (Object v : byUser.values()) {
                    if (v instanceof Collection) ((Collection<?>) v).remove(self);
                    if (v instanceof Map) ((Map<?, ?>) v).remove(self);
                }
            }
            return new MomoServer.Answer(null, "账号已注销");
        });
    }

    /** Answers GET /protocol/…, /auth/… and /pay/…: the page of that path as HTML. */
    static void servePage(HttpExchange ex) throws IOException {
        String page = PAGES.get(ex.getRequestURI().getPath());
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        MomoServer.send(ex, page == null ? 404 : 200, page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
    }
}
