/*
 * Wraps the datas list, whose element type is AcceptCreditorItem, so each entry also carries
 * BigType and Ms.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class AfterCreditorList {
	private List<AcceptCreditorItem> datas;

	public List<AcceptCreditorItem> getDatas() {
		return this.datas;
	}

	public void setDatas(List<AcceptCreditorItem> datas) {
		this.datas = datas;
	}
}
