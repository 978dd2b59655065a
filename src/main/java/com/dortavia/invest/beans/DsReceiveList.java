/*
 * Wraps a list of DsReceiveItem entries; the list is stored and returned by reference and is null
 * until set.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class DsReceiveList {
	private List<DsReceiveItem> datas;

	public List<DsReceiveItem> getDatas() {
		return datas;
	}

	public void setDatas(List<DsReceiveItem> datas) {
		this.datas = datas;
	}
	
	
}
