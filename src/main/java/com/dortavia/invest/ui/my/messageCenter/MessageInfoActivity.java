/*
 * Shows one site message in a web view and tells the server it has been read. initData takes the
 * message id from the launching intent, sends the read request and loads the detail page for the
 * cached user. A successful read posts a ReadMsgEvent so the message list can mark its row. The
 * handler sets the page title from title messages sent by the web view or its JavaScript bridge.
 */
package com.dortavia.invest.ui.my.messageCenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.events.edai.ReadMsgEvent;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;
import com.dortavia.invest.util.MessageHelper;

public class MessageInfoActivity extends BaseActivity{

    /**
     * Message id taken from the intent extras; it is reused when building the read event.
     */
    private String emailId;
    /**
     * Copied from the extras into the posted event; it defaults to false when absent.
     */
    private boolean unread;
    private Context context;

    @Bind(R.id.creditor_more_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    /**
     * Title messages from the JavaScript interface and from the web view carry a page title in
     * their data. An empty or missing title falls back to the default message title, and other
     * codes are ignored.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WebViewInterface.UPDATE_TITLE_CALLBACK_FLAG:
                case MyWebView.RECEIVED_TITLE_CALLBACK_FLAG:
                    if (msg.getData() != null) {
                        String title = msg.getData().getString("title");
                        if (webviewTitle != null) {
                            if (title != null && !"".equals(title)) {
                                webviewTitle.setTitle(title);
                            } else {
                                webviewTitle.setTitle(getResources().getString(
                                        R.string.message_info_title));
                            }
                        }
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.left_res)
    void left_resClick(){
        backPressed();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.message_info);
    }

    /**
     * On error the failure is only shown and no event is posted. The event is built from the
     * emailId field, which the only caller passes here as well.
     */
    private void setReadStatus(String emailId) {
        InvestApi.readSitemail(emailId, new ApiCallback<String>() {
            @Override
            public void onError(ExceptionMapper.ApiException e) {
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onSuccess(String o) {

                ReadMsgEvent event = new ReadMsgEvent(MessageInfoActivity.this.emailId);
                event.setUnread(unread);
                eventBus.post(event);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        this.context = this;
        // The handler is given to the web view and the JavaScript bridge before any page loads, so
        // title messages from the first page arrive.
        webview.setCallBack(handler);
        // The bridge is exposed to page scripts under the name "Android".
        webview.addJavascriptInterface(new WebViewInterface(this, webview, handler), "Android");// 绑定android interface
        // Without an intent or extras nothing is requested or loaded, and the page stays blank.
        if (getIntent() == null) {
            return;
        }
        if (getIntent().getExtras() == null) {
            return;
        }
        emailId = getIntent().getExtras().getString("SitemailId");
        unread = getIntent().getExtras().getBoolean("unread", false);
        // The read request is sent whenever an id is present, but the page loads only when a user
        // is cached.
        if (emailId != null) {
            setReadStatus(emailId);
            if (fileCacheData.getUser() != null) {
                String userid = fileCacheData.getUser().getId();
                // The query carries the message id and the cached user's id after the detail base
                // URL.
                String url = ServiceUrls.getSitemailDetailUrl() +"?sitemailId="+  emailId +"&&userid="+ userid ;
                webview.loadUrl(url);
            }
        }
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWidget() {
        super.initWidget();
        WebSettings webSettings = webview.getSettings();
        // JavaScript must be on for the page to call the bridge; overview mode fits the page to
        // the view's width.
        webSettings.setJavaScriptEnabled(true);// 是否允许执行js
        webview.getSettings().setLoadWithOverviewMode(true);
    }
}
