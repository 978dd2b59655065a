/*
 * Shows the recharge confirmation page in a web view, using the address passed in the launching
 * intent. It exposes a JavaScript bridge to the page and resizes for the soft keyboard. The back
 * button steps back through the page history before leaving the screen.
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
 * 充值确认
 */
public class RechargeSureActivity extends BaseActivity {
    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;


    @Override
    public Resources getResources() {
        // Every lookup resets the shared Resources to default configuration values, such as a font
        // scale of 1, so layouts ignore the user's system text-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @SuppressLint("SetJavaScriptEnabled") @Override
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle("充值");
        SoftKeyboardResizer.assistActivity(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The bridge is registered before loadUrl so the page can reach it as window.Android from
        // its first script.
        webview.addJavascriptInterface(new WebViewInterface(this, webview), "Android");
        String rechargeURL = getIntent().getStringExtra("rechargeURL");
        webview.loadUrl(rechargeURL);
    }

    @OnClick(R.id.left_res) void left_resClick() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }
    }

}
