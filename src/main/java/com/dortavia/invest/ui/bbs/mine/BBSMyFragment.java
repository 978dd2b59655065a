/*
 * Hosts the user's four personal forum lists (posts, comments, favorites, drafts) in a ViewPager
 * under four tab labels. A tab click or a swipe ends in one of four highlight methods. Each one
 * colors the chosen label and tells the registered BBSMyFragmentChangeListener which list type is
 * showing. The pager adapter records each page it creates or restores in mPageReferenceMap, so
 * updateKeywords can hand search keywords to the page on screen. setFragmentChangeListener must be
 * called before any tab is chosen, because the highlight methods use the listener without a null
 * check.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.SearchHistoryItem;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.ui.core.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BBSMyFragment extends BaseFragment implements BBSMyFragmentInterface {

    @Bind(R.id.filter_my_wdtz)
    TextView filter_my_wdtz;

    @Bind(R.id.filter_my_wdhf)
    TextView filter_my_wdhf;

    @Bind(R.id.filter_my_wdsc)
    TextView filter_my_wdsc;

    @Bind(R.id.filter_my_cgx)
    TextView filter_my_cgx;

    @Bind(R.id.mViewPager)
    ViewPager mViewPager;

    BaseAdapter adapter;
    Context mContext;

    List<String> tab = null;
    LinkedList<SearchHistoryItem> searchHistoryList = null;

    /**
     * Maps a page index to its page fragment and fills in as pages are created or restored; a page
     * that has not been built yet has no entry.
     */
    private Map<Integer, BBSMySearchListener> mPageReferenceMap;

    private TabFragmentPagerAdapter mAdapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.bbs_my_fragment, container, false);
    }

    AppPreferences fileCacheData = AppPreferences.getInstance();
    /**
     * Keeps its initial value when no user is stored.
     */
    String userId = "0000";

    @Override
    protected void initData() {
        super.initData();


        if (fileCacheData.getUser() != null)
            userId = fileCacheData.getUser().getId();

        mPageReferenceMap  = new HashMap<>();

        searchHistoryList = new LinkedList<>();;

        tab = new ArrayList<>();

        tab.add(getResources().getString(R.string.bbs_my_tab_wdtz));
        tab.add(getResources().getString(R.string.bbs_my_tab_wdhf));
        tab.add(getResources().getString(R.string.bbs_my_tab_wdsc));
        tab.add(getResources().getString(R.string.bbs_my_tab_cgx));

        // Four titles give the adapter four pages, at indexes 0 to 3.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), tab);
        mViewPager.setAdapter(mAdapter);

        // Swipes reach the same highlight methods as label clicks through this listener.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // Indexes follow the tab order: 0 posts, 1 comments, 2 favorites, 3 drafts; any
                // other value does nothing.
                switch (position) {
                    case 0:
                        newPost();

                        break;
                    case 1:

                        latestComment();
                        break;

                    case 2:
                        essence();

                        break;

                    case 3:


                        cgXiang();
                        break;

                }

            }
        });

    }

    @OnClick(R.id.filter_my_wdtz)
    void getNewPost(View v) {
        // When the page actually changes, onPageSelected also calls newPost, so the listener may
        // receive MY_POST twice. If page 0 is already current, only this direct call runs, which
        // keeps the label and the listener in step.
        mViewPager.setCurrentItem(0);
        newPost();
    }

    @OnClick(R.id.filter_my_wdhf)
    void getLatestComment(View v) {
        mViewPager.setCurrentItem(1);
        latestComment();

    }

    @OnClick(R.id.filter_my_wdsc)
    void getEssence(View v) {
        mViewPager.setCurrentItem(2);
        essence();
    }

    @OnClick(R.id.filter_my_cgx)
    void getDraft(View v) {
        mViewPager.setCurrentItem(3);
        cgXiang();

    }



    /**
     * Each highlight method gives the chosen label the advertisement color and the other three
     * labels font_qian, then reports its type; this one marks filter_my_cgx and sends MY_DRAFT.
     */
    public void cgXiang() {
        filter_my_cgx.setTextColor(getResources().getColor(R.color.advertisement));
        filter_my_wdtz.setTextColor(getResources().getColor(R.color.font_qian));
        filter_my_wdhf.setTextColor(getResources().getColor(R.color.font_qian));
        filter_my_wdsc.setTextColor(getResources().getColor(R.color.font_qian));

        bbsMyFragmentChangeListener.switchFragmentType(BBSMyFragmentChangeListener.FragmentType.MY_DRAFT);
    }

    public void essence() {
        filter_my_wdtz.setTextColor(getResources().getColor(R.color.font_qian));
        filter_my_wdhf.setTextColor(getResources().getColor(R.color.font_qian));
        filter_my_wdsc.setTextColor(getResources().getColor(R.color.advertisement));
        filter_my_cgx.setTextColor(getResources().getColor(R.color.font_qian));

        bbsMyFragmentChangeListener.switchFragmentType(BBSMyFragmentChangeListener.FragmentType.MY_FAVORITE);

    }

    public void latestComment() {
        filter_my_wdtz.setTextColor(getResources().getColor(R.color.font_qian));
        filter_my_wdhf.setTextColor(getResources().getColor(R.color.advertisement));
        filter_my_wdsc.setTextColor(getResources().getColor(R.color.font_qian));
        filter_my_cgx.setTextColor(getResources().getColor(R.color.font_qian));

        bbsMyFragmentChangeListener.switchFragmentType(BBSMyFragmentChangeListener.FragmentType.MY_COMMENTS);

    }

    public void newPost() {
        filter_my_wdtz.setTextColor(getResources().getColor(R.color.advertisement));
        filter_my_wdhf.setTextColor(getResources().getColor(R.color.font_qian));
        filter_my_wdsc.setTextColor(getResources().getColor(R.color.font_qian));
        filter_my_cgx.setTextColor(getResources().getColor(R.color.font_qian));

        bbsMyFragmentChangeListener.switchFragmentType(BBSMyFragmentChangeListener.FragmentType.MY_POST);

    }

    /**
     * Set from outside through setFragmentChangeListener and null until then.
     */
    private BBSMyFragmentChangeListener bbsMyFragmentChangeListener;
    @Override
    public void setFragmentChangeListener(BBSMyFragmentChangeListener listener) {
        bbsMyFragmentChangeListener = listener;
    }


    public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

        List<String> tab;

        public TabFragmentPagerAdapter(FragmentManager fm, List<String> tab) {
            super(fm);
            this.tab = tab;

        }

        @Override
        public int getCount() {
            // The page count follows the title list, which holds four entries.
            return tab.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can bring a page back from saved state without calling
            // getItem, so recording the page here keeps the map filled after a restore.
            Object item = super.instantiateItem(container, position);
            // Every page must implement BBSMySearchListener, or this cast throws
            // ClassCastException.
            mPageReferenceMap.put(position, (BBSMySearchListener) item);
            return item;
        }

        @Override
        public Fragment getItem(int position) {

            BaseFragment fragment = null;

            switch (position) {
                case 0:
                    fragment = new BBSMyPostsFragment();
                    break;

                case 1:
                    fragment = new BBSMyCommentFragment();
                    break;

                case 2:
                    fragment = new BBSMyFavoriteFragment();
                    break;

                case 3:
                    fragment = new BBSMyDraftFragment();
                    break;
            }

            // The page is also recorded here at creation, and instantiateItem then records it
            // again under the same index.
            mPageReferenceMap.put(position, (BBSMySearchListener)fragment);

            return fragment;
        }

    }

    @Override
    public void updateKeywords(String keywords) {

        // Keywords go only to the page currently shown; if that page has no entry yet, they are
        // dropped.
        BBSMySearchListener bbsSearchResultFragment = mPageReferenceMap.get(mViewPager.getCurrentItem());

        if (bbsSearchResultFragment != null) {
            bbsSearchResultFragment.updata(keywords);
        }

    }

}
