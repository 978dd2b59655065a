/*
 * Holds IntegralInItem entries in one list, stored and returned by reference.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class IntegralInList {
	private List<IntegralInItem> datas;// 集合

	public List<IntegralInItem> getDatas() {
		return datas;
	}

	public void setDatas(List<IntegralInItem> datas) {
		this.datas = datas;
	}

}
