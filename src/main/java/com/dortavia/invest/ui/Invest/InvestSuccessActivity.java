/*
 * Hosts the bid-application page in a web view. initData registers a JavaScript bridge under the
 * name "Android", then loads the URL from the "investURL" extra. initWidget sets the title and
 * applies SoftKeyboardResizer to the activity. The back button goes back in the web history before
 * it leaves the screen. getResources resets the configuration on every call.
 */
package com.dortavia.invest.ui.Invest;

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

public class InvestSuccessActivity extends BaseActivity{
    @OnClick(R.id.left_res)
    void left_resClick(){
        if(webview.canGoBack()){
            webview.goBack();
        }
        else
            backPressed();
    }
    /**
     * 用于使html5页面字体大小不变
     */
    @Override
    public Resources getResources() {
        // Each call applies a default configuration, with fontScale 1 among other defaults, to the
        // shared Resources before returning them, so the system font size setting does not reach
        // the page.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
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
        // Added before loadUrl because an added interface becomes visible to scripts only from the
        // next page load onward; page scripts reach it as the global object Android.
        webview.addJavascriptInterface(new WebViewInterface(this,webview,eventBus),"Android");
        // The page to open is supplied entirely by the caller through this extra.
        String investURL = getIntent().getStringExtra("investURL");
        webview.loadUrl(investURL);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle("投标申请");
        SoftKeyboardResizer.assistActivity(this);
    }
}
