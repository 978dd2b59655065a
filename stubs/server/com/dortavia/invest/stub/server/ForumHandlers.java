// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.dortavia.invest.beans.bbs.PostFromItem;
import com.dortavia.invest.beans.bbs.PostItem;
import com.dortavia.invest.beans.bbs.PostList;
import com.dortavia.invest.beans.bbs.SectionsItem;
import com.dortavia.invest.beans.bbs.SectionsList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The forum tab: sections and the posts of a section, reading a post and its comment pages,
 * favourites, likes, replies, search, the moderator check and the three multipart uploads (post,
 * draft, comment) that /Forum/*.aspx receives.
 */
public class ForumHandlers {

    private final StubState state;

    public ForumHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetSections", this::getSections);
        handlers.put("GetPostsBySection", this::getPostsBySection);
        handlers.put("ViewPost", this::viewPost);
        handlers.put("GetComments", this::getComments);
        handlers.put("AddFavoritePost", r -> mark(r, true, p -> p.favourites));
        handlers.put("RemoveFavoritePost", r -> mark(r, false, p -> p.favourites));
        handlers.put("ThumbUpPost", r -> mark(r, true, p -> p.thumbUps));
        handlers.put("CancelThumbUpPost", r -> mark(r, false, p -> p.thumbUps));
        handlers.put("ThumbUpComment", r -> thumbComment(r, true));
        handlers.put("CancelThumbUpComment", r -> thumbComment(r, false));
        handlers.put("SendReply", this::sendReply);
        handlers.put("GetPostsByKeyword", this::getPostsByKeyword);
        handlers.put("IsBM", this::isBm);
    }

    /** userId (may be null) → SectionsList */
    private StubResult getSections(SoapRequest request) {
        List<SectionsItem> items = new ArrayList<>();
        for (StubState.Section s : state.sections) {
            items.add(toBean(s));
        }
        SectionsList list = new SectionsList();
        list.setDatas(items);
        return StubResult.json(list);
    }

    /**
     * userId (null for guests), sectionId, filterType (0 newest, 1 latest comment, 2 essence),
     * pageIndex, pageSize → PostList; top posts come first.
     */
    private StubResult getPostsBySection(SoapRequest request) {
        StubState.Section section = state.findSection(request.get("sectionId"));
        if (section == null) {
            return StubResult.error(StubResult.BAD_PARAM, "版块不存在");
        }
        int filterType = request.getInt("filterType", 0);
        List<StubState.Post> posts = new ArrayList<>();
        for (StubState.Post p : state.posts) {
            if (p.sectionId.equals(section.id) && (filterType != 2 || p.essence) && APPROVED.equals(p.auditState)) {
                posts.add(p);
            }
        }
        Function<StubState.Post, String> time = filterType == 1 ? ForumHandlers::lastActivity : p -> p.time;
        posts.sort(Comparator.comparing((StubState.Post p) -> !p.top).thenComparing(Comparator.comparing(time).reversed()));
        String userId = request.userId();
        List<PostItem> items = new ArrayList<>();
        for (StubState.Post p : StubState.page(posts, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))) {
            items.add(toBean(p, userId));
        }
        PostList list = new PostList();
        list.setDatas(items);
        return StubResult.json(list);
    }

    /** Time of the latest comment, or of the post itself when it has none. */
    private static String lastActivity(StubState.Post p) {
        String last = p.time;
        for (StubState.Comment c : p.comments) {
            if (c.time.compareTo(last) > 0) {
                last = c.time;
            }
        }
        return last;
    }

    static SectionsItem toBean(StubState.Section s) {
        SectionsItem item = new SectionsItem();
        item.setSectionId(s.id);
        item.setSectionName(s.name);
        return item;
    }

    /** A post as the given user (null for a guest) sees it: read, favourite, thumb and comment flags. */
    PostItem toBean(StubState.Post p, String userId) {
        StubState.Section section = state.findSection(p.sectionId);
        StubState.UserRec author = state.findUser(p.authorId);
        PostFromItem from = new PostFromItem();
        from.setUserId(author.id);
        from.setUserName(author.nickname);
        PostItem item = new PostItem();
        item.setPostId(p.id);
        item.setPostTitle(p.title);
        item.setPostTime(p.time);
        item.setPostType(p.essence ? 1 : 0);
        item.setAuditState(p.auditState);
        item.setIsTop(p.top);
        item.setIncludePic(p.includePic);
        item.setSectionId(section.id);
        item.setSectionName(section.name);
        item.setBelongSection(toBean(section));
        item.setPostFrom(from);
        item.setUserId(author.id);
        item.setUserName(author.nickname);
        item.setViewCount(p.viewCount);
        item.setCommentCount(p.comments.size());
        item.setThumbUp(p.thumbUps.size());
        item.setThumbStatus(p.thumbUps.contains(userId) ? 0 : 99);
        item.setFvoriteCount(p.favourites.size());
        item.setFvorite(p.favourites.contains(userId));
        item.setRead(p.readers.contains(userId));
        boolean commented = false;
        for (StubState.Comment c : p.comments) {
            commented |= c.authorId.equals(userId);
        }
        item.setIsComment(commented);
        return item;
    }

    static final String APPROVED = "审核通过";
    private static final Gson GSON = new Gson();

    /** userId, postId → counts the view and marks the post read by the user. */
    private StubResult viewPost(SoapRequest request) {
        StubState.Post p = state.findPost(request.get("postId"));
        if (p == null) {
            return StubResult.error(StubResult.BAD_PARAM, "帖子不存在");
        }
        p.viewCount++;
        if (request.userId() != null) {
            p.readers.add(request.userId());
        }
        return StubResult.ok(String.valueOf(p.viewCount));
    }

    /** userId, fromUserId (only the poster's comments when given), postId, pageIndex, pageSize → CommentList */
    private StubResult getComments(SoapRequest request) {
        StubState.Post p = state.findPost(request.get("postId"));
        if (p == null) {
            return StubResult.error(StubResult.BAD_PARAM, "帖子不存在");
        }
        List<StubState.Comment> comments = comments(p, request.get("fromUserId"));
        List<Object> items = new ArrayList<>();
        for (StubState.Comment c : StubState.page(comments, request.getInt("pageIndex", 0), request.getInt("pageSize", 10))) {
            items.add(commentBean(c, request.userId()));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("CommentCount", comments.size());
        list.put("Comments", items);
        return StubResult.json(list);
    }

    private static List<StubState.Comment> comments(StubState.Post p, String fromUserId) {
        List<StubState.Comment> comments = new ArrayList<>();
        for (StubState.Comment c : p.comments) {
            if (fromUserId == null || c.authorId.equals(fromUserId)) {
                comments.add(c);
            }
        }
        return comments;
    }

    /** userId, postId: adds the user to (or takes them from) the post's favourites or thumbs. */
    private StubResult mark(SoapRequest request, boolean add, Function<StubState.Post, java.util.Set<String>> set) {
        StubState.Post p = state.findPost(request.get("postId"));
        String userId = request.userId();
        if (p == null || userId == null) {
            return StubResult.error(StubResult.BAD_PARAM, "参数错误");
        }
        if (add) {
            set.apply(p).add(userId);
        } else {
            set.apply(p).remove(userId);
        }
        return StubResult.ok(String.valueOf(set.apply(p).size()));
    }

    /** userId, commentId: like or unlike; a second like or an unlike without a like is refused. */
    private StubResult thumbComment(SoapRequest request, boolean add) {
        StubState.Comment c = state.findComment(request.get("commentId"));
        String userId = request.userId();
        if (c == null || userId == null) {
            return StubResult.error(StubResult.BAD_PARAM, "评论不存在");
        }
        if (add ? !c.thumbUps.add(userId) : !c.thumbUps.remove(userId)) {
            return StubResult.error(StubResult.BAD_PARAM, add ? "您已经赞过了" : "您还没有赞过");
        }
        return StubResult.ok(String.valueOf(c.thumbUps.size()));
    }

    /** replyObj = {userId, postId, commentId, comment} → the comment with its replies, the new one included */
    private StubResult sendReply(SoapRequest request) {
        JsonObject obj;
        try {
            obj = JsonParser.parseString(request.get("replyObj")).getAsJsonObject();
        } catch (RuntimeException e) {
            return StubResult.error(StubResult.BAD_PARAM, "参数错误");
        }
        String userId = string(obj, "userId");
        String text = string(obj, "comment");
        StubState.Comment target = state.findComment(string(obj, "commentId"));
        if (target == null || state.findUser(userId) == null) {
            return StubResult.error(StubResult.BAD_PARAM, "评论不存在");
        }
        if (text == null || text.trim().isEmpty()) {
            return StubResult.error(StubResult.BAD_PARAM, "回复内容不能为空");
        }
        StubState.Comment reply = new StubState.Comment();
        reply.id = state.nextForumId();
        reply.authorId = userId;
        reply.text = text;
        reply.time = StubState.time(0);
        target.replies.add(reply);
        notice(target.authorId, state.postOf(target), target, reply);
        return StubResult.json(commentBean(target, userId));
    }

    /** A notice for the author of what was replied to, unless they replied to themselves. */
    private void notice(String userId, StubState.Post p, StubState.Comment mine, StubState.Comment reply) {
        if (userId.equals(reply.authorId)) {
            return;
        }
        StubState.Notice n = new StubState.Notice();
        n.id = state.nextForumId();
        n.userId = userId;
        n.postId = p.id;
        n.mine = mine;
        n.reply = reply;
        state.forumNotices.add(n);
    }

    /** [userId], keywords, pageIndex, pageSize → the approved posts whose title or text holds the keywords */
    private StubResult getPostsByKeyword(SoapRequest request) {
        String keywords = request.get("keywords");
        if (keywords == null || keywords.trim().isEmpty()) {
            return StubResult.error(StubResult.BAD_PARAM, "请输入关键词");
        }
        List<StubState.Post> found = new ArrayList<>();
        for (StubState.Post p : state.posts) {
            if (APPROVED.equals(p.auditState) && (p.title.contains(keywords.trim()) || text(p).contains(keywords.trim()))) {
                found.add(p);
            }
        }
        return postList(found, request);
    }

    /** Newest first, one page of them as the caller sees them. */
    StubResult postList(List<StubState.Post> posts, SoapRequest request) {
        posts.sort(Comparator.comparing((StubState.Post p) -> p.time).reversed());
        List<PostItem> items = new ArrayList<>();
        for (StubState.Post p : StubState.page(posts, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))) {
            items.add(toBean(p, request.userId()));
        }
        PostList list = new PostList();
        list.setDatas(items);
        return StubResult.json(list);
    }

    private static String text(StubState.Post p) {
        StringBuilder all = new StringBuilder(p.text == null ? "" : p.text);
        for (StubState.Block b : p.blocks) {
            all.append('\n').append(b.text == null ? "" : b.text);
        }
        return all.toString();
    }

    /** userId, sectionId → IsBmItem: whether the user moderates the section */
    private StubResult isBm(SoapRequest request) {
        StubState.Section section = state.findSection(request.get("sectionId"));
        if (section == null) {
            return StubResult.error(StubResult.BAD_PARAM, "版块不存在");
        }
        Map<String, Object> item = new HashMap<>();
        item.put("IsBM", section.moderators.contains(request.userId()));
        return StubResult.json(item);
    }

    Map<String, Object> user(String userId) {
        StubState.UserRec u = state.findUser(userId);
        Map<String, Object> avatar = new LinkedHashMap<>();
        avatar.put("ImageId", "avatar" + u.id);
        avatar.put("ImageUrl", u.headPicUrl);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("Avatar", avatar);
        user.put("Level", u.level);
        user.put("UserId", u.id);
        user.put("UserName", u.nickname);
        return user;
    }

    /** A post comment as CommentItem: its body is the URL of its page, its replies plain text. */
    Map<String, Object> commentBean(StubState.Comment c, String userId) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("CommentContent", state.baseUrl + "/Mobile/Http/ForumCommentContent.aspx?commentId=" + c.id);
        item.put("CommentFrom", user(c.authorId));
        item.put("CommentId", c.id);
        item.put("CommentTime", c.time);
        item.put("IsComment", userId != null && c.authorId.equals(userId));
        List<Object> replies = new ArrayList<>();
        for (StubState.Comment r : c.replies) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("CommentContent", r.text);
            reply.put("CommentFrom", user(r.authorId));
            reply.put("CommentId", r.id);
            reply.put("CommentTime", r.time);
            replies.add(reply);
        }
        item.put("Replys", replies);
        item.put("ThumbDown", 0);
        item.put("ThumbStatus", c.thumbUps.contains(userId) ? 0 : 99);
        item.put("ThumbUp", c.thumbUps.size());
        return item;
    }

    private static String string(JsonObject obj, String name) {
        JsonElement e = obj.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- the multipart uploads under /Forum/ (answers are plain JSON {Code, Message}) ----

    /**
     * POST /Forum/ForumTopicUpload.aspx, ForumDraftUpload.aspx or ForumReplyUpload.aspx:
     * params_file.txt holds the URL-encoded JSON, each image is a part named by its file name.
     */
    public String upload(String path, String contentType, byte[] body) {
        Map<String, byte[]> parts = parts(contentType, body);
        byte[] params = parts.get("params_file.txt");
        if (params == null) {
            return answer(1, "参数错误");
        }
        JsonObject obj;
        try {
            obj = JsonParser.parseString(URLDecoder.decode(new String(params, StandardCharsets.UTF_8), "UTF-8")).getAsJsonObject();
        } catch (RuntimeException | UnsupportedEncodingException e) {
            return answer(1, "参数错误");
        }
        String userId = string(obj, "userId");
        if (userId == null && parts.containsKey("Userid")) {
            userId = new String(parts.get("Userid"), StandardCharsets.UTF_8);
        }
        if (state.findUser(userId) == null) {
            return answer(101, "请重新登录");
        }
        List<StubState.Block> blocks = new ArrayList<>();
        JsonArray content = obj.has("content") ? obj.getAsJsonArray("content") : new JsonArray();
        for (JsonElement e : content) {
            StubState.Block block = new StubState.Block();
            block.text = string(e.getAsJsonObject(), "text");
            JsonArray images = e.getAsJsonObject().has("images") ? e.getAsJsonObject().getAsJsonArray("images") : new JsonArray();
            for (JsonElement i : images) {
                String fileName = string(i.getAsJsonObject(), "fileName");
                String name = fileName == null ? null : fileName.substring(fileName.lastIndexOf('/') + 1);
                StubState.Img img = new StubState.Img();
                img.id = state.nextForumId();
                img.description = string(i.getAsJsonObject(), "description");
                img.url = state.image("upload" + img.id);
                state.uploads.put("upload" + img.id, parts.containsKey(name) ? parts.get(name) : new byte[0]);
                block.images.add(img);
            }
            blocks.add(block);
        }
        if (path.endsWith("ForumReplyUpload.aspx")) {
            return reply(userId, obj, blocks);
        }
        StubState.Section section = state.findSection(string(obj, "sectionId"));
        String title = string(obj, "title");
        if (section == null) {
            return answer(1, "请选择版块！");
        }
        if (path.endsWith("ForumDraftUpload.aspx")) {
            return draft(userId, obj, section, title, blocks);
        }
        if (!section.moderators.contains(userId)) {
            return answer(1, "您不是本版块版主，没有权限在本版块发帖！");
        }
        if (title == null || title.trim().isEmpty()) {
            return answer(1, "请输入帖子标题!");
        }
        StubState.Post p = new StubState.Post();
        p.id = state.nextForumId();
        p.sectionId = section.id;
        p.authorId = userId;
        p.title = title;
        p.text = "";
        p.time = StubState.time(0);
        p.blocks.addAll(blocks);
        for (StubState.Block b : blocks) {
            p.includePic |= !b.images.isEmpty();
        }
        state.posts.add(p);
        removeDraft(userId, string(obj, "draftId"));
        return answer(0, "发帖成功");
    }

    /** A draft saved anew, or over the one of draftId. */
    private String draft(String userId, JsonObject obj, StubState.Section section, String title, List<StubState.Block> blocks) {
        StubState.Draft d = null;
        for (StubState.Draft old : state.drafts) {
            if (old.id.equals(string(obj, "draftId")) && old.userId.equals(userId)) {
                d = old;
            }
        }
        if (d == null) {
            d = new StubState.Draft();
            d.id = state.nextForumId();
            d.userId = userId;
            state.drafts.add(d);
        }
        d.sectionId = section.id;
        d.title = title == null ? "" : title;
        d.time = StubState.time(0);
        d.blocks.clear();
        d.blocks.addAll(blocks);
        return answer(0, "保存草稿成功");
    }

    boolean removeDraft(String userId, String draftId) {
        return state.drafts.removeIf(d -> d.id.equals(draftId) && d.userId.equals(userId));
    }

    /** A new comment (floor) on the post, with its text and images; the poster is told. */
    private String reply(String userId, JsonObject obj, List<StubState.Block> blocks) {
        StubState.Post p = state.findPost(string(obj, "postId"));
        if (p == null) {
            return answer(1, "帖子不存在");
        }
        StubState.Comment c = new StubState.Comment();
        c.id = state.nextForumId();
        c.authorId = userId;
        c.time = StubState.time(0);
        StringBuilder text = new StringBuilder();
        for (StubState.Block b : blocks) {
            text.append(b.text == null ? "" : b.text);
            c.images.addAll(b.images);
        }
        c.text = text.toString();
        if (c.text.trim().isEmpty() && c.images.isEmpty()) {
            return answer(1, "回复内容不能为空");
        }
        p.comments.add(c);
        notice(p.authorId, p, null, c);
        return answer(0, "回复成功");
    }

    private static String answer(int code, String message) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("Code", code);
        a.put("Message", message);
        return GSON.toJson(a);
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> parts(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] delimiter = ("\r\n--" + contentType.substring(b + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(data, delimiter, start);
            if (next < 0 || start > data.length) {
                break;
            }
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String header = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            int n = header.indexOf("name=\"");
            if (n >= 0) {
                String name = header.substring(n + 6, header.indexOf('"', n + 6));
                byte[] value = new byte[next - headerEnd - 4];
                System.arraycopy(data, headerEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- the web pages of a post: its comment pages and a comment's body ----

    /**
     * /Mobile/Http/ForumComment.aspx?postId&userId&pageIndex&pageSize&fromUserId: on page 0 the
     * post itself, then that page's comments; a comment opens through the bridge's getInDetail,
     * the favourite button calls AddFavoritePost/RemoveFavoritePost and then getEnshrine/cancelEnshrine.
     * /Mobile/Http/ForumCommentContent.aspx?commentId: the body of one comment.
     */
    public String page(String path, Map<String, String> query) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>帖子详情</title></head><body>");
        if (path.endsWith("ForumCommentContent.aspx")) {
            StubState.Comment c = state.findComment(query.get("commentId"));
            if (c != null) {
                html.append("<p>").append(StubResult.escape(c.text)).append("</p>");
                images(html, c.images);
            }
            return html.append("</body></html>").toString();
        }
        StubState.Post p = state.findPost(query.get("postId"));
        if (p == null) {
            return html.append("<p>帖子不存在</p></body></html>").toString();
        }
        String userId = query.get("userId");
        int pageIndex = parse(query.get("pageIndex"), 0);
        if (pageIndex == 0) {
            html.append("<h3>").append(StubResult.escape(p.title)).append("</h3><p>")
                    .append(StubResult.escape(state.findUser(p.authorId).nickname)).append(" ").append(p.time).append("</p>");
            if (p.text != null && !p.text.isEmpty()) {
                html.append("<p>").append(StubResult.escape(p.text)).append("</p>");
            }
            for (StubState.Block b : p.blocks) {
                html.append("<p>").append(StubResult.escape(b.text == null ? "" : b.text)).append("</p>");
                images(html, b.images);
            }
            boolean favourite = p.favourites.contains(userId);
            html.append("<p>收藏 ").append(p.favourites.size()).append(" 赞 ").append(p.thumbUps.size()).append("</p>");
            if (userId != null) {
                html.append("<button id=\"enshrine\" onclick=\"soap('").append(favourite ? "RemoveFavoritePost" : "AddFavoritePost")
                        .append("', function () { Android.").append(favourite ? "cancelEnshrine" : "getEnshrine").append("(); })\">")
                        .append(favourite ? "取消收藏" : "收藏").append("</button>");
            }
        }
        List<StubState.Comment> comments = comments(p, query.get("fromUserId"));
        int pageSize = parse(query.get("pageSize"), 10);
        int floor = pageIndex * pageSize;
        for (StubState.Comment c : StubState.page(comments, pageIndex, pageSize)) {
            floor++;
            html.append("<div><p>").append(floor).append("楼 ").append(StubResult.escape(state.findUser(c.authorId).nickname))
                    .append(" ").append(c.time).append("</p><p>").append(StubResult.escape(c.text)).append("</p>");
            images(html, c.images);
            html.append("<button onclick=\"Android.getInDetail(this.dataset.comment)\" data-comment=\"")
                    .append(StubResult.escape(GSON.toJson(commentBean(c, userId))).replace("\"", "&quot;"))
                    .append("\">查看回复(").append(c.replies.size()).append(")</button></div>");
        }
        html.append("<script>function soap(action, done) { var x = new XMLHttpRequest();"
                + " x.open('POST', '/Mobile/MForumService.asmx'); x.setRequestHeader('Content-Type', 'text/xml; charset=utf-8');"
                + " x.onload = done; x.send('<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><' + action + ' xmlns=\"http://tempuri.org/\"><userId>").append(userId == null ? "" : userId)
                .append("</userId><postId>").append(p.id).append("</postId></' + action + '></soap:Body></soap:Envelope>'); }</script>");
        return html.append("</body></html>").toString();
    }

    private static void images(StringBuilder html, List<StubState.Img> images) {
        for (StubState.Img i : images) {
            html.append("<p><img src=\"").append(i.url).append("\"/>").append(StubResult.escape(i.description == null ? "" : i.description)).append("</p>");
        }
    }

    private static int parse(String value, int defaultValue) {
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
