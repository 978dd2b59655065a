/*
 * Shows the cached user's asset analysis by loading a server page into a WebView and handing it
 * data fetched for that user. initData starts getAssetsAnalysisByUserid(true), which shows a
 * loading dialog and sends the user id. On a non-null response the page is loaded, and when it
 * finishes the response is passed to the page's assetsAnalysisByUserid function. refreshData
 * repeats the request without a dialog. Every request's onFinish notifies the scroll listener and
 * removes the dialog.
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

public class AssetAnalysisFragment extends BaseFragment
        implements EMoneyContent {
    @Bind(R.id.webview)
    MyWebView webview;
    /**
     * Holds the activity from initData for WebViewInterface; it is null before then.
     */
    private Context context;
    private ViewInject viewInject = ViewInject.create();
    private EMoneyScrollListener scrollListener;
    /**
     * Written on success and read later in onPageFinished, so the page always receives the most
     * recent response.
     */
    private String result;
    /**
     * Cleared both before each request and in onFinish, so the fragment holds no more than one
     * dialog.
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
        getAssetsAnalysisByUserid(true);
    }

    /**
     * Passing true shows a loading dialog, and passing false, as refreshData does, fetches
     * quietly. No cached user or id means no request and no callback at all.
     */
    private void getAssetsAnalysisByUserid(boolean ifCreate) {
        if (null != fileCacheData.getUser() && null != fileCacheData.getUser().getId()) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (ifCreate) {
                loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
            }
            RequestParam<UserIdBody> param = new RequestParam<>();
            // A fresh random private key goes into the header of each request.
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            UserIdBody body = new UserIdBody();
            body.setUserid(fileCacheData.getUser().getId());
            param.setBody(body);
            InvestApi.getAssetsAnalysis(param, new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (data != null) {
                        result = data;
                        // The response is kept but the WebView is left alone once the fragment is
                        // in the DESTROY state.
                        if (currentState != FragmentState.DESTROY) {
                            // The page's JavaScript can reach WebViewInterface as Android. A
                            // successful refresh adds the interface again and reloads the page.
                            webview.addJavascriptInterface(new WebViewInterface(context, webview), "Android");
                            webview.loadUrl(ServiceUrls.baseUrl + "/Mobile/Http/MyAssets/Earnings.aspx");
                            webview.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    // Escaping doubles backslashes before adding new ones, so a
                                    // payload of x\y'z reaches the page as x\\y\'z and is not
                                    // mangled.
                                    super.onPageFinished(view, url);
                                    // escape the payload for the single-quoted JavaScript string
                                    view.loadUrl("javascript:assetsAnalysisByUserid('" + result.replace("\\", "\\\\")
                                            .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "')");
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // A link with the base URL's scheme, host and port loads in
                                    // this WebView, and anything else opens outside it. Both paths
                                    // return true, so the WebView never navigates by itself.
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
                    // A failed request only shows an error message and does not touch the page.
                    MessageHelper.showApiError(getContext(), ex);
                }


                @Override
                public void onFinish() {
                    super.onFinish();
                    // The hosting activity hears about every finished request through this
                    // listener, if it has set one.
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
     * Adds nothing to BaseFragment's widget setup.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

    }

    /**
     * Host and scheme are compared case-insensitively and ports exactly. An unwritten port reads
     * as -1, so a link written with :443 differs from a base without a port.
     */
    private static boolean isServiceUrl(String url) {
        Uri base = Uri.parse(String.valueOf(ServiceUrls.baseUrl));
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * Starts an ACTION_VIEW activity for the link, and ignores it when no app can handle it.
     */
    private static void openExternally(WebView view, String url) {
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void refreshData() {
        // Re-fetches the data without showing the loading dialog.
        getAssetsAnalysisByUserid(false);
    }

}
