/*
 * Holds IntegralOutItem entries in one list, stored and returned by reference and null until set.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class IntegralOutList {
	private List<IntegralOutItem> datas;// 集合

	public List<IntegralOutItem> getDatas() {
		return datas;
	}

	public void setDatas(List<IntegralOutItem> datas) {
		this.datas = datas;
	}

}
