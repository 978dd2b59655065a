/*
 * Shows the loan agreement page for the jkid passed in the intent inside a web view, with a
 * JavaScript bridge named "Android". The page URL is built from the service base URL, the jkid and
 * the cached user's id. The page loads only when both are present; otherwise the screen stays
 * blank. The title bar's back control steps back through the web view's history first and leaves
 * the activity only when there is no earlier page.
 */
package com.dortavia.invest.ui.my.skmx;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;

public class JkProtocal extends BaseActivity {
    @Bind(R.id.webview)
    MyWebView webview;
    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    AppPreferences fileCacheData = new AppPreferences();
    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initData() {
        super.initData();
        webviewTitle.setTitle("借款协议");
        // The bridge is added before `loadUrl` because a WebView injects added interfaces on the
        // next page load, so the first page can already reach it.
        webview.addJavascriptInterface(new WebViewInterface(this, webview), "Android");
        if (getIntent()!=null){
            if (getIntent().getStringExtra("jkid")!=null){
                String jkid = getIntent().getStringExtra("jkid");
                if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
                    // For example, jkid "123" and user id "45" give `baseUrl +
                    // "/Mobile/Http/E_Agreement2.aspx?Id=123&Userid=45"`.
                    String url = ServiceUrls.baseUrl + "/Mobile/Http/E_Agreement2.aspx?Id=" + jkid + "&Userid="
                            + fileCacheData.getUser().getId();
                    webview.loadUrl(url);
                }
            }
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        // Earlier agreement pages opened inside the web view are revisited before the activity is
        // left.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }
    }
}
