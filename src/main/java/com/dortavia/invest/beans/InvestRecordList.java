/*
 * Wraps a list of InvestRecordItem; datas is null until set and is stored without copying.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class InvestRecordList {
	private List<InvestRecordItem> datas;

	public List<InvestRecordItem> getDatas() {
		return datas;
	}

	public void setDatas(List<InvestRecordItem> datas) {
		this.datas = datas;
	} 
}
