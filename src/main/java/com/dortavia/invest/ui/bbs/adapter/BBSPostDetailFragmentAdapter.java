/*
 * Pages through the detail pages of one post, creating one fragment per page from the shared
 * PageData holder of page count, post id and user id. getCount reads the count from PageData on
 * each call, so changes made through its setters take effect on the next adapter refresh.
 */
package com.dortavia.invest.ui.bbs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.dortavia.invest.ui.bbs.index.BBSPostDetailItemFragment;

public class BBSPostDetailFragmentAdapter extends FragmentPagerAdapter {

    private View mCurrentView;


    private PageData pageData; //数据


    public BBSPostDetailFragmentAdapter(FragmentManager fm, PageData pageData) {
        super(fm);
        this.pageData = pageData;
    }

    @Override
    public int getCount() {
        return pageData.getCount();
    }

    /**
     * The user id's string hash fills the upper 32 bits and the position fills the lower bits. For
     * example, hash 5 and position 2 give 5·2^32 + 2. A null id is hashed as the text "null".
     */
    @Override
    public long getItemId(int position) {
        // Stable per page and distinct per fromUserId, so the poster-only toggle gets its own pages.
        return ((long) String.valueOf(pageData.getFromUserId()).hashCode() << 32) + position;
    }

    @Override
    public Fragment getItem(int position) {
        return BBSPostDetailItemFragment.getInstance(position, pageData.getPostId(), pageData.getFromUserId());
    }

    public static class PageData {

        private int count; //子页面数

        /**
         * Both ids default to empty strings, so fragments receive "" until the setters run.
         */
        private String postId = ""; //文章id
        private String fromUserId = ""; //文章关联用户id


        public int getCount() {
            return count;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getPostId() {
            return postId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }
    }


}
