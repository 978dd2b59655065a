/*
 * Shows a loan agreement page in a web view. initData reads the "loanid" extra and uses the
 * "isRong" extra to pick one of two server URLs, appending the id as a query parameter, and sets
 * the matching title. If there is no loanid, nothing is loaded. The title bar's back button steps
 * back through the web history before leaving the screen.
 */
package com.dortavia.invest.ui.Invest;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;

public class InvestProtocal extends BaseActivity{
    @OnClick(R.id.left_res)
    void left_resClick(){
        // Leaves the activity only after the web view has no earlier page to return to.
        if(webview.canGoBack()){
            webview.goBack();
        }
        else
        backPressed();
    }
    /**
     * 是否是融租
     */
    boolean isRong;
    @Bind(R.id.webview)
    MyWebView webview;
    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initData() {
        super.initData();
        if(getIntent()!=null&&getIntent().getStringExtra("loanid")!=null){
            String loanid=getIntent().getStringExtra("loanid");
            String url;
            // The extra defaults to false, so a missing isRong loads the protocol URL, which takes
            // the id under the name jkid instead of loanid.
            if(getIntent().getBooleanExtra("isRong",false))  {
                url=ServiceUrls.getFinancingLeaseCreditorUrl()+"?loanid="+loanid;
                webviewTitle.setTitle("融资租赁债权转让合同");
            }else{
                url=ServiceUrls.getInvestProtocolUrl()+"?jkid="+loanid;
                webviewTitle.setTitle("借款协议");
            }
            webview.loadUrl(url);

        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }
}
