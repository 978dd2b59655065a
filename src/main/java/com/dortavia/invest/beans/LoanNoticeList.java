/*
 * Wraps a list of LoanNoticeItem; datas is null until set and not copied.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class LoanNoticeList {
	private List<LoanNoticeItem> datas;

	public List<LoanNoticeItem> getDatas() {
		return datas;
	}

	public void setDatas(List<LoanNoticeItem> datas) {
		this.datas = datas;
	} 
}
