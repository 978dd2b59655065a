/*
 * Shows a fixed article page in a web view under a fixed title. The title bar's back control first
 * steps back through the web view's history and leaves the screen only when there is no earlier
 * page.
 */
package com.dortavia.invest.ui.my.integral;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;

public class IntegralRegulationActivity extends BaseActivity{

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    boolean isRong;

    @Override
    protected void initData() {
        super.initData();
        // The page address is the shared service base URL plus a fixed article path and news id.
        String url = ServiceUrls.baseUrl + "/Banner/Article.aspx?newsid=54e39c25-71c0-4215-a897-c7d081a8ba96";
        webviewTitle.setTitle("积分规则");
        webview.loadUrl(url);
    }

    @OnClick(R.id.left_res)
    void left_resClick(){
        // If the user has followed links inside the page, a back tap returns to the previous page;
        // backPressed runs only once history is exhausted.
        if (this.webview.canGoBack()) {
            this.webview.goBack();
        } else {
            backPressed();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }
}
