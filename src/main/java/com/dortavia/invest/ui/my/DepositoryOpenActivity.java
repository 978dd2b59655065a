/*
 * Opens a depository-account page in the shared web-view layout under a fixed title. A
 * WebViewInterface is exposed to the page's scripts under the name Android. The back control steps
 * back through web history before leaving.
 */
package com.dortavia.invest.ui.my;

import android.annotation.SuppressLint;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;

public class DepositoryOpenActivity extends BaseActivity{

    @Bind(R.id.webview_title) CommonTitle webviewTitle;
    @Bind(R.id.webview) MyWebView webview;

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initData() {
        super.initData();
        // The interface is registered before the page loads, so the page's scripts can use it from
        // that first load.
        webview.addJavascriptInterface(new WebViewInterface(this, webview), "Android");
        String depository_url = getIntent().getStringExtra("depository_url");
        webview.loadUrl(depository_url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle("网贷资金存管账户开立");
    }


    @OnClick(R.id.left_res) void left_resClick(){
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.backPressed();
        }
    }
}
