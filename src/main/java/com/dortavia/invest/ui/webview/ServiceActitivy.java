package com.dortavia.invest.ui.webview;

/**
 * 在线客服: the web page screen of ProtocalActitivy, loading the chat page given in the "url" extra.
 */
public class ServiceActitivy extends ProtocalActitivy {

    @Override
    protected void initWidget() {
        super.initWidget();
        webviewTitle.setTitle("在线客服");
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            webview.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
