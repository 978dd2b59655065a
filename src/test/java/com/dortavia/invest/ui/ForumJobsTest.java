/*
 * Runs the forum tab as user 1001 through `phone` commands, checking both the screens and the
 * posts, comments, drafts, notices and uploads in `state`. `openForum` swipes the section pager to
 * a 0-based section, and `openPost50003` opens the first post of section 1. Bridge calls from a
 * post's web page are made with `js` commands. Search history lives in `SearchHistoryStoreImpl`
 * rather than in `state`, so the tests that use it clear it before and after. `Gallery` is
 * registered as the media store so that the image picker can return a real JPEG file.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dortavia.invest.preferences.SearchHistoryStoreImpl;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.bbs.index.BBSCommentDetailActivity;
import com.dortavia.invest.ui.bbs.index.BBSPostDetailActivity;
import com.dortavia.invest.ui.bbs.index.BBSSendPostActivity;
import com.dortavia.invest.ui.bbs.index.SearchHistoryActivity;
import com.dortavia.invest.ui.bbs.reply.BBSReplyActivity;
import com.dortavia.invest.ui.index.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

/** The forum jobs: sections and posts, reading, commenting, comment threads, search, publishing and drafts. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest extends PhoneScreens {

    @Before
    public void setUp() {
        prefs.setUser(cached(state.findUser("1001")));
    }

    /** From the launcher to the forum tab, on the page of the given section (0-based). */
    private String openForum(int section) throws Exception {
        toMain();
        phone.command("tap btn_channel3");
        phone.waitFor(1.5);
        // One swipe per section moves the pager one page to the right, and each swipe gets 1.5 s
        // to load.
        for (int i = 0; i < section; i++) {
            phone.command("swipe mViewPager 90%,50% 60%,50% 10%,50%");
            phone.waitFor(1.5);
        }
        return phone.screen();
    }

    private void openPost50003() throws Exception {
        openForum(1);
        phone.command("tap bbs_index_lv#0");
        phone.waitFor(1.5);
        assertEquals(BBSPostDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void sectionsShowTheirPostsAndTheFilterRequeries() throws Exception {
        String first = openForum(0);
        assertTrue(first, first.contains("官方公告") && first.contains("平台存管上线公告") && !first.contains("分享我的债权转让经验"));
        phone.command("swipe mViewPager 90%,50% 60%,50% 10%,50%");
        phone.waitFor(1.5);
        String second = phone.screen();
        // The pager shows three sections, and section 1 lists the post that section 0 does not.
        assertTrue(second, second.contains("mViewPager: [page 2 of 3]") && second.contains("分享我的债权转让经验"));
        phone.command("tap filter_essence");
        phone.waitFor(1);
        String essence = phone.screen();
        assertTrue(essence, essence.contains("定存通和月月盈怎么选") && !essence.contains("分享我的债权转让经验"));
    }

    @Test
    public void readingAPostCountsTheViewAndPagesTheComments() throws Exception {
        StubState.Post post = state.findPost("50003");
        int views = post.viewCount;
        openForum(1);
        phone.command("tap bbs_index_lv#0");
        phone.waitFor(1.5);
        assertEquals(BBSPostDetailActivity.class, phone.top().getClass());
        // Opening the post counts one view and records 1001 as a reader.
        assertEquals(views + 1, post.viewCount);
        assertTrue(post.readers.contains("1001"));
        String detail = phone.screen();
        // The page label counts from 1 while the comment request's `pageIndex` counts from 0.
        assertTrue(detail, detail.contains("select_page: 1/1 页") && detail.contains("ForumComment.aspx?postId=50003&userId=1001&pageIndex=0"));
        // the page's favourite button reports to the app through the bridge
        final boolean[] told = new boolean[1];
        Object listener = new Object() {
            @com.squareup.otto.Subscribe
            public void on(com.dortavia.invest.events.bbs.AddFavoriteSuccessEvent e) {
                told[0] = true;
            }
        };
        // The listener is removed in `finally`, so a failed assertion does not leave it registered
        // on the shared bus.
        com.dortavia.invest.BusProvider.getInstance().register(listener);
        try {
            phone.command("js getEnshrine");
            assertTrue(told[0]);
        } finally {
            com.dortavia.invest.BusProvider.getInstance().unregister(listener);
        }
    }

    @Test
    public void commentOnAPostIsRefusedEmptyThenStoredAndTheCommentsReload() throws Exception {
        StubState.Post post = state.findPost("50003");
        int comments = post.comments.size();
        openPost50003();
        phone.command("tap send_comment");
        assertEquals(BBSReplyActivity.class, phone.top().getClass());
        // An empty reply is refused with a toast and the screen stays open.
        assertTrue(phone.command("tap bbs_reply_title_right").contains("toast: 输入回复内容不能为空！"));
        phone.command("type bbs_reply_et 月月盈我也在投");
        phone.command("tap bbs_reply_title_right");
        phone.waitFor(1.5);
        assertEquals(BBSPostDetailActivity.class, phone.top().getClass());
        assertEquals(comments + 1, post.comments.size());
        assertEquals("月月盈我也在投", post.comments.get(comments).text);
        // Takes the new comment back out, so the post returns to its seeded comment count.
        post.comments.remove(comments);
    }

    @Test
    public void aCommentThreadIsLikedUnlikedAndRepliedTo() throws Exception {
        StubState.Comment comment = state.findComment("60001");
        openPost50003();
        // The page's bridge call passes the comment as JSON, and the detail screen is opened from
        // that data; the author's id in it is 1003.
        phone.command("js getInDetail {\"CommentId\":\"60001\",\"CommentTime\":\"2026-12-16 00:00:00\","
                + "\"CommentFrom\":{\"UserId\":\"1003\",\"UserName\":\"luntan01\",\"Level\":1},\"Replys\":[],\"ThumbUp\":0,\"ThumbStatus\":99}");
        assertEquals(BBSCommentDetailActivity.class, phone.top().getClass());
        // The first tap adds 1001's thumb-up and the count goes to 1; the second tap takes it
        // away.
        phone.command("tap bbs_favorite_group");
        phone.waitFor(1);
        assertTrue(comment.thumbUps.contains("1001"));
        assertTrue(phone.screen().contains("bbs_comment_thumb_count: 1"));
        phone.command("tap bbs_favorite_group");
        phone.waitFor(1);
        assertFalse(comment.thumbUps.contains("1001"));

        phone.command("tap send_comment");
        assertTrue(phone.command("tap bbs_input_pop_send").contains("toast: 输入回复内容不能为空！"));
        phone.command("type edit_text 谢谢解答");
        phone.command("tap bbs_input_pop_send");
        phone.waitFor(1.5);
        String thread = phone.screen();
        assertTrue(thread, thread.contains("bbs_reply_text: 谢谢解答") && thread.contains("全部回复(1条)"));
        assertEquals("谢谢解答", comment.replies.get(0).text);
        // the comment's author is told of the reply
        assertEquals("1003", state.forumNotices.get(state.forumNotices.size() - 1).userId);
    }

    @Test
    public void searchFindsPostsByKeywordAndKeepsTheKeyword() throws Exception {
        new SearchHistoryStoreImpl().clearHistoryByUserId("1001");
        try {
            openForum(0);
            phone.command("tap bbs_index_tabs_right_res");
            assertEquals(SearchHistoryActivity.class, phone.top().getClass());
            EditText field = (EditText) phone.find("search_history_et");
            // Sends the keyboard's search action with the field empty, which only shows a toast.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(phone.screen().contains("toast: 请输入搜索内容"));
            phone.command("type search_history_et 月月盈");
            phone.command("tap search_history_tv_qx");
            phone.waitFor(1.5);
            String found = phone.screen();
            assertTrue(found, found.contains("定存通和月月盈怎么选") && !found.contains("分享我的债权转让经验"));
            // The keyword searched for is now item 0 of 1001's history.
            assertEquals("月月盈", new SearchHistoryStoreImpl().getHistoryByUserId("1001").get(0).getItem());
            phone.command("tap bbs_search_content_lv#0");
            phone.waitFor(1.5);
            assertEquals(BBSPostDetailActivity.class, phone.top().getClass());
        } finally {
            new SearchHistoryStoreImpl().clearHistoryByUserId("1001");
        }
    }

    @Test
    public void searchHistoryShowsTheLatestEightNewestFirst() throws Exception {
        SearchHistoryStoreImpl store = new SearchHistoryStoreImpl();
        store.clearHistoryByUserId("1001");
        try {
            // Nine different words for 1001, then 词3 once more, and one entry for user 1002.
            for (int i = 1; i <= 9; i++) {
                store.addHistory("词" + i, "1001");
            }
            store.addHistory("词3", "1001");
            store.addHistory("别人的", "1002");
            openForum(0);
            phone.command("tap bbs_index_tabs_right_res");
            ListView history = (ListView) phone.find("bbs_search_history_lv");
            // The list's adapter wraps header and footer views, so the test counts the inner
            // adapter to get data rows only.
            android.widget.ListAdapter shown = ((android.widget.HeaderViewListAdapter) history.getAdapter()).getWrappedAdapter();
            // Eight rows, from 词9 down to 词2: 词1 is left out, the second 词3 is neither a new row
            // nor moved to the top, and 1002's entry is not shown.
            assertEquals(8, shown.getCount());
            assertEquals("词9", ((com.dortavia.invest.beans.bbs.SearchHistoryItem) shown.getItem(0)).getSearchHistoryName());
            assertEquals("词2", ((com.dortavia.invest.beans.bbs.SearchHistoryItem) shown.getItem(7)).getSearchHistoryName());
            phone.command("tap bbs_search_history_iv_colse");
        } finally {
            store.clearHistoryByUserId("1001");
            store.clearHistoryByUserId("1002");
        }
    }

    /** The gallery of the phone: one picture, as the media store lists it. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is registered; holds the absolute path of the JPEG
         * written to disk.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aModeratorPublishesAPostWithAGalleryImageAndItShowsInItsSection() throws Exception {
        // A real 64×48 JPEG on disk, so the publish screen has bytes to read and upload for the
        // picked image.
        java.io.File picture = java.io.File.createTempFile("IMG_0001", ".jpg");
        FileOutputStream file = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        file.close();
        Gallery.picture = picture.getAbsolutePath();
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());

        openForum(1);
        phone.command("tap bbs_send_post_iv");
        phone.waitFor(1);
        Activity send = phone.top();
        assertEquals(BBSSendPostActivity.class, send.getClass());
        assertTrue(phone.command("tap bbs_send_post_title_right").contains("toast: 请输入帖子标题!"));
        phone.command("type bbs_send_post_et 月月盈回款实录");
        phone.command("type bbs_edit_text 这个月的回款都按时到账了。");
        phone.command("tap bbs_add_view_iv");
        // The popup item is tapped directly instead of through `command`.
        phone.tap("item_popupwindows_Photo");
        // the gallery answers with the picture chosen
        ShadowActivity.IntentForResult pick = shadowOf(send).peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        phone.command("type bbs_edit_desc 回款截图");
        phone.command("tap bbs_send_post_title_right");
        phone.waitFor(2);
        assertEquals(MainActivity.class, phone.top().getClass());
        StubState.Post post = state.posts.get(state.posts.size() - 1);
        assertEquals("月月盈回款实录", post.title);
        // The post goes to section "2", which is section 1 in `openForum`'s 0-based count.
        assertEquals("2", post.sectionId);
        assertTrue(post.includePic);
        assertEquals("回款截图", post.blocks.get(0).images.get(0).description);
        // The first stored upload is not empty, so the image's bytes were sent.
        assertTrue(state.uploads.values().iterator().next().length > 0);
        assertTrue(phone.screen().contains("bbs_index_item_postTitle: 月月盈回款实录"));
    }

    @Test
    public void onlyModeratorsMayPublishInASection() throws Exception {
        openForum(0);
        String refused = phone.command("tap bbs_send_post_iv");
        phone.waitFor(1);
        refused += phone.screen();
        // User 1001 does not moderate section 0, so the publish button there gives only a toast.
        assertTrue(refused, refused.contains("toast: 您不是本版块版主，没有权限在本版块发帖！"));
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void backOffersADraftWhichNeedsASectionAndIsSaved() throws Exception {
        openForum(1);
        phone.command("tap bbs_send_post_iv");
        phone.waitFor(1);
        phone.command("type bbs_send_post_et 债权转让心得");
        // Going back with unsaved text offers to keep it as a draft.
        assertTrue(phone.command("tap bbs_send_post_title_left").contains("dialog_msg: 保存到草稿箱吗?"));
        phone.command("tap dialog_confirm");
        phone.waitFor(1.5);
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(1, state.drafts.size());
        assertEquals("债权转让心得", state.drafts.get(0).title);
        // The draft keeps the section it was started in, with id "2".
        assertEquals("2", state.drafts.get(0).sectionId);

        // a section the user does not moderate leaves no section chosen: saving is refused
        phone.command("tap bbs_send_post_iv");
        phone.waitFor(1);
        phone.command("type bbs_send_post_et 第二篇");
        phone.command("tap bbs_send_post_select_tv");
        phone.command("tap pop_confirm");
        phone.waitFor(1);
        phone.command("tap bbs_send_post_title_left");
        // Saving with no section is refused, and no second draft is added.
        assertTrue(phone.command("tap dialog_confirm").contains("toast: 请选择版块再保存！"));
        assertEquals(1, state.drafts.size());
    }
}
