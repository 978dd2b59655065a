// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * My forum space: my posts (any audit state), the posts I commented on, my favourites, my drafts,
 * and the replies to me with their read marks, on the forum state of ForumHandlers.
 */
public class ForumMineHandlers {

    private final StubState state;
    private final ForumHandlers forum;

    public ForumMineHandlers(StubState state, ForumHandlers forum) {
        this.state = state;
        this.forum = forum;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetUserPosts", r -> mine(r, (p, u) -> p.authorId.equals(u)));
        handlers.put("GetUserCommentPosts", r -> mine(r, (p, u) -> ForumHandlers.APPROVED.equals(p.auditState) && commented(p, u)));
        handlers.put("GetUserFavoritePosts", r -> mine(r, (p, u) -> ForumHandlers.APPROVED.equals(p.auditState) && p.favourites.contains(u)));
        handlers.put("GetDraft", this::getDraft);
        handlers.put("RemoveDraft", this::removeDraft);
        handlers.put("GetMyReplaylist", this::getMyReplayList);
        handlers.put("SetMyReplaymsgread", this::setRead);
        handlers.put("SetMymyReplaymsgAllread", this::setAllRead);
    }

    interface PostFilter {
        boolean test(StubState.Post post, String userId);
    }

    /** userId, keywords (title, may be empty), pageIndex, pageSize → PostList, newest first */
    private StubResult mine(SoapRequest request, PostFilter filter) {
        String userId = request.userId();
        if (state.findUser(userId) == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String keywords = request.get("keywords");
        List<StubState.Post> posts = new ArrayList<>();
        for (StubState.Post p : state.posts) {
            if (filter.test(p, userId) && (keywords == null || p.title.contains(keywords.trim()))) {
                posts.add(p);
            }
        }
        return forum.postList(posts, request);
    }

    private static boolean commented(StubState.Post p, String userId) {
        for (StubState.Comment c : p.comments) {
            if (c.authorId.equals(userId)) {
                return true;
            }
            for (StubState.Comment r : c.replies) {
                if (r.authorId.equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** userId, pageIndex, pageSize → DraftList, the latest saved first */
    private StubResult getDraft(SoapRequest request) {
        String userId = request.userId();
        List<StubState.Draft> drafts = new ArrayList<>();
        for (StubState.Draft d : state.drafts) {
            if (d.userId.equals(userId)) {
                drafts.add(0, d);
            }
        }
        List<Object> items = new ArrayList<>();
        for (StubState.Draft d : StubState.page(drafts, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))) {
            Map<String, Object> item = new LinkedHashMap<>();
            List<Object> content = new ArrayList<>();
            for (StubState.Block b : d.blocks) {
                Map<String, Object> block = new LinkedHashMap<>();
                List<Object> images = new ArrayList<>();
                for (StubState.Img i : b.images) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("ImageId", i.id);
                    image.put("ImageUrl", i.url);
                    image.put("Description", i.description == null ? "" : i.description);
                    images.add(image);
                }
                block.put("Images", images);
                block.put("Text", b.text == null ? "" : b.text);
                content.add(block);
            }
            item.put("Content", content);
            item.put("DraftId", d.id);
            item.put("OperatedOn", d.time);
            item.put("Section", ForumHandlers.toBean(state.findSection(d.sectionId)));
            item.put("Title", d.title);
            items.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("datas", items);
        return StubResult.json(list);
    }

    /** userId, draftId → deletes the user's draft */
    private StubResult removeDraft(SoapRequest request) {
        if (!forum.removeDraft(request.userId(), request.get("draftId"))) {
            return StubResult.error(StubResult.BAD_PARAM, "草稿不存在");
        }
        return StubResult.ok("删除成功");
    }

    /**
     * userId, pageIndex, pageSize, title (post title holds it), startOn/endOn (yyyy-M-d, the day
     * of the reply), isread ("true", "false" or empty for all) → MyReplayList, newest first.
     */
    private StubResult getMyReplayList(SoapRequest request) {
        String userId = request.userId();
        String title = request.get("title");
        String isRead = request.get("isread");
        String start = day(request.get("startOn"));
        String end = day(request.get("endOn"));
        List<StubState.Notice> notices = new ArrayList<>();
        for (StubState.Notice n : state.forumNotices) {
            StubState.Post p = state.findPost(n.postId);
            String on = n.reply.time.substring(0, 10);
            Predicate<StubState.Notice> wanted = x -> x.userId.equals(userId)
                    && (title == null || p.title.contains(title))
                    && (isRead == null || String.valueOf(x.read).equals(isRead))
                    && (start == null || on.compareTo(start) >= 0)
                    && (end == null || on.compareTo(end) <= 0);
            if (wanted.test(n)) {
                notices.add(0, n);
            }
        }
        List<Object> items = new ArrayList<>();
        for (StubState.Notice n : StubState.page(notices, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))) {
            items.add(replayItem(n));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("datas", items);
        return StubResult.json(list);
    }

    /** A reply to me: to my comment (MyReply quotes it) or a comment on my post (Mycommenttopic). */
    private Map<String, Object> replayItem(StubState.Notice n) {
        StubState.Post p = state.findPost(n.postId);
        StubState.UserRec from = state.findUser(n.reply.authorId);
        Map<String, Object> avatar = new LinkedHashMap<>();
        avatar.put("ImageId", "avatar" + from.id);
        avatar.put("ImageUrl", from.headPicUrl);
        Map<String, Object> replayFrom = new LinkedHashMap<>();
        replayFrom.put("Avatar", avatar);
        replayFrom.put("Level", from.level);
        replayFrom.put("UserId", from.id);
        replayFrom.put("UserName", from.nickname);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("Content", n.reply.text);
        message.put("SendOn", n.reply.time);
        message.put("Title", p.title);
        message.put("TopicCreatedOn", p.time);
        StubState.Comment floor = n.mine != null ? n.mine : n.reply;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("CommentFrom", from.nickname);
        item.put("ForumId", p.sectionId);
        item.put("Id", n.id);
        item.put("IsRead", n.read);
        if (n.mine != null) {
            message.put("RelContent", n.mine.text);
            message.put("RelCreatedOn", n.mine.time);
            message.put("RelNickName", state.findUser(n.mine.authorId).nickname);
            message.put("RelReplayId", n.mine.id);
            item.put("MyReply", message);
        } else {
            item.put("Mycommenttopic", message);
        }
        item.put("Pageindex", String.valueOf(Math.max(0, p.comments.indexOf(floor)) / 10));
        item.put("ReplayFrom", replayFrom);
        item.put("ReplayId", n.reply.id);
        item.put("Title", p.title);
        item.put("TopicId", p.id);
        return item;
    }

    /** 2026-1-5 → 2026-01-05; empty → null */
    private static String day(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.trim().split("-");
        if (parts.length != 3) {
            return null;
        }
        return String.format("%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** Id → marks that reply to me read */
    private StubResult setRead(SoapRequest request) {
        for (StubState.Notice n : state.forumNotices) {
            if (n.id.equals(request.get("Id"))) {
                n.read = true;
                return StubResult.ok("true");
            }
        }
        return StubResult.error(StubResult.BAD_PARAM, "消息不存在");
    }

    /** userId → marks all replies to the user read */
    private StubResult setAllRead(SoapRequest request) {
        String userId = request.userId();
        if (state.findUser(userId) == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        for (StubState.Notice n : state.forumNotices) {
            if (n.userId.equals(userId)) {
                n.read = true;
            }
        }
        return StubResult.ok("true");
    }
}
