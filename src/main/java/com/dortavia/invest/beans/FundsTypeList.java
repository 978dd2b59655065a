/*
 * Holds FundsTypeItem entries in one list, passed in and out by reference and null until set.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class FundsTypeList {


	private List<FundsTypeItem> datas;

	public List<FundsTypeItem> getDatas() {
		return datas;
	}

	public void setDatas(List<FundsTypeItem> datas) {
		this.datas = datas;
	}


}
