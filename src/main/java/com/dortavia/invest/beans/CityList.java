/*
 * Wraps a list of CityItem entries. The list is null until set and is returned without copying.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class CityList {
	private List<CityItem> datas;

	public List<CityItem> getDatas() {
		return datas;
	}

	public void setDatas(List<CityItem> datas) {
		this.datas = datas;
	}
}
