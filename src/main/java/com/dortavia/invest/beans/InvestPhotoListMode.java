/*
 * Wraps a list of InvestPhotoItem objects; datas is null until set and holds the caller's list
 * itself.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class InvestPhotoListMode {
	private List<InvestPhotoItem> datas;

	public List<InvestPhotoItem> getDatas() {
		return datas;
	}

	public void setDatas(List<InvestPhotoItem> datas) {
		this.datas = datas;
	}
}
