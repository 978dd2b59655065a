/*
 * Holds FundsDetailedItem entries in one list, returned by reference and null until setDatas runs.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class FundsDetailedList {


	private List<FundsDetailedItem> datas;

	public List<FundsDetailedItem> getDatas() {
		return datas;
	}

	public void setDatas(List<FundsDetailedItem> datas) {
		this.datas = datas;
	}


}
