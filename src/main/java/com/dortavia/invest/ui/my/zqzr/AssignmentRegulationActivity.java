/*
 * Opens a fixed article page in a web view. initData joins ServiceUrls.baseUrl, the article path
 * and a constant newsid into one URL. The back control walks web history before leaving the
 * screen.
 */
package com.dortavia.invest.ui.my.zqzr;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;

public class AssignmentRegulationActivity extends BaseActivity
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
        String newsid="e5f13d88-641a-4a8e-babb-8ada40ef7682";
        // The newsid is appended to the query string as it is, without encoding.
        String url=ServiceUrls.baseUrl+"/Mobile/Http/"+"Article.aspx?newsid="+newsid;
        webviewTitle.setTitle("债权转让相关规则");
        webview.loadUrl(url);
    }

    @Override
    protected void initWidget(){
        super.initWidget();
    }

    @OnClick(R.id.left_res)
    void left_resClick(){
        // backPressed runs only once the web view has no earlier page to return to.
        if(webview.canGoBack()){
            webview.goBack();
        }else{
            backPressed();
        }
    }
}
