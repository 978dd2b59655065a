package com.dortavia.invest.ui.bbs.mine;

/**
 * Passes a search result string to an implementer through updata.
 */
public interface BBSMySearchListener {
	public void updata(String result);
}
