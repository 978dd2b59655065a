/*
 * Shows the cached user's fund statistics in a full-screen WebView. initData calls
 * getFundStatisticsByUserid(true), which shows a loading dialog and posts the user id. On a
 * non-null response the activity loads the server page, and when it finishes, onPageFinished calls
 * fundStatisticsByUserid with the escaped response. Unlike the two tab fragments, it has no scroll
 * listener; onFinish only removes the dialog. The back button on the title returns through
 * onBackPressed.
 */
package com.dortavia.invest.ui.my.zctj;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.UserIdBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;
import com.dortavia.invest.util.MessageHelper;

public class FundStatisticsActivity extends BaseActivity {
    @Bind(R.id.webview)
    MyWebView webview;
    /**
     * Set to this activity in initData, and used for WebViewInterface and error messages.
     */
    private Context context;
    private ViewInject viewInject = ViewInject.create();
    /**
     * The last response body, read in onPageFinished rather than captured, so the page gets the
     * latest data.
     */
    private String result;
    @Bind(R.id.webview_title)
    CommonTitle title;
    private LoadingAnim loadingDialog;

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initData() {
        super.initData();
        // context must be set before the fetch, because the callbacks use it.
        context = this;
        getFundStatisticsByUserid(true);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        title.setTitle("资金统计");
    }

    /**
     * Called only from initData with true in this class. With no cached user or user id, the
     * method returns without sending anything.
     */
    private void getFundStatisticsByUserid(boolean ifCreate) {
        if (null != fileCacheData.getUser() && null != fileCacheData.getUser().getId()) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (ifCreate) {
                // The old dialog, if any, was dismissed just above, so only one dialog can be
                // showing.
                loadingDialog = viewInject.showLoading(this);
            }
            RequestParam<UserIdBody> param = new RequestParam<>();
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            UserIdBody body = new UserIdBody();
            body.setUserid(fileCacheData.getUser().getId());
            param.setBody(body);
            InvestApi.getFundStatistics(param, new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (data != null) {
                        result = data;
                        // A response that arrives after the activity reached DESTROY is stored but
                        // not displayed.
                        if (currentState != ActivityState.DESTROY) {
                            webview.addJavascriptInterface(new WebViewInterface(context, webview), "Android");
                            // The page is reloaded on every successful response, and the
                            // JavaScript bridge named Android is added each time.
                            webview.loadUrl(ServiceUrls.baseUrl + "/Mobile/Http/MyAssets/MoneyCount.aspx");
                            webview.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    // Backslashes are escaped before quotes and line breaks, so a
                                    // payload of a'b\c reaches the page as a\'b\\c.
                                    super.onPageFinished(view, url);
                                    // escape the payload for the single-quoted JavaScript string
                                    view.loadUrl("javascript:fundStatisticsByUserid('" + result.replace("\\", "\\\\")
                                            .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "')");
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Same-origin links, meaning the same scheme, host and port as
                                    // ServiceUrls.baseUrl, stay here and others go to another app.
                                    // Returning true means the WebView never follows a link
                                    // itself.
                                    if (isServiceUrl(url)) {
                                        view.loadUrl(url);
                                    } else {
                                        openExternally(view, url);
                                    }
                                    return true;
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(ExceptionMapper.ApiException ex) {
                    // Only a message is shown; the WebView keeps its previous content.
                    MessageHelper.showApiError(context, ex);
                }

                @Override
                public void onFinish() {
                    // Dismisses the dialog after every request.
                    super.onFinish();
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            });
        }
    }

    /**
     * Scheme and host are compared ignoring case, and ports exactly. A port that is not written
     * counts as -1, so an explicit :443 does not match a base without a port.
     */
    private static boolean isServiceUrl(String url) {
        Uri base = Uri.parse(String.valueOf(ServiceUrls.baseUrl));
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * An ACTION_VIEW link that no app can handle is silently dropped.
     */
    private static void openExternally(WebView view, String url) {
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        onBackPressed();
    }


}
