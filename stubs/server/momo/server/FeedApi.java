/*
 * The feeds' endpoints of the backend replacement (stubs/server): the home tab's user lists and
 * the trends with their pictures and likes (lists by type and by user, add, delete, like), seeded
 * from seed_feeds.json. Seed pictures are drawn at start and kept among the uploads.
 */
package momo.server;

import com.alrilix.momo.personal.service.DebugService;
import com.quatetia.base.APP_URL;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

class FeedApi {
    /** Rows of a page of users or trends. */
    static final int PAGE = 5;
    /** Trends of a page of one user's trends. */
    static final int USER_PAGE = 20;

    @SuppressWarnings("unchecked")
    static void register(MomoServer server) {
        final Store store = server.store;
        Map<String, List<Map<String, Object>>> seed = MessageApi.seed("seed_feeds.json");
        try {
            for (Map<String, Object> user : seed.get("users")) store.users.put((String) user.get("userid"), user);
            long now = System.currentTimeMillis() / 1000;
            for (Map<String, Object> t : seed.get("trends")) {
                List<String> pictures = new ArrayList<>();
                for (String colour : (List<String>) t.get("pictures")) pictures.add(picture(server, colour));
                String id = add(store, (String) t.get("userid"), (String) t.get("title"), pictures,
                        now - ((Number) t.get("minutes")).longValue() * 60, ((Number) t.getOrDefault("price", 0)).intValue(), "");
                store.likes.get(id).addAll((List<String>) t.get("likes"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The lists can be browsed without a session; a caller is left out of them.
        server.route(APP_URL.GET_USER_LIST, req -> {
            String self = req.userid;
            String city = self == null ? "" : city(store.user(self));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> user : store.users.values()) {
                if (user.get("userid").equals(self)) continue;
                Map<String, Object> shown = new LinkedHashMap<>(user);
                shown.remove("phone");
                users.add(shown);
            }
            if ("location".equals(req.param("tab"))) users.sort(Comparator.comparing(u -> !city.equals(city(u))));
            else users.sort(Comparator.comparing(u -> -((Number) u.getOrDefault("packet_view_num", 0)).intValue()));
            return page(users, Integer.parseInt(req.param("page", "0")), PAGE);
        });
        server.route(APP_URL.GET_TRENDS_LIST, req -> {
            String self = req.userid;
            String type = req.need("type");
            if (!type.equals("hot") && !type.equals("recomm") && !type.equals("follow")) throw new MomoServer.Fail(2, "未知的动态类型");
            Set<String> followed = store.follows.getOrDefault(self, Collections.<String>emptySet());
            List<Map<String, Object>> trends = new ArrayList<>();
            for (Map<String, Object> t : store.trends.values()) if (!type.equals("follow") || followed.contains(t.get("userid"))) trends.add(t);
            Collections.reverse(trends);
            if (type.equals("hot")) trends.sort(Comparator.comparing(t -> -store.likes.get(t.get("trendid")).size()));
            return items(server, page(trends, Integer.parseInt(req.param("page", "1")) - 1, PAGE), self);
        });
        server.route(APP_URL.GET_TRENDS_BYUSER, req -> {
            String id = req.need("userid");
            store.user(id);
            List<Map<String, Object>> trends = new ArrayList<>();
            for (Map<String, Object> t : store.trends.values()) if (id.equals(t.get("userid"))) trends.add(t);
            Collections.reverse(trends);
            return items(server, page(trends, Integer.parseInt(req.param("pagenum", "0")), USER_PAGE), req.userid);
        });
        server.route(APP_URL.EVALUATION_TREND, req -> {
            String self = req.self();
            Map<String, Object> t = trend(store, req.need("trendid"));
            if (locked(t, self)) throw new MomoServer.Fail(5, "动态未解锁，不能点赞");
            if (!req.need("cmd").equals("Y")) throw new MomoServer.Fail(2, "未知的操作");
            if (!store.likes.get(t.get("trendid")).add(self)) throw new MomoServer.Fail(4, "已经赞过了");
            return new MomoServer.Answer(null, "点赞成功");
        });
        server.route(APP_URL.ADD_TREND, req -> {
            List<String> pictures = new ArrayList<>();
            for (String p : req.param("pictures", "").split(",")) if (!p.isEmpty()) pictures.add(p);
            if (pictures.isEmpty()) throw new MomoServer.Fail(2, "请至少选择一张图片");
            return Collections.singletonMap("trendid", add(store, req.self(), req.need("title"), pictures,
                    System.currentTimeMillis() / 1000, Integer.parseInt(req.param("price", "0")), req.param("video", "")));
        });
        server.route(DebugService.DEL_TREND, req -> {
            Map<String, Object> t = trend(store, req.need("trendid"));
            if (!req.self().equals(t.get("userid"))) throw new MomoServer.Fail(3, "只能删除自己的动态");
            store.trends.remove(t.get("trendid"));
            store.likes.remove(t.get("trendid"));
            return new MomoServer.Answer(null, "动态已删除");
        });
    }

    /** Keeps a new trend (price > 0 locks it for others); its trendid. */
    private static String add(Store store, String userid, String title, List<String> pictures, long dateline, int price, String video) {
        String id = String.valueOf(++store.lastTrendId);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("trendid", id);
        t.put("userid", userid);
        t.put("title", title);
        t.put("pictures", pictures);
        t.put("dateline", dateline);
        t.put("price", price);
        t.put("video", video);
        store.trends.put(id, t);
        store.likes.put(id, new HashSet<String>());
        return id;
    }

    private static Map<String, Object> trend(Store store, String id) throws MomoServer.Fail {
        Map<String, Object> t = store.trends.get(id);
        if (t == null) throw new MomoServer.Fail(404, "动态不存在");
        return t;
    }

    private static boolean locked(Map<String, Object> t, String self) {
        return (Integer) t.get("price") > 0 && !t.get("userid").equals(self);
    }

    private static String city(Map<String, Object> user) {
        return String.valueOf(user.get("area")).split(" ")[0];
    }

    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = page * size;
        return from < 0 || from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Trends as the app reads them, with the author's profile and the caller's like and lock. */
    private static List<Map<String, Object>> items(MomoServer server, List<Map<String, Object>> trends, String self) throws MomoServer.Fail {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> t : trends) {
            Map<String, Object> author = server.store.user((String) t.get("userid"));
            Set<String> likes = server.store.likes.get(t.get("trendid"));
            Map<String, Object> item = new LinkedHashMap<>(t);
            item.remove("price");
            for (String field : new String[]{"nickname", "smallheadpho", "age", "area"}) item.put(field, author.get(field));
            item.put("gender", author.get("sex"));
            item.put("dateline", String.valueOf(t.get("dateline")));
            item.put("evaluationok", String.valueOf(likes.size()));
            item.put("is_up", likes.contains(self) ? 1 : 0);
            item.put("islock", locked(t, self) ? "Y" : "N");
            List<Map<String, String>> pictures = new ArrayList<>();
            for (Object p : (List<?>) t.get("pictures")) {
                pictures.add(Collections.singletonMap("converurl", ((String) p).startsWith("http") ? (String) p : server.getBaseUrl() + p));
            }
            item.put("pictures", pictures);
            items.add(item);
        }
        return items;
    }

    /** Draws a seed picture of one colour into the uploads; its path on the server (the host is known once it runs). */
    private static String picture(MomoServer server, String rgb) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(Integer.parseInt(rgb, 16)));
        g.fillRect(0, 0, 240, 240);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String url = server.saveUpload(rgb + ".png", png.toByteArray());
        return url.substring(url.indexOf("uploads/"));
    }
}
