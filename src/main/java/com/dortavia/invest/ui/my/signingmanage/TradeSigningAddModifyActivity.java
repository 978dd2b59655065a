/*
 * Shows a signing page in a web view, loading the URL passed in the tradeSignURL intent extra. A
 * WebViewInterface is exposed to the page's JavaScript as "Android". The back control steps back
 * through the web view's history before it leaves the screen.
 */
package com.dortavia.invest.ui.my.signingmanage;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.ui.webview.WebViewInterface;
import com.dortavia.invest.util.SoftKeyboardResizer;

/**
 * 交易签约界面。
 *
 */
public class TradeSigningAddModifyActivity extends BaseActivity {
	@Bind(R.id.webview_title)
	CommonTitle webviewTitle;
	@Bind(R.id.webview)
	MyWebView webview;

	@Override
	public Resources getResources() {
		// Resets the configuration to defaults on every call before returning, so this screen's
		// resources use default values such as a font scale of 1, whatever the device setting.
		Resources res = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		res.updateConfiguration(configuration, res.getDisplayMetrics());
		return res;
	}

	@Override
	protected void initData() {
		super.initData();

		webview.addJavascriptInterface(new WebViewInterface(this, webview), "Android");
		String url = getIntent().getStringExtra("tradeSignURL");
		webview.loadUrl(url);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initWidget() {
		super.initWidget();
		webviewTitle.setTitle("签约");

	}

	@OnClick(R.id.left_res)
    void left_resClick(){
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			backPressed();
		}
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.common_webview);
		SoftKeyboardResizer.assistActivity(this);
	}

}
