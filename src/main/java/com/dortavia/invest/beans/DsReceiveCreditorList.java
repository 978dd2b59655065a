/*
 * Wraps a list of DsReceiveCreditorItem entries; the list is stored and returned by reference and
 * is null until setDatas runs.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class DsReceiveCreditorList {
	private List<DsReceiveCreditorItem> datas;

	public List<DsReceiveCreditorItem> getDatas() {
		return datas;
	}

	public void setDatas(List<DsReceiveCreditorItem> datas) {
		this.datas = datas;
	}
}
