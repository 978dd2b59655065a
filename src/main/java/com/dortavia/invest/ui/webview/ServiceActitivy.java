package com.dortavia.invest.ui.webview;

import android.view.View;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;

/**
 * 在线客服: loads the chat page given in the "url" extra.
 */
public class ServiceActitivy extends BaseActivity {
    CommonTitle webviewTitle;
    MyWebView webview;

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        webviewTitle = (CommonTitle) findViewById(R.id.webview_title);
        webview = (MyWebView) findViewById(R.id.webview);
        webviewTitle.setTitle("在线客服");
        findViewById(R.id.left_res).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    backPressed();
                }
            }
        });
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            webview.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
