// Part of the server stand-in (FakeServer): the methods of the user centre, path /user: the 4S
// stores (the enquiry's catalogue, enquiry-stores.json) by brand and area, feedback, and the
// stores' comments (user-comments.json) with their counts and likes.
package server;

import com.zennebex.haomaiche.webuserapp.model.CommentBean;
import com.zennebex.haomaiche.webuserapp.model.FsinfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class UserApi {
    /** The feedback received (the advise request's parameters), oldest first. */
    public static final List<Map<String, String>> advice = Collections.synchronizedList(new ArrayList<>());
    /** The ids of the users who liked each comment in this run, by comment id. */
    public static final Map<String, Set<String>> likes = new ConcurrentHashMap<>();

    private UserApi() {
    }

    static void install(FakeServer server) {
        List<Map<String, Object>> stores = FakeServer.data("enquiry-stores");
        List<Map<String, Object>> comments = FakeServer.data("user-comments");
        server.register("/user", "fsinfoList", p -> stores(stores, p.get("brandId"), p.get("area")));
        server.register("/user", "advise", UserApi::advise);
        server.register("/user", "fsCommentNumb", p -> counts(comments, p.get("fsId")));
        server.register("/user", "fsCommentList", p -> comments(comments, p));
        server.register("/user", "fsCommentLike", UserApi::like);
    }

    /** The stores of the brand and in the area given (either may be left out); none is a failure. */
    private static Map<String, Object> stores(List<Map<String, Object>> stores, String brandId, String area) {
        List<FsinfoBean> list = new ArrayList<>();
        for (Map<String, Object> store : stores) {
            if ((brandId == null || ((List<?>) store.get("brandIds")).contains(brandId))
                    && (area == null || area.equals(store.get("fsArea")))) {
                list.add(FakeServer.GSON.fromJson(FakeServer.GSON.toJsonTree(store), FsinfoBean.class));
            }
        }
        Map<String, Object> reply = FakeServer.reply(!list.isEmpty(), list.isEmpty() ? "暂无符合条件的4S店" : "");
        reply.put("list", list);
        return reply;
    }

    private static Map<String, Object> advise(Map<String, String> p) {
        if (p.getOrDefault("content", "").trim().isEmpty()) {
            return FakeServer.reply(false, "反馈内容不能为空");
        }
        advice.add(p);
        return FakeServer.reply(true, "提交成功，感谢您的反馈！");
    }

    /** The store's good, middle and bad comment counts (commentType "1", "2", "3"). */
    private static Map<String, Object> counts(List<Map<String, Object>> comments, String fsId) {
        int[] size = new int[4];
        for (Map<String, Object> c : comments) {
            if (c.get("commentFs").equals(fsId)) {
                size[Integer.parseInt((String) c.get("commentType"))]++;
            }
        }
        Map<String, Object> reply = FakeServer.reply(true, "");
        reply.put("goodSize", size[1]);
        reply.put("middleSize", size[2]);
        reply.put("badSize", size[3]);
        return reply;
    }

    /** The store's comments of the grade asked for (type "0" all), with the likes of this run. */
    private static Map<String, Object> comments(List<Map<String, Object>> comments, Map<String, String> p) {
        List<CommentBean> list = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (c.get("commentFs").equals(p.get("fsId"))
                    && ("0".equals(p.get("type")) || c.get("commentType").equals(p.get("type")))) {
                CommentBean bean = FakeServer.GSON.fromJson(FakeServer.GSON.toJsonTree(c), CommentBean.class);
                Set<String> users = likes.getOrDefault(bean.getCommentId(), Set.of());
                bean.setCommentLike(bean.getCommentLike() + users.size());
                bean.setIsLike(users.contains(p.get("userId")) ? 1 : 0);
                list.add(bean);
            }
        }
        Map<String, Object> reply = FakeServer.reply(true, "");
        reply.put("list", list);
        return reply;
    }

    /** like "1" adds the user's like to the comment, "-1" takes it back. */
    private static Map<String, Object> like(Map<String, String> p) {
        String userId = p.getOrDefault("userId", "");
        if (userId.isEmpty()) {
            return FakeServer.reply(false, "请先登录");
        }
        Set<String> users = likes.computeIfAbsent(p.get("commentId"), id -> ConcurrentHashMap.newKeySet());
        if ("1".equals(p.get("like"))) {
            users.add(userId);
            return FakeServer.reply(true, "点赞成功");
        }
        users.remove(userId);
        return FakeServer.reply(true, "已取消点赞");
    }
}
