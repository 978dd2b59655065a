/*
 * Shows one page of a forum post's comments in a WebView, building the page URL from the fragment
 * arguments and adding the user id only when a cached user exists. A JavaScript bridge named
 * "Android" lets the page open comment details, report favorite changes on the shared Otto bus, or
 * look up an invest item and open the matching screen. After each page finishes loading, the
 * fragment passes the screen size into the page's getSize function. Links on the forum host stay
 * inside the WebView, and other links go to an external ACTION_VIEW activity. updateGoBack lets a
 * host step back through WebView history before it handles the back press itself.
 */
package com.dortavia.invest.ui.bbs.index;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.bbs.CommentItem;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.bbs.AddFavoriteSuccessEvent;
import com.dortavia.invest.events.bbs.RemoveFavoritePostSuccessEvent;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Bus;

public class BBSPostDetailItemFragment extends Fragment implements GoBackListener {

    /**
     * Labels the logged URL, failed external launches and bridge comment data.
     */
    private static final String TAG = BBSPostDetailItemFragment.class.getSimpleName();
    /**
     * getInstance writes these argument keys and onCreateView reads them back, so both sides must
     * use the same keys.
     */
    private static final String CURRENT_PAGE_INDEX = "current_page_index";
    private static final String POST_ID = "post_id";
    private static final String LZ_ID = "lz_id";

    /**
     * Set by ButterKnife.bind in onCreateView, it is null before that and again after
     * onDestroyView.
     */
    @Bind(R.id.webview)
    MyWebView mWebview;

    /**
     * Sent as the pageSize query parameter, so every fragment asks the server for pages of 10
     * comments.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The shared bus on which the favorite bridge callbacks post their events.
     */
    protected Bus eventBus = BusProvider.getBus();
    /**
     * 文件读写
     */
    private AppPreferences fileCacheData = AppPreferences.getInstance();

    /**
     * The values go through setArguments, so the framework keeps them if it recreates the
     * fragment.
     */
    public static BBSPostDetailItemFragment getInstance(int pageIndex, String postId, String lzId) {
        BBSPostDetailItemFragment fragment = new BBSPostDetailItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_PAGE_INDEX, pageIndex);
        bundle.putString(POST_ID, postId);
        bundle.putString(LZ_ID, lzId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept as a field because the bridge's getInDetail needs it long after onCreateView has
     * returned.
     */
    private String postId;

    public BBSPostDetailItemFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bbs_post_detail_item, container, false);
        ButterKnife.bind(this, rootView);

        final Context context = getActivity();

        // Bundle.getInt returns 0 if the key is absent.
        int currentPageIndex = getArguments().getInt(CURRENT_PAGE_INDEX);

        postId = getArguments().getString(POST_ID);

        String lzId = getArguments().getString(LZ_ID);

        String url = "";
        // For example, with no cached user, postId "42", page 2 and lzId "7", the query becomes
        // ?postId=42&pageIndex=2&pageSize=10&fromUserId=7.
        if (fileCacheData.getUser() != null) {
            url = ServiceUrls.getForumCommentUrl() + "?postId=" + postId + "&userId=" + fileCacheData.getUser().getId() + "&pageIndex=" +
                    currentPageIndex + "&pageSize=" + PAGE_SIZE + "&fromUserId=" + lzId;
        } else {
            url = ServiceUrls.getForumCommentUrl() + "?postId=" + postId + "&pageIndex=" +
                    currentPageIndex + "&pageSize=" + PAGE_SIZE + "&fromUserId=" + lzId;
        }


        AppLog.logTagged(TAG, "loadUrl: " + url);
        // The bridge is registered before loadUrl so that scripts on this first page can already
        // call Android.*.
        mWebview.addJavascriptInterface(new PostDetailJsInterface(getActivity()), "Android");
        mWebview.loadUrl(url);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every finished load, including forum links opened inside the
                // WebView, so each page receives the size again.
                view.loadUrl("javascript:getSize('" + AppUtils.getScreenSize(context)[0] + "', '" + AppUtils.getScreenSize(context)[1] + "')");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView never navigates on its own, and
                // forum-host URLs are loaded again explicitly.
                if (isForumUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        // If no installed app can handle the URL, the failure is only logged and
                        // the click does nothing.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        AppLog.logTagged(TAG, "no activity for: " + url);
                    }
                }
                return true;
            }
        });
        return rootView;
    }

    /**
     * Only the hosts are compared, ignoring case; a URL with no host, such as a mailto link,
     * parses to a null host and counts as not a forum URL.
     */
    private static boolean isForumUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(ServiceUrls.getForumCommentUrl()).getHost());
    }

    @Override
    public void onDestroyView() {
        // The field is nulled after destroy, so onDestroy skips a second destroy when the view has
        // already been torn down.
        if (mWebview != null) {
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebview != null)
            mWebview.destroy();
        super.onDestroy();
    }

    /**
     * An inner class, so its methods can read the fragment's postId and eventBus and call its
     * startActivity. Page JavaScript calls these methods on a WebView thread, not on the UI
     * thread.
     */
    class PostDetailJsInterface {
        private Context mContext;

        public PostDetailJsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void getInDetail(String info) {
            AppLog.logTagged(TAG, "commentItem: " + info);
            // The page sends the comment as JSON; it is parsed into a CommentItem and passed along
            // with the current postId.
            CommentItem commentItem = JsonUtil.fromJson(info, CommentItem.class);
            Intent intent = new Intent(mContext, BBSCommentDetailActivity.class);
            intent.putExtra("postId", postId);
            intent.putExtra("comment", commentItem);
            startActivity(intent);
        }

        @JavascriptInterface
        public void comment() {
        }

        /*获取收藏信息*/
        @JavascriptInterface
        public void getEnshrine() {
            // The event carries no data, so subscribers learn only that a favorite was added.
            AddFavoriteSuccessEvent event = new AddFavoriteSuccessEvent();
            eventBus.post(event);
        }

        /*获取取消收藏信息*/
        @JavascriptInterface
        public void cancelEnshrine() {
            RemoveFavoritePostSuccessEvent event = new RemoveFavoritePostSuccessEvent();
            eventBus.post(event);
        }


        /**
         * 进入理财详情
         */
        @JavascriptInterface
        public void goInvestDetail(String jkid) {
            // The lookup is asynchronous: an error shows a message, and success opens a screen
            // chosen by the item's ms value.
            InvestApi.getInvestByJkid(jkid, new ApiCallback<InvestItem>() {
                @Override
                public void onError(ExceptionMapper.ApiException exception) {
                    MessageHelper.showApiError(mContext, exception);
                }

                @Override
                public void onSuccess(InvestItem item) {
                        /*打开理财详情*/
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putSerializable("InvestItem", item);
                    intent.putExtras(b);
                    // Calling equals on the literal means a null getMs() does not throw and opens
                    // InvestMoreActivity.
                    if("净值".equals(item.getMs())){
                        intent.setClass(mContext, InvestNetValue.class);
                    }else{
                        intent.setClass(mContext, InvestMoreActivity.class);
                    }
                    mContext.startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void log(String info) {
            AppLog.logInfo(info);
        }

        /**
         * Two overloads, so page JavaScript can log with or without its own tag.
         */
        @JavascriptInterface
        public void log(String tag, String info) {
            AppLog.logTagged(tag, info);
        }

    }

    /**
     * Returns true when it used the back press to go back in WebView history, and false when there
     * is no history or the view is gone, so the caller handles back.
     */
    @Override
    public boolean updateGoBack() {
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return false;
    }
}
