/*
 * Response item holding an order id and a web view URL, both plain Strings that start null.
 */
package com.dortavia.invest.beans.response;

public class AddModifyTradeSignItem {
	private String OrderId;
	private String WebViewUrl;

	public String getOrderId() {
		return OrderId;
	}

	public String getWebViewUrl() {
		return WebViewUrl;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public void setWebViewUrl(String webViewUrl) {
		WebViewUrl = webViewUrl;
	}

}
