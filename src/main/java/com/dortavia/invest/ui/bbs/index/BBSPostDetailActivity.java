/*
 * Shows a post's comments as pages in a vertical pager. Opening the screen, toggling the author
 * button and a sent reply all call refreshData, which asks PostRequestHandler for the post's
 * comments. The result arrives on the event bus in onGetCommentsSuccessEvent, which derives the
 * page count, builds a fresh BBSPostDetailFragmentAdapter and jumps to pageIndex. Page picks from
 * the popup wheel and swipes both go through updatePages, which keeps the current/total label and
 * currentIndex in step. Back is first offered to the visible page. Replying opens
 * BBSReplyActivity, or a login prompt when no user is stored.
 */
package com.dortavia.invest.ui.bbs.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.beans.bbs.CommentItem;
import com.dortavia.invest.beans.bbs.CommentList;
import com.dortavia.invest.events.bbs.GetCommentsFailureEvent;
import com.dortavia.invest.events.bbs.GetCommentsSuccessEvent;
import com.dortavia.invest.events.bbs.GetSendReplyFailureEvent;
import com.dortavia.invest.events.bbs.GetSendReplySuccessEvent;
import com.dortavia.invest.ui.bbs.adapter.BBSPostDetailFragmentAdapter;
import com.dortavia.invest.ui.bbs.commponent.wheelview.OnWheelChangedListener;
import com.dortavia.invest.ui.bbs.commponent.wheelview.WheelView;
import com.dortavia.invest.ui.bbs.commponent.wheelview.adapters.ArrayWheelAdapter;
import com.dortavia.invest.ui.bbs.reply.BBSReplyActivity;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.squareup.otto.Subscribe;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BBSPostDetailActivity extends BaseActivity {

    /**
     * The page fragment now shown is asked first, and the activity goes back only when its
     * updateGoBack returns false. With no adapter yet, or no page, the tap does nothing.
     */
    @SuppressLint("NewApi")
    @OnClick(R.id.left_res)
    void left_resClick() {
        if (verticalViewPager.getAdapter() != null) {
            goBackListener = (GoBackListener) ((BBSPostDetailFragmentAdapter) verticalViewPager.getAdapter()).getItem(verticalViewPager.getCurrentItem());
            if (goBackListener != null) {
                if (!goBackListener.updateGoBack())
                    backPressed();
            }
        }
    }

    @Bind(R.id.select_page)
    TextView selectPage;
    @Bind(R.id.bbs_louzhu)
    ImageView bbs_louzhu;
    /**
     * Request code for the reply screen; reply event types are also matched against it.
     */
    private final int SEND_REPLY = 1;

    private int pageIndex;
    /**
     * Sent with every comment request and copied into the page data. Non-null means the author
     * button is on.
     */
    private String fromUserId;
    CommentItem commentItem;
    float x;
    float y;

    @OnClick(R.id.bbs_louzhu)
    void bbs_louzhuClick() {
        // Turning the filter on copies fromUserId from the intent. If the intent has none, the
        // field stays null and the next tap takes this branch again. Either way, the comments are
        // requested again with the new value.
        if (fromUserId == null) {

            bbs_louzhu.setImageResource(R.drawable.bbs_louzhu_btn);
            if (getIntent() != null && getIntent().getStringExtra("fromUserId") != null) {
                fromUserId = getIntent().getStringExtra("fromUserId");
            }

        } else {
            bbs_louzhu.setImageResource(R.drawable.bbs_louzhu);
            fromUserId = null;
        }
        refreshData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only RESULT_OK from the reply screen triggers a reload, so a cancelled reply leaves
            // the pages as they are.
            case SEND_REPLY:
                if (resultCode == RESULT_OK) {
                    refreshData(true);
                }
                break;
        }
    }

    @Subscribe
    public void getSendReplySuccessEvent(GetSendReplySuccessEvent event) {
        switch (event.getType()) {
            case SEND_REPLY:
                refreshData(true);
                break;
        }
    }

    @Subscribe
    public void getSendReplyFailureEvent(GetSendReplyFailureEvent event) {
        switch (event.getType()) {
            case SEND_REPLY:
                // A toast appears only when the failure carries both a code and a message.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Xml绑定控件
     */
    @Bind(R.id.verticalviewpager)
    VerticalViewPager verticalViewPager;
    private BBSPostDetailFragmentAdapter adapter;
    private String postId;
    private final int PAGE_SIZE = 10;
    private CommentList commentList;
    private int currentIndex;
    private int totalPages;
    private BBSPostDetailFragmentAdapter.PageData pageData;
    private GoBackListener goBackListener;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes fullscreen and portrait leaves it; each case clears the opposite flag
        // first, so the two flags are never both set.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;

            default:
                break;
        }
    }

    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.75f;
    private Context context;

    @Override
    protected void setRootView() {
        setContentView(R.layout.bbs_post_detail_web);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        pageData = new BBSPostDetailFragmentAdapter.PageData();
        // Comments are requested only when the intent names a post. Without one, postId stays null
        // and no pages are built.
        if (getIntent() != null && getIntent().getStringExtra("postId") != null) {
            postId = getIntent().getStringExtra("postId");

            refreshData(true);
        }
        if (getIntent() != null) {
            // Page to open once the comments arrive; it defaults to the first page.
            pageIndex = getIntent().getIntExtra("pageIndex", 0);
        }

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (currentIndex > position) {
                }
                // A swipe updates the label the same way goToPage does.
                updatePages(position);

            }
        });
    }

    /**
     * The shared GET_COMMENTS constant is switched off before each call, and isEnabled travels as
     * the handler's last argument.
     */
    private void refreshData(boolean isEnabled) {
        ApiRequest apiRequest = ApiRequest.GET_COMMENTS;
        apiRequest.setEnabled(false);
        PostRequestHandler.create()
                .requestWithPostIds(apiRequest, postId, fromUserId, isEnabled);
    }

    /**
     * Full-screen popup with a wheel of page labels. It shows itself from the constructor, so
     * creating one is enough.
     */
    public class PopupWindows extends PopupWindow implements OnWheelChangedListener {
        private TextView confirm;
        private int currentPageIndex = 0;

        @SuppressWarnings("deprecation")
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.bbs_pop_select_page, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));
            setWidth(LayoutParams.FILL_PARENT);
            setHeight(LayoutParams.FILL_PARENT);
            // A background is set so that, with focus and outside touch on, a tap outside closes
            // the popup.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            final WheelView pages = (WheelView) view.findViewById(R.id.bbs_pages);
            // 取消按钮
            TextView ok = (TextView) view.findViewById(R.id.pop_cancel);

            confirm = (TextView) view.findViewById(R.id.pop_confirm);
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    dismiss();
                }
            });


            // Until the wheel moves, confirm goes to currentPageIndex, which stays 0, meaning the
            // first page.
            confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    goToPage(currentPageIndex);
                    dismiss();
                }
            });


            pages.setVisibleItems(7);
            pages.addChangingListener(this);


            // With no comments loaded yet, the wheel gets no adapter and shows nothing.
            if (commentList != null) {

                String[] allPages = generatePage(commentList.getCommentCount());

                pages.setViewAdapter(new ArrayWheelAdapter<String>(BBSPostDetailActivity.this, allPages));
                pages.setCurrentItem(0);



            }


        }

        /**
         * Each wheel move replaces confirm's listener with one bound to the new index, so confirm
         * goes to the last position picked.
         */
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {


            confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    goToPage(newValue);
                    dismiss();
                }
            });


        }
    }


    @OnClick(R.id.select_page)
    void selectPage(View view) {
        new PopupWindows(BBSPostDetailActivity.this, verticalViewPager);


    }

    @Subscribe
    public void onGetCommentsFailureEvent(GetCommentsFailureEvent event) {
        switch (event.getType()) {
            // A failed comment load leaves the current pages in place and only reports the
            // message.
            case GET_COMMENTS:

                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Rounds up to whole pages of PAGE_SIZE with a minimum of one. For example, 25 comments give
     * ceil(2.5) = 3 labels and 0 comments give 1, numbered from 1.
     */
    private String[] generatePage(int total) {
        int pageCount = (int) Math.ceil(total / (double) PAGE_SIZE);
        if (pageCount == 0)
            pageCount = 1;
        String[] pages = new String[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pages[i] = "第" + (i + 1) + "页";
        }
        return pages;

    }

    /**
     * Moves the pager and also sets the label directly, since setCurrentItem may not fire
     * onPageSelected when that item is already current.
     */
    private void goToPage(int index) {


        verticalViewPager.setCurrentItem(index);
        updatePages(index);
    }

    private void updatePages(int index) {

        // Shows a 1-based page over totalPages: index 2 of 5 pages reads 3/5. totalPages stays 0
        // until the first comment result arrives.
        selectPage.setText((index + 1) + "/" + totalPages + " 页");
        currentIndex = index;
    }


    @Subscribe
    public void onGetCommentsSuccessEvent(GetCommentsSuccessEvent event) {
        switch (event.getType()) {
            case GET_COMMENTS:

                commentList = event.getData();
                // Same rounding as generatePage: 11 comments give ceil(1.1) = 2 pages, and no
                // comments give 1.
                totalPages = (int) Math.ceil(commentList
                        .getCommentCount()
                        / (double) PAGE_SIZE);
                if (totalPages == 0)
                    totalPages = 1;


                pageData.setCount(totalPages);
                pageData.setPostId(postId);
                pageData.setFromUserId(fromUserId);
                AppLog.logInfo("pageData:" + JsonUtil.toJson(pageData));
                // A new adapter replaces the pager's contents on every result, so each refresh
                // rebuilds all pages from pageData.
                adapter = new BBSPostDetailFragmentAdapter(getSupportFragmentManager(), pageData);
                verticalViewPager.setAdapter(adapter);

                // The pager then jumps to pageIndex from the intent, not to the page shown before
                // the refresh.
                goToPage(pageIndex);
                break;

        }
    }

    AppPreferences fileCacheData = AppPreferences.getInstance();
    ViewInject viewInject = ViewInject.create();


    //发表评论
    public void sendComment() {
        // With no stored user the login prompt opens instead. Otherwise the reply screen's result
        // comes back through onActivityResult under SEND_REPLY.
        if (fileCacheData.getUser() == null) {
            viewInject.login();

        } else {
            Intent intent = new Intent(this, BBSReplyActivity.class);
            intent.putExtra("postId", postId);
            intent.putExtra("comment", commentItem);
            startActivityForResult(intent, SEND_REPLY);
        }
    }

    @OnClick(R.id.send_comment)
    void sendComment(View view) {
        sendComment();
    }

}
