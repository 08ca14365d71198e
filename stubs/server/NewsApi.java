package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN backend, a gateway's page: its header and treasure box, paged articles with comments and replies,
 * likes (each once per user; a like earns points once), shares, and paged videos.
 */
class NewsApi {
    static final int ARTICLE_PAGE = 5;
    static final int COMMENT_PAGE = 10;
    static final int VIDEO_PAGE = 3;
    static final int POINTS_PER_LIKE = 2;
    private final StandInServer server;

    NewsApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("showGatewayDetailapi", this::gateway);
        server.route("selectZgmGoodsByGIdapi", this::treasureBox);
        server.route("article/findArticleList", this::articles);
        server.route("article/findArticleOne", this::article);
        server.route("article/findOneComments", this::replies);
        server.route("article/createArticleComment", r -> comment(r.body(), false));
        server.route("article/replyComment", r -> comment(r.body(), true));
        server.route("article/fabulous", r -> like(r, "article", "articles", "id", r.number("articleId"), "fabuCount"));
        server.route("article/commentFabulous", r -> like(r, "comment", "comments", "id", r.number("commentId"), "commentFabulous"));
        server.route("clickzanNewsUpdateIntergralapi", r -> likePoints(r, "article", r.number("newsId"), "点赞资讯奖励"));
        server.route("addNewsTranspondapi", r -> share(r.number("newsId")));
        server.route("selectZgmVideoByGIdapi", this::videos);
        server.route("clickzanVideoUpdateIntergralapi", this::likeVideo);
    }

    private JsonObject gateway(int gatewayId) {
        return server.found("gateways", "gatewayId", gatewayId, "国门不存在");
    }

    private Object gateway(StandInServer.Request r) {
        JsonObject gateway = gateway(r.number("gatewayId"));
        JsonObject header = new JsonObject();
        for (String field : new String[] {"gatewayId", "gatewayName", "gatewayPic", "gatewayPre"}) {
            header.add(field, gateway.get(field));
        }
        return header;
    }

    private Object treasureBox(StandInServer.Request r) {
        if (server.user(r.number("userId")).get("wxOpenId").getAsString().isEmpty()) {
            throw new StandInServer.Fault(500, "请先绑定微信");
        }
        JsonObject box = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject goods : server.filter("goods", "gatewayId", r.number("gatewayId"))) {
            list.add(goods);
        }
        box.add("list", list);
        return box;
    }

    private static JsonObject pagination(int current, int pages) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", current);
        pagination.addProperty("pages", pages);
        return pagination;
    }

    private Object articles(StandInServer.Request r) {
        List<JsonObject> articles = server.filter("articles", "gatewayId", r.number("gatewayId"));
        int current = r.number("currPage");
        JsonArray data = new JsonArray();
        for (JsonObject article : StandInServer.page(articles, current, ARTICLE_PAGE)) {
            JsonObject row = new JsonObject();
            for (String field : new String[] {"id", "title", "clickCount", "imgUrl"}) {
                row.add(field, article.get(field));
            }
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("pagination", pagination(current, StandInServer.pages(articles.size(), ARTICLE_PAGE)));
        return result;
    }

    private JsonObject article(int id) {
        return server.found("articles", "id", id, "文章不存在");
    }

    /** The article (its read count goes up) and a page of its top-level comments. */
    private Object article(StandInServer.Request r) {
        JsonObject article = article(r.number("articleId"));
        article.addProperty("clickCount", article.get("clickCount").getAsInt() + 1);
        List<JsonObject> roots = new ArrayList<>();
        for (JsonObject comment : server.filter("comments", "articleId", article.get("id").getAsInt())) {
            if (comment.get("rootId").getAsInt() == 0) {
                roots.add(comment);
            }
        }
        int current = r.number("currPage");
        JsonArray data = new JsonArray();
        for (JsonObject root : StandInServer.page(roots, current, COMMENT_PAGE)) {
            data.add(commentBean(root, repliesOf(root)));
        }
        JsonObject shown = article.deepCopy();
        shown.addProperty("commentsCount", roots.size());
        JsonObject comments = new JsonObject();
        comments.add("data", data);
        comments.add("pagination", pagination(current, StandInServer.pages(roots.size(), COMMENT_PAGE)));
        JsonObject result = new JsonObject();
        result.add("article", shown);
        result.add("comments", comments);
        return result;
    }

    private List<JsonObject> repliesOf(JsonObject root) {
        return server.filter("comments", "rootId", root.get("id").getAsInt());
    }

    /**
     * A comment as the app reads it: a top-level one names its writer in commentUserName; a reply names
     * its writer in replyUserName and the one it answers in commentUserName.
     */
    private JsonObject commentBean(JsonObject comment, List<JsonObject> replies) {
        JsonObject writer = server.user(comment.get("commentUserId").getAsInt());
        boolean reply = comment.get("rootId").getAsInt() != 0;
        JsonObject bean = new JsonObject();
        bean.add("id", comment.get("id"));
        bean.add("commentContent", comment.get("commentContent"));
        bean.add("commentDate", comment.get("commentDate"));
        bean.add("commentFabulous", comment.get("commentFabulous"));
        bean.add("userHeadPath", writer.get("wxPic"));
        bean.add("replyUserName", reply ? writer.get("userName") : new JsonPrimitive(""));
        bean.add("commentUserName", reply ? server.user(comment.get("toUserId").getAsInt()).get("userName")
                : writer.get("userName"));
        JsonArray list = new JsonArray();
        for (JsonObject child : replies) {
            list.add(commentBean(child, new ArrayList<JsonObject>()));
        }
        bean.addProperty("commentsCount", reply ? 0 : repliesOf(comment).size());
        bean.add("commentList", list);
        return bean;
    }

    private Object replies(StandInServer.Request r) {
        JsonObject root = server.find("comments", "id", r.number("commentId"));
        if (root == null || root.get("rootId").getAsInt() != 0) {
            throw new StandInServer.Fault(500, "评论不存在");
        }
        JsonObject result = new JsonObject();
        result.add("data", commentBean(root, StandInServer.page(repliesOf(root), r.number("currPage"), COMMENT_PAGE * 2)));
        return result;
    }

    /** A new top-level comment, or a reply under the top-level comment of its parent. */
    private Object comment(JsonObject body, boolean reply) {
        String content = body.has("commentContent") ? body.get("commentContent").getAsString().trim() : "";
        if (content.isEmpty()) {
            throw new StandInServer.Fault(500, "内容不能为空");
        }
        JsonObject writer = server.user(body.get("commentUserId").getAsInt());
        JsonObject comment = new JsonObject();
        comment.addProperty("id", server.nextId("comments", "id"));
        if (reply) {
            JsonObject parent = server.found("comments", "id", body.get("parentId").getAsInt(), "评论不存在");
            int rootId = parent.get("rootId").getAsInt();
            comment.add("articleId", parent.get("articleId"));
            comment.addProperty("rootId", rootId == 0 ? parent.get("id").getAsInt() : rootId);
            comment.add("toUserId", parent.get("commentUserId"));
        } else {
            comment.add("articleId", article(body.get("articleId").getAsInt()).get("id"));
            comment.addProperty("rootId", 0);
        }
        comment.add("commentUserId", writer.get("userId"));
        comment.addProperty("commentContent", content);
        comment.addProperty("commentDate", StandInServer.now());
        comment.addProperty("commentFabulous", 0);
        server.table("comments").add(comment);
        return commentBean(comment, new ArrayList<JsonObject>());
    }

    private boolean liked(int userId, String kind, int id) {
        for (JsonObject like : server.filter("likes", "userId", userId)) {
            if (like.get("kind").getAsString().equals(kind) && like.get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** A like, once per user; the count of the liked row goes up. */
    private Object like(StandInServer.Request r, String kind, String table, String idField, int id, String counter) {
        int userId = server.user(r.number("userId")).get("userId").getAsInt();
        JsonObject row = server.found(table, idField, id, "内容不存在");
        if (liked(userId, kind, id)) {
            throw new StandInServer.Fault(500, "您已经点过赞了");
        }
        JsonObject like = new JsonObject();
        like.addProperty("userId", userId);
        like.addProperty("kind", kind);
        like.addProperty("id", id);
        server.table("likes").add(like);
        row.addProperty(counter, row.get(counter).getAsInt() + 1);
        return row.get(counter).getAsInt();
    }

    /** Points for a like the user made, once per liked row. */
    private Object likePoints(StandInServer.Request r, String kind, int id, String type) {
        JsonObject user = server.user(r.number("userId"));
        int userId = user.get("userId").getAsInt();
        if (!liked(userId, kind, id) || liked(userId, kind + "-points", id)) {
            return 0;
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("userId", userId);
        paid.addProperty("kind", kind + "-points");
        paid.addProperty("id", id);
        server.table("likes").add(paid);
        server.addPoints(user, POINTS_PER_LIKE, type);
        return POINTS_PER_LIKE;
    }

    private Object share(int articleId) {
        JsonObject article = article(articleId);
        article.addProperty("transpondCount", article.get("transpondCount").getAsInt() + 1);
        return article.get("transpondCount").getAsInt();
    }

    private Object videos(StandInServer.Request r) {
        return StandInServer.paged(server.filter("videos", "gatewayId", r.number("gatewayId")), r.number("pageNo"), VIDEO_PAGE);
    }

    private Object likeVideo(StandInServer.Request r) {
        int videoId = r.number("videoId");
        like(r, "video", "videos", "videoId", videoId, "zanCount");
        return likePoints(r, "video", videoId, "点赞视频奖励");
    }
}
