/*
 * Hosts the server-issued signing page. initData registers a WebViewInterface under the JavaScript
 * name "Android" and loads the URL that SigningActivity passes in "autoSigningURL". initWidget
 * sets the screen title, and the back control walks the web history before it closes the screen.
 * getResources pins the configuration to defaults on every call.
 */
package com.dortavia.invest.ui.my.autoTender;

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

public class SigningAutoBidActivity extends BaseActivity {

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    // resets the configuration to defaults so system font scaling is ignored
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        // Updates the Resources object in place, so the default configuration applies to every
        // lookup made through it, not only to this return value.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
        SoftKeyboardResizer.assistActivity(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before loadUrl so the page's script can reach the "Android" object from its
        // first load.
        webview.addJavascriptInterface(new WebViewInterface(this, webview), "Android");
        String url = getIntent().getStringExtra("autoSigningURL");
        webview.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle("签约");
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        //返回上一页
        if (webview.canGoBack()) {
            // Pages the user reached inside the signing flow are left one at a time before the
            // screen itself closes.
            webview.goBack();
        } else {
            backPressed();
        }

    }
}
