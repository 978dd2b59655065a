/*
 * Shows the cached user's accumulated income as a server web page filled with data fetched for
 * that user. initData calls getAccumulatedIncomeByUserid(true), which shows a loading dialog and
 * posts the user id. On success it loads the page and, once the page finishes, passes the response
 * string to a JavaScript function in it. refreshData runs the same fetch without a dialog.
 * onFinish closes the dialog and calls the scroll listener that the hosting activity set.
 */
package com.dortavia.invest.ui.my.zctj;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.UserIdBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.my.eMoney.EMoneyContent;
import com.dortavia.invest.ui.my.eMoney.EMoneyScrollListener;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;
import com.dortavia.invest.util.MessageHelper;

public class AccumulatedIncomeFragment extends BaseFragment
        implements EMoneyContent {
    @Bind(R.id.webview)
    MyWebView webview;
    /**
     * Set in initData and handed to WebViewInterface, so it is null before initData runs.
     */
    private Context context;
    private ViewInject viewInject = ViewInject.create();
    private EMoneyScrollListener scrollListener;
    /**
     * Latest response body. onPageFinished reads this field when the page ends, so a later
     * successful refresh changes what is pushed into the page.
     */
    private String result;
    /**
     * At most one dialog is held: each request dismisses any old one first, and onFinish clears
     * it.
     */
    private LoadingAnim loadingDialog;

    @Override
    public void setScrollListener(EMoneyScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.asset_statistics_web, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        getAccumulatedIncomeByUserid(true);
    }

    /**
     * ifCreate decides whether a loading dialog is shown; initData passes true and refreshData
     * false. With no cached user or user id, nothing is sent and no callback runs.
     */
    private void getAccumulatedIncomeByUserid(boolean ifCreate) {
        if (null != fileCacheData.getUser() && null != fileCacheData.getUser().getId()) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (ifCreate) {
                loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
            }

            RequestParam<UserIdBody> param = new RequestParam<>();
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            UserIdBody body = new UserIdBody();
            body.setUserid(fileCacheData.getUser().getId());
            param.setBody(body);
            InvestApi.getAccumulatedIncome(param, new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (data != null) {
                        result = data;
                        // A response that arrives after the fragment has reached DESTROY is stored
                        // but not shown.
                        if (currentState != FragmentState.DESTROY) {
                            // Exposes WebViewInterface to the page's JavaScript under the name
                            // Android. This is repeated on every successful fetch, along with a
                            // fresh page load.
                            webview.addJavascriptInterface(new WebViewInterface(context, webview), "Android");
                            webview.loadUrl(ServiceUrls.baseUrl + "/Mobile/Http/MyAssets/Accumulative.aspx");
                            webview.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    // Backslashes are doubled first so the backslashes added for
                                    // quotes and line breaks are not doubled again; for example
                                    // a'b\c becomes a\'b\\c inside the call.
                                    super.onPageFinished(view, url);
                                    // escape the payload for the single-quoted JavaScript string
                                    view.loadUrl("javascript:accumulatedIncomeByUserid('" + result.replace("\\", "\\\\")
                                            .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "')");
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Links on the same scheme, host and port as
                                    // ServiceUrls.baseUrl stay in this WebView, and others go to
                                    // the system. Returning true in both branches means the
                                    // WebView never follows a link on its own.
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
                    // An error only shows a message; the WebView keeps whatever it showed before.
                    MessageHelper.showApiError(getContext(), ex);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The listener stays null until setScrollListener is called, and it is
                    // notified before the dialog is dismissed.
                    if (null != scrollListener) {
                        scrollListener.refreshData();
                    }
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            });
        }
    }

    /**
     * Scheme and host are compared ignoring case, and ports exactly. Uri.getPort gives -1 when no
     * port is written, so a link that names port 443 does not match a base without an explicit
     * port. A base with no scheme or host matches nothing.
     */
    private static boolean isServiceUrl(String url) {
        Uri base = Uri.parse(String.valueOf(ServiceUrls.baseUrl));
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW; if none does, the link is dropped without
     * a message.
     */
    private static void openExternally(WebView view, String url) {
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void refreshData() {
        getAccumulatedIncomeByUserid(false);
    }

}
