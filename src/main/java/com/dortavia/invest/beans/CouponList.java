/*
 * Wraps a list of CouponItem entries. The list is null until set and is returned as stored.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class CouponList {

	private List<CouponItem> datas;

	public List<CouponItem> getDatas() {
		return datas;
	}

	public void setDatas(List<CouponItem> datas) {
		this.datas = datas;
	}
}
