/*
 * Shows a web page whose address comes from the "creditorURL" intent extra, under the title
 * "债权申请". The JavaScript bridge named "Android" is attached only when that address matches
 * ServiceUrls.baseUrl on host, port and scheme; any other address loads without the bridge. The
 * title bar's back control walks back through the web history before leaving the screen.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;
import com.dortavia.invest.util.SoftKeyboardResizer;

public class CreditorSuccessActivity extends BaseActivity {

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    /**
     * Every call overwrites the shared Resources configuration with default values, so settings
     * such as font scale read through this activity are the defaults, not the device's.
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

        Intent innt = getIntent();
        String creditorURL = innt.getStringExtra("creditorURL");
        // The bridge must be added before loadUrl so the page's scripts can reach it on that first
        // load.
        if (isServiceUrl(creditorURL)) {
            webview.addJavascriptInterface(new WebViewInterface(this, webview, eventBus), "Android");
        }
        webview.loadUrl(creditorURL);

    }

    private static boolean isServiceUrl(String url) {
        if (url == null || ServiceUrls.baseUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(ServiceUrls.baseUrl);
        return target.getHost() != null
                && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort()
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle("债权申请");
        SoftKeyboardResizer.assistActivity(this);

    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        // The back control first pops web history; only when there is none does it close the
        // activity through backPressed.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

}
