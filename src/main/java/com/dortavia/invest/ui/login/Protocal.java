/*
 * Shows the registration agreement in a web view under a titled bar: setRootView inflates the
 * shared web view layout, initWidget sets the title, and initData loads the page from the service
 * base URL.
 */
package com.dortavia.invest.ui.login;

import android.annotation.SuppressLint;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;

public class Protocal extends BaseActivity {
    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle(getResources().getString(R.string.user_service_protocal));
    }

    @Override
    protected void initData() {
        super.initData();
        webview.loadUrl(ServiceUrls.baseUrl + "/Mobile/Http/RegisterAgreement.aspx");
    }

    @OnClick(R.id.left_res)
    void left_resClick(){
        // While the web view has history, back steps through pages opened inside the agreement;
        // only at the first page does the activity itself close.
        if(webview.canGoBack()) {
            webview.goBack();
        }else{
            backPressed();
        }
    }
}
