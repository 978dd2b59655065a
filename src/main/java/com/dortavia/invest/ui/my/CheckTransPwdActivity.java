/*
 * Hosts a web page for setting or changing the trade password. It loads the URL passed as
 * tradePwdURL, with WebViewInterface exposed to the page's scripts as Android. The checkTradePwd
 * extra picks the title, and the back view steps back through the page history before leaving the
 * screen.
 */
package com.dortavia.invest.ui.my;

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

/**
 * 校验交易密码
 */
public class CheckTransPwdActivity extends BaseActivity {
    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;
    boolean checkTradePwd;

    /**
     * Every call resets the shared Resources to a default Configuration, so values such as font
     * scale go back to 1.0 and the screen's text sizing ignores the system font setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void initData() {
        super.initData();
        // The interface is added before loadUrl so that scripts on the first page can already
        // reach it.
        webview.addJavascriptInterface(new WebViewInterface(CheckTransPwdActivity.this, webview), "Android");
        String tradePwdURL = getIntent().getStringExtra("tradePwdURL");
        checkTradePwd = getIntent().getBooleanExtra("checkTradePwd", false);
        webview.loadUrl(tradePwdURL);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWidget() {
        super.initWidget();
        SoftKeyboardResizer.assistActivity(this);
        // checkTradePwd is set only in initData. While it is unset it is false, and the setup
        // title shows.
        if (checkTradePwd) {
            webviewTitle.setTitle("交易密码修改");
        } else {
            webviewTitle.setTitle("交易密码设置");
        }
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_check_trans_pwd);
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        // Back first steps through the web history, and leaves through backPressed only when the
        // page has nothing to go back to.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }
    }
}
