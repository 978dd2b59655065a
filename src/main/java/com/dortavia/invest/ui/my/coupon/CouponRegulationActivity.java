/*
 * Shows the coupon rules page by loading a server URL, built from ServiceUrls.baseUrl, into a web
 * view under a fixed title.
 */
package com.dortavia.invest.ui.my.coupon;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.webview.MyWebView;

/**
 * 优惠券规则
 */
public class CouponRegulationActivity extends BaseActivity {
	@Bind(R.id.webview)
	MyWebView webview;
	@Bind(R.id.webview_title)
	CommonTitle webviewTitle;
	boolean isRong;

	@Override
	protected void initWidget() {
		super.initWidget();
	}

	@Override
	protected void initData() {
		super.initData();
		String mUrl;
			mUrl = ServiceUrls.baseUrl + "/Mobile/Http/CouponRule.aspx";
		webviewTitle.setTitle("优惠券规则");

		webview.loadUrl(mUrl);
	}

	@OnClick(R.id.left_res)
	void left_resClick() {
		// The back icon first steps back through pages the user opened inside the web view, and
		// closes the activity only once there is no web history left.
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
