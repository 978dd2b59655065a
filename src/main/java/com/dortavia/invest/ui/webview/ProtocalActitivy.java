/*
 * Hosts a MyWebView under a CommonTitle, fills both from intent extras, and sends the title's left
 * button back through the page history before it leaves the screen. initWidget looks its views up
 * by id, so the layout from setRootView must already be set.
 */
package com.dortavia.invest.ui.webview;

import android.view.View;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;

/**
 * Shows an agreement or notice page: the title comes from the "title" extra and the page from
 * the full URL in the "protocal" extra.
 */
public class ProtocalActitivy extends BaseActivity {
    /**
     * These fields are package-private so ServiceActitivy can retitle the screen and load its own
     * page after super.initWidget().
     */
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
        findViewById(R.id.left_res).setOnClickListener(new View.OnClickListener() {
            // Each tap goes back one page in the view's history; BaseActivity's backPressed runs
            // only when no earlier page is left.
            @Override
            public void onClick(View v) {
                // 网页能后退则先后退
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    backPressed();
                }
            }
        });
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            if (title != null) {
                webviewTitle.setTitle(title);
            }
            // If this extra is missing, the view stays blank; ServiceActitivy then loads its "url"
            // extra, and that load comes after any load made here.
            String url = getIntent().getStringExtra("protocal");
            if (url != null) {
                webview.loadUrl(url);
            }
        }
    }
}
