/*
 * Checks user 1001's own forum space, reached through the forum tab's left button: the four lists
 * of posts, replies, favourites and drafts, its search, and the notices of replies to the user.
 * Tests add or change records in `state` before opening screens, or between actions, to check the
 * refreshes, the routing of posts by audit state, deleting drafts and marking notices read.
 * `openMySpace` makes sure the space screen is on top and returns its text.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortavia.invest.preferences.SearchHistoryStoreImpl;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.bbs.index.BBSPostDetailActivity;
import com.dortavia.invest.ui.bbs.index.BBSSendPostActivity;
import com.dortavia.invest.ui.bbs.mine.BBSMyIndexHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My forum space: my posts, replies, favourites, drafts and the replies to me. */
@RunWith(RobolectricTestRunner.class)
public class ForumMineJobsTest extends PhoneScreens {

    @Before
    public void setUp() {
        prefs.setUser(cached(state.findUser("1001")));
    }

    /** From the launcher through the forum tab's left button to my space. */
    private String openMySpace() throws Exception {
        toMain();
        phone.command("tap btn_channel3");
        phone.waitFor(1);
        phone.command("tap bbs_index_tabs_left_res");
        phone.waitFor(1.5);
        assertEquals(BBSMyIndexHomeActivity.class, phone.top().getClass());
        return phone.screen();
    }

    @Test
    public void mySpaceShowsTheFourListsAndTheSearchFiltersTheCurrentOne() throws Exception {
        new SearchHistoryStoreImpl().clearHistoryByUserId("1001");
        try {
            String mine = openMySpace();
            // The pager has four pages, and page 1 is headed as my posts.
            assertTrue(mine, mine.contains("mViewPager: [page 1 of 4]") && mine.contains("bbs_index_home_wdtz: 我的帖子"));
            phone.command("tap filter_my_wdhf");
            assertTrue(phone.screen().contains("bbs_index_home_wdtz: 我的回复"));
            phone.command("tap filter_my_wdtz");
            phone.command("tap bbs_index_home_right_search");
            // The search is run from the my-posts list, so it matches only that user's posts and
            // stores the keyword in the history.
            phone.command("type bbs_index_my_search_et 体验金");
            phone.command("tap bbs_index_my_search_tv");
            phone.waitFor(1.5);
            String found = phone.screen();
            assertTrue(found, found.contains("体验金怎么使用") && !found.contains("定存通和月月盈怎么选"));
            assertEquals("体验金", new SearchHistoryStoreImpl().getHistoryByUserId("1001").get(0).getItem());
        } finally {
            new SearchHistoryStoreImpl().clearHistoryByUserId("1001");
        }
    }

    @Test
    public void myPostsRouteByTheirAuditState() throws Exception {
        String mine = openMySpace();
        assertTrue(mine, mine.contains("我的投资心得（审核中）") && mine.contains("推广链接（审核失败）")
                && !mine.contains("分享我的债权转让经验"));
        // newest first: 0 审核中, 1 体验金怎么使用, 2 定存通和月月盈怎么选, 3 审核失败
        assertTrue(phone.command("tap bbs_my_lv#0").contains("toast: 您发布的帖子正在审核中，请稍后查看！"));
        assertTrue(phone.command("tap bbs_my_lv#3").contains("toast: 您发布的帖子审核不通过，请另行发布！"));
        assertEquals(BBSMyIndexHomeActivity.class, phone.top().getClass());
        int views = state.findPost("50006").viewCount;
        phone.command("tap bbs_my_lv#1");
        phone.waitFor(1.5);
        assertEquals(BBSPostDetailActivity.class, phone.top().getClass());
        // Opening post 50006 from my posts counts one view, as opening from the forum list does.
        assertEquals(views + 1, state.findPost("50006").viewCount);
    }

    @Test
    public void myRepliesListThePostsICommentedOn() throws Exception {
        openMySpace();
        phone.command("tap filter_my_wdhf");
        phone.waitFor(1.5);
        String replies = phone.screen();
        assertTrue(replies, replies.contains("分享我的债权转让经验") && !replies.contains("我的投资心得（审核中）"));
        phone.command("tap bbs_my_lv#0");
        phone.waitFor(1.5);
        assertEquals(BBSPostDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void myFavouritesAreRefreshedWhenAFavouriteIsRemoved() throws Exception {
        // The favourite is added before the space opens, so the first load of the favourites list
        // has it.
        state.findPost("50004").favourites.add("1001");
        openMySpace();
        phone.command("tap filter_my_wdsc");
        phone.waitFor(1.5);
        assertTrue(phone.screen().contains("分享我的债权转让经验"));
        // the post page takes the favourite away, then tells the app through the bridge
        state.findPost("50004").favourites.remove("1001");
        phone.command("tap bbs_my_lv#0");
        phone.waitFor(1.5);
        phone.command("js cancelEnshrine");
        phone.command("back");
        phone.waitFor(1);
        assertFalse(phone.screen().contains("分享我的债权转让经验"));
    }

    @Test
    public void aDraftOpensInThePublishScreenAndALongPressDeletesOne() throws Exception {
        toMain();
        phone.command("tap btn_channel3");
        phone.waitFor(1);
        phone.command("swipe mViewPager 90%,50% 60%,50% 10%,50%");
        phone.waitFor(1);
        // two drafts saved from the publish screen of 理财交流
        for (String title : new String[]{"债权转让心得", "第二篇草稿"}) {
            phone.command("tap bbs_send_post_iv");
            phone.waitFor(1);
            phone.command("type bbs_send_post_et " + title);
            phone.command("type bbs_edit_text 先写一半");
            phone.command("tap bbs_send_post_title_left");
            phone.command("tap dialog_confirm");
            phone.waitFor(1);
        }
        assertEquals(2, state.drafts.size());
        phone.command("tap bbs_index_tabs_left_res");
        phone.waitFor(1);
        phone.command("tap filter_my_cgx");
        phone.waitFor(1.5);
        String drafts = phone.screen();
        // The draft saved later is listed first.
        assertTrue(drafts, drafts.indexOf("第二篇草稿") < drafts.indexOf("债权转让心得"));

        // A long press on item 0, which is the newer draft, asks before deleting it.
        assertTrue(phone.command("hold bbs_my_lv#0").contains("dialog_msg: 确定删除该条草稿吗?"));
        phone.command("tap dialog_confirm");
        phone.waitFor(1.5);
        assertEquals(1, state.drafts.size());
        assertFalse(phone.screen().contains("第二篇草稿"));

        phone.command("tap bbs_my_lv#0");
        assertEquals(BBSSendPostActivity.class, phone.top().getClass());
        String edit = phone.screen();
        // The draft's title, text and section name are put back on the publish screen.
        assertTrue(edit, edit.contains("bbs_send_post_et: 债权转让心得") && edit.contains("bbs_edit_text: 先写一半")
                && edit.contains("bbs_send_post_select_tv: 理财交流"));
        phone.command("type bbs_edit_text 写完了");
        phone.command("tap bbs_send_post_title_right");
        phone.waitFor(1.5);
        // published from the draft: the draft is gone, the post is in my posts
        assertEquals(0, state.drafts.size());
        assertEquals("债权转让心得", state.posts.get(state.posts.size() - 1).title);
    }

    @Test
    public void repliesToMeAreMarkedReadOnExpandAndAllAtOnce() throws Exception {
        // Index 0 holds the seeded notice; `second` is added after it for 1001 with reply 60002.
        StubState.Notice seeded = state.forumNotices.get(0);
        StubState.Notice second = new StubState.Notice();
        second.id = "80002";
        second.userId = "1001";
        second.postId = "50003";
        second.reply = state.findComment("60002");
        state.forumNotices.add(second);
        openMySpace();
        phone.command("tap bbs_index_home_wdxx");
        phone.waitFor(1.5);
        String messages = phone.screen();
        assertTrue(messages, messages.contains("my_message_foot_tv_title: 定存通和月月盈怎么选")
                && messages.contains("my_message_foot_tv_title: 分享我的债权转让经验") && messages.contains("未读"));
        // newest first: the comment on my post, then the reply to my comment
        phone.command("tap bbs_my_message_lv#1");
        phone.waitFor(1);
        assertTrue(seeded.read);
        assertFalse(second.read);
        assertTrue(phone.screen().contains("bbs_my_message_item_content: 不客气，有问题随时交流。"));
        // This button marks every notice read at once, and the unread labels go away.
        phone.command("tap bbs_index_home_filter_tv");
        phone.waitFor(1);
        assertTrue(second.read);
        assertFalse(phone.screen().contains("未读"));
    }

    @Test
    public void markAllReadIsNotSentForAnEmptyList() throws Exception {
        // The list is empty when the messages page loads.
        state.forumNotices.clear();
        openMySpace();
        phone.command("tap bbs_index_home_wdxx");
        phone.waitFor(1);
        StubState.Notice later = new StubState.Notice();
        later.id = "80003";
        later.userId = "1001";
        later.postId = "50003";
        later.reply = state.findComment("60002");
        // The notice is added only to `state`, after the load; the app decides from the list it
        // holds that there is nothing to mark, so this notice stays unread.
        state.forumNotices.add(later);
        phone.command("tap bbs_index_home_filter_tv");
        phone.waitFor(1);
        assertFalse(later.read);
    }
}
