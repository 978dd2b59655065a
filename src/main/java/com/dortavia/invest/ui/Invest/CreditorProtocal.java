/*
 * Shows, in a web view, the creditor purchase agreement for the transfer id passed as the
 * creditorTransferID extra, with a back control that walks the page history before leaving. The
 * JavaScript bridge is attached in initData before the URL loads, so the page can reach it from
 * the start.
 */
package com.dortavia.invest.ui.Invest;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;

/**
 * 债权收购协议
 */
public class CreditorProtocal extends BaseActivity {

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);

    }

    @Override
    protected void initData() {
        super.initData();
        // The bridge is exposed to page scripts under the name Android.
        webview.addJavascriptInterface(new WebViewInterface(this, webview), "Android");

        //加载债权收购协议
        if (getIntent() != null && getIntent().getStringExtra("creditorTransferID") != null) {
            String creditorTransferID = getIntent().getStringExtra("creditorTransferID");
            String url = ServiceUrls.getCreditorAgreementUrl() + "?CreditorTransferID=" + creditorTransferID;
            webview.loadUrl(url);
        }

    }

    @Override
    protected void initWidget() {
        super.initWidget();

        webviewTitle.setTitle("债权收购协议");

    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        // Back first steps through the pages visited in the web view and leaves the screen only
        // when there is no history left.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }
    }
}
