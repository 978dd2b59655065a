/*
 * Shows a news page in a web view loaded from the "newsUrl" intent extra and keeps the title bar
 * in step with the page title. Both the web view and its JavaScript bridge report titles through
 * one shared Handler. The back button walks web history before leaving the screen, a login event
 * reloads the page, and a WeChat share result carried in the launch intent is shown as a toast.
 */
package com.dortavia.invest.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.util.SoftKeyboardResizer;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 新闻详细信息
 */
public class NewsDetail extends BaseActivity implements IWXAPIEventHandler {
    @Bind(R.id.webview)
    MyWebView webview;
    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    /**
     * Both message codes carry the title in a "title" bundle entry. An absent or empty title falls
     * back to the fixed news-centre title, and a null title bar is skipped.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WebViewInterface.UPDATE_TITLE_CALLBACK_FLAG:
                case MyWebView.RECEIVED_TITLE_CALLBACK_FLAG:
                    if (msg.getData() != null) {
                        String name = msg.getData().getString("title");
                        if (null != webviewTitle) {
                            if (null == name || "".equals(name)) {
                                webviewTitle.setTitle("新闻中心");
                            } else {
                                webviewTitle.setTitle(name);
                            }
                        }
                    }
                    break;
            }
        }
    };


    @OnClick(R.id.left_res)
    void left_resClick() {
        // Back moves through the page history first, and the activity itself goes back only when
        // the web view has nothing left to return to.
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

    @Override
    protected void initData() {
        super.initData();
        webview.setCallBack(handler);
        // The bridge is exposed to page scripts as "Android" and posts to the same handler, so
        // titles set by script and titles of loaded pages take one path.
        webview.addJavascriptInterface(new WebViewInterface(this, webview, handler), "Android");
        // Without a "newsUrl" extra nothing is loaded and the web view stays empty.
        if (getIntent() != null && getIntent().getStringExtra("newsUrl") != null) {
            String url = getIntent().getStringExtra("newsUrl");
            webview.loadUrl(url);
        }
        // 拿到微信分享结果
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent passes any WeChat response found in the launch intent to onResp, with this
        // activity as the event handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // 监听虚拟键盘
        SoftKeyboardResizer.assistActivity(this);
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        ApiRequest type = loginSuccessEvent.getType();
        switch (type) {
            case LOGIN:
                // Reloading lets the page pick up the new login, and other request types are
                // ignored.
                webview.reload();
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // 微信返回结果的回调函数
        int result = 0;

        // Maps the WeChat error code to a message resource: a cancelled share gives
        // errcode_cancel, and any code not listed falls through to errcode_unknown.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }
}
