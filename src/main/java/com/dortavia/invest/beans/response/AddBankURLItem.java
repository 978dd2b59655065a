package com.dortavia.invest.beans.response;

/**
 * Url is the custody page (open account / bind card) shown in a web view; null when the server
 * sent none.
 */
public class AddBankURLItem {
	private String Url;

	public String getUrl() {
		return Url;
	}

}
