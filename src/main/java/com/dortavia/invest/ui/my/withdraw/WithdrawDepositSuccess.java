/*
 * Shows the withdrawal page whose URL WithdrawDepositActivity passes in the "drawURL" extra, in a
 * web view with a JavaScript bridge. The back control first steps back through the page's history
 * and leaves the screen only when no history remains.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;
import com.dortavia.invest.util.SoftKeyboardResizer;

public class WithdrawDepositSuccess extends BaseActivity {
    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    @OnClick(R.id.left_res)
    void left_resClick() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
        //软键盘的响应
        SoftKeyboardResizer.assistActivity(this);
    }

    /**
     * Every call applies a fresh default Configuration to the Resources, so user settings such as
     * font scale do not change this screen's text size.
     */
    @Override
    public Resources getResources() {
        //重置为默认配置
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void initData() {
        super.initData();
        // The bridge is registered as "Android" before the page loads, so the page's scripts can
        // reach it from the start.
        webview.addJavascriptInterface(new WebViewInterface(this, webview), "Android");
        // A missing extra yields null here.
        String drawURL = getIntent().getStringExtra("drawURL");
        webview.loadUrl(drawURL);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle("提现");
    }
}
