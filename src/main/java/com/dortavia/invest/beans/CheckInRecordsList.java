/*
 * Wraps a list of CheckInRecordsItem entries. The list is null until set and is returned as
 * stored.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class CheckInRecordsList {
	private List<CheckInRecordsItem> datas;

	public List<CheckInRecordsItem> getDatas() {
		return datas;
	}

	public void setDatas(List<CheckInRecordsItem> datas) {
		this.datas = datas;
	}
}
