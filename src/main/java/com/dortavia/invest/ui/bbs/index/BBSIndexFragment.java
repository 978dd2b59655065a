/*
 * Shows forum sections as a scrollable row of radio-button tabs over a ViewPager, with one
 * BBSIndexSectionsFragment per section and three sort filters above the posts. initData resets the
 * shared section list and requests sections from InvestApi; on success the list is refilled in
 * place, the pager adapter is notified and the tabs are rebuilt. A tab check, from a tap or from a
 * swipe through onPageSelected, slides and resizes the indicator, scrolls the tab strip, moves the
 * pager and pushes the current filter to that page's fragment through mPageReferenceMap. Filter
 * taps store the chosen PostSortType and apply it the same way, and the post button checks
 * moderator rights before opening the composer, whose result refreshes the current page.
 */
package com.dortavia.invest.ui.bbs.index;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.beans.bbs.IsBmItem;
import com.dortavia.invest.beans.bbs.SectionsItem;
import com.dortavia.invest.beans.bbs.SectionsList;
import com.dortavia.invest.enums.PostSortType;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.bbs.commponent.SyncHorizontalScrollView;
import com.dortavia.invest.ui.bbs.mine.BBSMyIndexHomeActivity;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子
 */

@SuppressLint("ValidFragment")
public class BBSIndexFragment extends BaseFragment {
    //上下文
    Context mContext;
    //版块列表
    public static List<SectionsItem> sectionsList;
    //导航下划线动画左边距
    private int currentIndicatorLeft = 0;
    //导航标签布局加载器
    private LayoutInflater mInflater;
    //当前fragment
    private Fragment childFragment;
    //pager适配器
    private TabFragmentPagerAdapter mAdapter;
    // 版块
    @Bind(R.id.rg_nav_content)
    RadioGroup rgNavContent; // 此对象用为页签
    // 版块下标
    @Bind(R.id.iv_nav_indicator)
    ImageView ivNavIndicator; //页签下面的游标
    //左右箭头，在tab数超过一屏时显示
    @Bind(R.id.rl_nav)
    RelativeLayout rlNav;
    //左右箭头，在tab数超过一屏时显示
    @Bind(R.id.iv_nav_left)
    ImageView ivNavLeft;
    //左右箭头，在tab数超过一屏时显示
    @Bind(R.id.iv_nav_right)
    ImageView ivNavRight;
    @Bind(R.id.rl_tab)
    RelativeLayout rlTab;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Scroll container of the tab strip; onCheckedChanged scrolls it and initWidget passes it the
     * arrow views and the screen width.
     */
    @Bind(R.id.mHsv)
    SyncHorizontalScrollView mHsv;
    //帖子过滤条件
    @Bind(R.id.filter_new_post)
    TextView filter_new_post;
    @Bind(R.id.filter_latest_comment)
    TextView filter_latest_comment;
    @Bind(R.id.filter_essence)
    TextView filter_essence;
    // 加载提示
    private LoadingAnim loadingDialog;
    /**
     * Maps a page position to the fragment last created for it by TabFragmentPagerAdapter.getItem;
     * it is read to forward filter changes and refresh requests, and a missing entry just skips
     * the forward.
     */
    private Map<Integer, BBSFilterListener> mPageReferenceMap;
    ViewInject viewInject = ViewInject.create();
    /**
     * Request codes checked in onActivityResult: SEARCH_HISTORY (0) for a result carrying
     * searchName, FROM_INDEX (16) for the post composer started by bbs_send_post_ivClick.
     */
    private static final int SEARCH_HISTORY = 0;
    private final int FROM_INDEX = 16;
    /**
     * Initial indicator width, one fifth of the screen width in pixels, e.g. 1080 / 5 = 216; the
     * checked tab's width replaces it on the first tab change.
     */
    private int indicatorWidth;
    /**
     * Set from the searchName extra of a cancelled SEARCH_HISTORY result.
     */
    String searchName;
    /**
     * Id sent with the section and moderator requests; it is assigned only while a user is cached,
     * so it is null before any login and otherwise keeps its last value.
     */
    private String userId = null;
    //帖子过滤条件
    private PostSortType mCurrentBBSFilterType = PostSortType.NEW_POST;

    /**
     * 初始化导航标签
     */
    private void initNavigationHSV() {
        // Old tabs are removed first so a rebuild after new sections arrive does not append a
        // second set; a null or empty list leaves the strip empty.
        rgNavContent.removeAllViews();
        if (sectionsList == null || sectionsList.size() < 1)
            return;
        for (int i = 0; i < sectionsList.size(); i++) {
            RadioButton rb = (RadioButton) mInflater.inflate(
                    R.layout.bbs_nav_radiogroup_item, null);
            // Each button's id is its index, which onCheckedChanged relies on: checkedId doubles
            // as the child index and the pager position.
            rb.setId(i);
            rb.setText(sectionsList.get(i).getSectionName());
            rb.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            rb.setPadding(20, 0, 20, 0);
            rgNavContent.addView(rb);
        }
    }

    private void setFilterUi(PostSortType mCurrentBBSFilterType) {

        // Only the three listed types recolor the labels; any other value falls through and leaves
        // the colors as they were.
        switch (mCurrentBBSFilterType){
            case NEW_POST:
                newPost();
                break;
            case LATEST_COMMENT:
                latestComment();
                break;
            case ESSENCE:
                essence();
                break;
        }

    }

    /**
     * Gives the sort type last chosen; it starts as NEW_POST and changes only through the three
     * filter handlers.
     */
    public PostSortType getCurrentBBSFilterType() {
        return mCurrentBBSFilterType;
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        // 获取position
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Checks the matching tab so a swipe updates the indicator and filter the same way
                // a tap does; the check handler's setCurrentItem then targets the page already
                // showing. The size check skips positions that have no tab.
                if (rgNavContent != null
                        && rgNavContent.getChildCount() > position) {
                    ((RadioButton) rgNavContent.getChildAt(position))
                            .performClick();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //点击导航动画过滤
        rgNavContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rgNavContent.getChildAt(checkedId) != null) {
                    // The indicator slides from where the last change left it
                    // (currentIndicatorLeft) to the new tab's left edge over 100 ms; fillAfter
                    // keeps it drawn at the end point, since only its width, not its layout
                    // position, is changed.
                    TranslateAnimation animation = new TranslateAnimation(
                            currentIndicatorLeft,
                            ((RadioButton) rgNavContent.getChildAt(checkedId))
                                    .getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    animation.setFillAfter(true);
                    ivNavIndicator.startAnimation(animation);
                    mViewPager.setCurrentItem(checkedId);
                    // After the slide starts, the indicator takes the checked tab's width, so tabs
                    // with text of different lengths get a matching underline.
                    ViewGroup.LayoutParams lp = ivNavIndicator.getLayoutParams();
                    lp.width = (((RadioButton) rgNavContent.getChildAt(checkedId))
                            .getWidth());
                    ivNavIndicator.setLayoutParams(lp);
                    // Stored now so the next animation starts from this tab.
                    currentIndicatorLeft = ((RadioButton) rgNavContent
                            .getChildAt(checkedId)).getLeft();
                    // For tabs past the second, the strip scrolls so the checked tab sits where
                    // the third tab starts; e.g. with tab lefts 0, 120, 240, 360, checking tab 3
                    // scrolls to 360 - 240 = 120, while tabs 0 and 1 scroll to 0.
                    mHsv
                            .smoothScrollTo(
                                    checkedId > 1 ? ((RadioButton) rgNavContent
                                            .getChildAt(checkedId)).getLeft()
                                            - ((RadioButton) rgNavContent
                                            .getChildAt(2)).getLeft()
                                            : 0, 0);

                    // The stored filter is reapplied to the newly shown page because each page
                    // fragment sorts on its own; if that page's fragment is not in the map,
                    // nothing is sent and the labels keep their colors.
                    BBSFilterListener mCurrentFragment = mPageReferenceMap.get(
                            mViewPager.getCurrentItem());
                    if (mCurrentFragment != null){
                        mCurrentFragment.onFilter(mCurrentBBSFilterType);
                        setFilterUi(mCurrentBBSFilterType);
                    }
                }
            }
        });
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbs_index_tabs, container, false);
    }

    @Override
    protected void initData() {
        // mContext is the host activity; getBBSSections and bbs_send_post_ivClick cast it to
        // BaseActivity to show the loading dialog, so the host has to be one.
        mContext = getActivity();
        mPageReferenceMap = new HashMap<Integer, BBSFilterListener>();
        // The shared static list is replaced with a fresh empty one before the request, dropping
        // sections left by an earlier instance.
        sectionsList = new ArrayList<SectionsItem>();
        // Its success callback calls mAdapter, which initWidget creates, so that adapter has to
        // exist before the response is delivered.
        getBBSSections();
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        indicatorWidth = outMetrics.widthPixels / 5;
        ViewGroup.LayoutParams lp = ivNavIndicator.getLayoutParams();
        lp.width = indicatorWidth;//游标宽度
        ivNavIndicator.setLayoutParams(lp);
        // Hands the arrow layout, both arrows, the activity and the screen width to the tab scroll
        // view.
        mHsv.setSomeParam(rlNav, ivNavLeft, ivNavRight, getActivity(), outMetrics.widthPixels);

        mInflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        //动态初始化导航标签
        initNavigationHSV();
        // The adapter keeps this list object, so later in-place updates to sectionsList reach it
        // without building a new adapter.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(),
                sectionsList);
        mViewPager.setAdapter(mAdapter);
        //设置监听
        setListener();
    }

    /**
     * 获取论坛版块
     */
    public void getBBSSections() {
        // A dialog left from an earlier request is closed first so loadingDialog tracks just the
        // newest one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject
                .showLoading((BaseActivity) mContext);
        if (fileCacheData.getUser() != null)
            userId = fileCacheData.getUser().getId();
        InvestApi
                .getSections(userId, new ApiCallback<SectionsList>() {

                    @Override
                    public void onSuccess(SectionsList sectionsList) {
                        // Results are dropped once the fragment is destroyed, and also when a
                        // dialog exists but is no longer showing.
                        if (currentState != FragmentState.DESTROY) {
                            if (loadingDialog != null
                                    && !loadingDialog.isShowing())
                                return;
                            // The list is cleared and refilled rather than reassigned, keeping the
                            // adapter's reference in step; the tabs are rebuilt after the adapter
                            // is notified.
                            BBSIndexFragment.sectionsList.clear();
                            BBSIndexFragment.sectionsList.addAll(sectionsList.getDatas());
                            mAdapter.notifyDataSetChanged();
                            initNavigationHSV();
                        }
                    }

                    @Override
                    public void onError(ExceptionMapper.ApiException error) {
                        if (currentState != FragmentState.DESTROY) {
                            if (loadingDialog != null
                                    && !loadingDialog.isShowing())
                                return;
                            MessageHelper
                                    .showApiError(mContext, error);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either outcome and closes the dialog unless the fragment is
                        // already destroyed.
                        if (currentState != FragmentState.DESTROY && loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                });
    }

    public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the list passed in, not a copy, so it follows the outer static list only while
         * that object is not replaced.
         */
        List<SectionsItem> sectionsList;

        public TabFragmentPagerAdapter(FragmentManager fm, List<SectionsItem> sectionsList) {
            super(fm);
            this.sectionsList = sectionsList;
        }

        @Override
        public int getCount() {
            return sectionsList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new page with its section serialized under "section" and records
            // it in mPageReferenceMap, replacing any older fragment for that position;
            // FragmentStatePagerAdapter calls this whenever a page has to be created, including
            // after an earlier one was destroyed.
            BBSIndexSectionsFragment fragment = new BBSIndexSectionsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("section", sectionsList.get(position));
            fragment.setArguments(bundle);
            mPageReferenceMap.put(position, fragment);
            return fragment;// 返回fragment
        }
    }


    @OnClick(R.id.bbs_send_post_iv)
    void bbs_send_post_ivClick() {
        // A guest is sent to login; otherwise the current page needs a section before moderator
        // rights are asked for it.
        if (fileCacheData.getUser() == null) {
            viewInject.login();
        } else {
            final int currentPosition = mViewPager.getCurrentItem();
            if (sectionsList != null && sectionsList.size() > currentPosition) {
                final SectionsItem sectionsItem = sectionsList.get(currentPosition);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                loadingDialog = viewInject.showLoading((BaseActivity) mContext);
                if (fileCacheData.getUser() != null)
                    userId = fileCacheData.getUser().getId();
                InvestApi.isBm(userId, sectionsItem.getSectionId(), new ApiCallback<IsBmItem>() {

                    @Override
                    public void onSuccess(IsBmItem bean) {
                        if (currentState != FragmentState.DESTROY) {
                            if (loadingDialog != null && !loadingDialog.isShowing())
                                return;
                            // Only a section moderator may post: the section is read again from
                            // the pager's current position, which may have changed while the
                            // request ran, and the composer starts with FROM_INDEX so
                            // onActivityResult refreshes the page afterwards.
                            if (bean.isBM()) {
                                int currentPosition = mViewPager.getCurrentItem();
                                SectionsItem sectionsItem = sectionsList.get(currentPosition);
                                Intent intent = new Intent(mContext, BBSSendPostActivity.class);
                                intent.putExtra("section", sectionsItem);
                                startActivityForResult(intent, FROM_INDEX);
                            } else {
                                MessageHelper.showMessage(mContext, "您不是本版块版主，没有权限在本版块发帖！");
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionMapper.ApiException error) {
                        if (currentState != FragmentState.DESTROY) {
                            if (loadingDialog != null && !loadingDialog.isShowing())
                                return;
                            MessageHelper.showApiError(mContext, error);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (currentState != FragmentState.DESTROY && loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                });

            }
        }
    }

    @SuppressLint("NewApi")
    @OnClick(R.id.bbs_index_tabs_left_res)
    void left_resClick() {
        // The user's own forum home needs a login; a guest is routed to the login flow instead.
        if (fileCacheData.getUser() == null) {
            viewInject.login();
        } else {
            Intent intent = new Intent(mContext, BBSMyIndexHomeActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.bbs_index_tabs_right_res)
    void right_resClick() {
       // Opens search with the bbs_index string as its searchName extra.
       Intent intent = new Intent();
       intent.setClass(mContext, SearchHistoryActivity.class);
       intent.putExtra("searchName",getResources().getString(R.string.bbs_index));
       startActivity(intent);
    }

    @OnClick(R.id.filter_new_post)
    void getNewPost(View view) {
        // The type is stored first, so even with no page fragment the choice is applied on the
        // next tab change. With a page fragment it re-sorts and the labels recolor; with no
        // sections at all, sections are fetched again and the labels recolor; if sections exist
        // but the page's fragment is missing, the labels stay unchanged.
        mCurrentBBSFilterType = PostSortType.NEW_POST;
        BBSFilterListener mCurrentFragment = mPageReferenceMap.get(mViewPager.getCurrentItem());
        if (mCurrentFragment != null) {
            mCurrentFragment.onFilter(mCurrentBBSFilterType);
            setFilterUi(mCurrentBBSFilterType);
        } else if(sectionsList == null || sectionsList.size()==0){
            getBBSSections();
            setFilterUi(mCurrentBBSFilterType);
        }
    }

    @OnClick(R.id.filter_latest_comment)
    void getLatestComment(View view) {
        // Same flow as getNewPost, with LATEST_COMMENT.
        mCurrentBBSFilterType = PostSortType.LATEST_COMMENT;
        BBSFilterListener mCurrentFragment = mPageReferenceMap.get(mViewPager.getCurrentItem());
        if (mCurrentFragment != null) {
            mCurrentFragment.onFilter(mCurrentBBSFilterType);
            setFilterUi(mCurrentBBSFilterType);
        } else if(sectionsList == null || sectionsList.size()==0){
            getBBSSections();
            setFilterUi(mCurrentBBSFilterType);
        }
    }

    @OnClick(R.id.filter_essence)
    void getEssence(View view) {
        // Same flow as getNewPost, with ESSENCE.
        mCurrentBBSFilterType = PostSortType.ESSENCE;
        BBSFilterListener mCurrentFragment = mPageReferenceMap.get(mViewPager.getCurrentItem());
        if (mCurrentFragment != null) {
            mCurrentFragment.onFilter(mCurrentBBSFilterType);
            setFilterUi(mCurrentBBSFilterType);
        } else if(sectionsList == null || sectionsList.size()==0){
            getBBSSections();
            setFilterUi(mCurrentBBSFilterType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // SEARCH_HISTORY reads the searchName extra only from a cancelled result; FROM_INDEX asks
        // the current page's fragment to reload so a new post shows, and does nothing if that
        // fragment is not in the map.
        switch (requestCode) {
            case SEARCH_HISTORY:
                if (resultCode == Activity.RESULT_CANCELED) {
                    Bundle bd = intent.getExtras();
                    searchName = bd.getString("searchName");
                }
                break;
            case FROM_INDEX:
                //发帖后刷新当前页帖子
                BBSFilterListener mCurrentFragment = mPageReferenceMap.get(
                        mViewPager.getCurrentItem());
                if (mCurrentFragment != null)
                    mCurrentFragment.onRefresh();
                break;
        }
    }

    public void newPost() {
        // The chosen filter label gets the advertisement color and the other two get font_qian;
        // latestComment and essence follow the same pattern.
        filter_new_post.setTextColor(getResources().getColor(R.color.advertisement));
        filter_latest_comment.setTextColor(getResources().getColor(R.color.font_qian));
        filter_essence.setTextColor(getResources().getColor(R.color.font_qian));
    }

    public void latestComment() {
        filter_new_post.setTextColor(getResources().getColor(R.color.font_qian));
        filter_latest_comment.setTextColor(getResources().getColor(R.color.advertisement));
        filter_essence.setTextColor(getResources().getColor(R.color.font_qian));
    }

    public void essence() {
        filter_new_post.setTextColor(getResources().getColor(R.color.font_qian));
        filter_latest_comment.setTextColor(getResources().getColor(R.color.font_qian));
        filter_essence.setTextColor(getResources().getColor(R.color.advertisement));
    }
}
