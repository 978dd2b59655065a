/*
 * Shows the auto-bid rules as a web page. initData sets the title and loads a fixed path under
 * ServiceUrls.baseUrl into the bound web view. The back control steps through the page's own
 * history before it leaves the screen.
 */
package com.dortavia.invest.ui.my.autoTender;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;

public class AutoTenderRegulationActivity extends BaseActivity {

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    boolean isRong;

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initData() {
        super.initData();
        String url = ServiceUrls.baseUrl + "/Mobile/Http/AutobidRule.aspx";
        webviewTitle.setTitle("自动投标规则");
        webview.loadUrl(url);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    /**
     * Links followed inside the rules page are undone one at a time; the screen closes only when
     * no web history is left.
     */
    @OnClick(R.id.left_res)
    void left_resClick() {
        //返回上一页
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }

    }
}
