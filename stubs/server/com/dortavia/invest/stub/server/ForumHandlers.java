// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.dortavia.invest.beans.bbs.PostFromItem;
import com.dortavia.invest.beans.bbs.PostItem;
import com.dortavia.invest.beans.bbs.PostList;
import com.dortavia.invest.beans.bbs.SectionsItem;
import com.dortavia.invest.beans.bbs.SectionsList;

/**
 * The forum tab: sections and the posts of a section.
 */
public class ForumHandlers {

    private final StubState state;

    public ForumHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetSections", this::getSections);
        handlers.put("GetPostsBySection", this::getPostsBySection);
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
            if (p.sectionId.equals(section.id) && (filterType != 2 || p.essence)) {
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
        item.setAuditState("审核通过");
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
}
