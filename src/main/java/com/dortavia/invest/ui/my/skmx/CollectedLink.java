/*
 * Shows a fee explanation page from the server in a web view under a fixed title, with the title's
 * left button stepping back through web history before it leaves the screen.
 */
package com.dortavia.invest.ui.my.skmx;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;

/**
 * 利息管理费说明页面
 */
public class CollectedLink extends BaseActivity {

    @Bind(R.id.webview)
    MyWebView webview;

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;

    String  url="";

    @Override
    protected void initData() {
        super.initData();

        // The address is the shared service base URL plus a fixed path, so it follows whichever
        // server ServiceUrls points at.
        url=ServiceUrls.baseUrl+"/Mobile/Http/ChargingStandard.aspx";
        webviewTitle.setTitle("利息管理费");
        webview.loadUrl(url);

    }

    @Override
    protected void initWidget() {
        super.initWidget();



    }

    @OnClick(R.id.left_res)
    void left_resClick(){
        if(webview.canGoBack()){
            webview.goBack();
        }else {
            backPressed();
        }
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }
}
