/*
 * Shows a protocol page in the shared web-view layout, with its title and address taken from the
 * launching intent. The back control walks back through web history before leaving the screen.
 */
package com.dortavia.invest.ui.my;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;

public class DepositHomeProtocolActivity extends BaseActivity{

    @Bind(R.id.webview_title)
    CommonTitle webviewTitle;
    @Bind(R.id.webview)
    MyWebView webview;

    @Override
    protected void setRootView() {
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initData() {
        super.initData();

        // Nothing is set or loaded unless both extras are present. The title drops the name's
        // first and last characters, so a six-character name shows its middle four.
        if(getIntent() != null && getIntent().getStringExtra("ProtocolUrl") != null && getIntent().getStringExtra("ProtocolName") != null) {
            String protocolUrl = getIntent().getStringExtra("ProtocolUrl");
            String protocolName = getIntent().getStringExtra("ProtocolName");

            webviewTitle.setTitle(protocolName.substring(1, protocolName.length() - 1));
            webview.loadUrl(protocolUrl);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @OnClick(R.id.left_res)
    void left_resClick(){
        // Leaves the activity only once the web view has no earlier page to return to.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.backPressed();
        }
    }
}
