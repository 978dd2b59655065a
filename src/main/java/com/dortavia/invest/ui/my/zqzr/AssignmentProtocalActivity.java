/*
 * Shows the agreement page for one creditor transfer in a web view. initData builds the page URL
 * from the creditorTransferID extra, which AlreadyPurchaseFragment sets. The back control steps
 * through web history before leaving the screen.
 */
package com.dortavia.invest.ui.my.zqzr;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;

public class AssignmentProtocalActivity extends BaseActivity
{
    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;

    @Bind(R.id.webview)
    MyWebView webview;

    @Override
    protected void setRootView(){
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initData(){
        super.initData();
        webviewTitle.setTitle("债权收购协议");
        // The JavaScript bridge is registered before loading, so the page can call it under the
        // name Android.
        webview.addJavascriptInterface(new WebViewInterface(this,webview),"Android");
        // Without the extra, the title is still set but no page is loaded.
        if(getIntent()!=null && getIntent().getStringExtra("creditorTransferID")!=null){
            String creditorTransferID = getIntent().getStringExtra("creditorTransferID");
            String url=ServiceUrls.baseUrl+"/Mobile/Http/CreditorAgreement.aspx?CreditorTransferID="+creditorTransferID;
            webview.loadUrl(url);
        }
    }

    @Override
    protected void initWidget(){
        super.initWidget();
    }

    @OnClick(R.id.left_res)
    void left_resClick(){
        // Back first steps through pages opened inside the web view, and only closes the screen
        // through backPressed when no history is left.
        if(webview.canGoBack()){
            webview.goBack();
        }else{
            backPressed();
        }
    }
}
