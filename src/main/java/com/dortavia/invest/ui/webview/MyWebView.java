package com.dortavia.invest.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view of the app's web screens: JavaScript on (the pages call the "Android" bridge), links
 * open inside the view, and the page title goes to the handler given by setCallBack as message 2
 * with "title" in its data.
 */
public class MyWebView extends WebView {

    public static final int RECEIVED_TITLE_CALLBACK_FLAG = 2;

    private Handler callBack;

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // 链接在本页面打开
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (callBack != null) {
                    Message message = callBack.obtainMessage();
                    message.what = RECEIVED_TITLE_CALLBACK_FLAG;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    message.setData(bundle);
                    message.sendToTarget();
                }
            }
        });
    }

    public void setCallBack(Handler callBack) {
        this.callBack = callBack;
    }
}
