/*
 * Loads the experience rule page from ServiceUrls.baseUrl and keeps the title bar in step with it.
 * The one handler serves both as the web view's callback and as the target of the "Android"
 * JavaScript bridge, so title updates from the page's scripts and from the web view itself go
 * through the same switch. The back control pops web history before leaving.
 */
package com.dortavia.invest.ui.Invest;

import android.os.Handler;
import android.os.Message;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;

public class ExperienceProtocal extends BaseActivity {

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;



    /**
     * Title messages from the JavaScript interface and from the web view both set the title from
     * the "title" string in the message data. A null or empty title falls back to "新闻中心". The
     * update is skipped while the title view is unbound.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message other than the two title flags is ignored.
            switch (msg.what) {
                case WebViewInterface.UPDATE_TITLE_CALLBACK_FLAG:
                case MyWebView.RECEIVED_TITLE_CALLBACK_FLAG:
                    // The title key is read from the message's data bundle; messages without it
                    // reach the null-title branch and show the fallback text.
                    if (msg.getData() != null) {
                        String title = msg.getData().getString("title");
                        if (webviewTitle != null) {
                            if (title == null || "".equals(title)) {
                                webviewTitle.setTitle("新闻中心");
                            } else {
                                webviewTitle.setTitle(title);
                            }
                        }
                    }
                    break;

            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // The callback is set before the first load, so a title received for the very first page
        // still reaches the handler.
        webview.setCallBack(handler);
        webview.addJavascriptInterface(new WebViewInterface(this, webview, handler), "Android");
        // The path is appended directly to baseUrl, so baseUrl is expected to have no trailing
        // slash.
        webview.loadUrl(ServiceUrls.baseUrl + "/Mobile/http/experience/AppExperiencerule.html");

    }

    @Override
    protected void initWidget() {
        super.initWidget();


    }

    /**
     * Steps back through the web history first; with none left, backPressed closes the screen.
     */
    @OnClick(R.id.left_res)
    void left_resClick() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            backPressed();
        }
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }
}
