/*
 * Shows the risk-tolerance assessment page from the service's base address in a web view with a
 * JavaScript bridge named Android. The back button walks back through page history and leaves the
 * screen only when none remains.
 */
package com.dortavia.invest.ui.my;

import android.annotation.SuppressLint;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;

/**
 * 风险承受能力等级
 */
public class ReviewLevelActivity extends BaseActivity {

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle("风险承受能力测评");

    }

    @Override
    protected void initData() {
        super.initData();
        // Registering the bridge before the load makes it available to the assessment page's first
        // scripts.
        webview.addJavascriptInterface(new WebViewInterface(this, webview), "Android");
        //风险测评
        webview.loadUrl(ServiceUrls.getBaseUrl() + "/Mobile/Http/SecurityCenter/SecurityRating.aspx");
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }
    }

}
