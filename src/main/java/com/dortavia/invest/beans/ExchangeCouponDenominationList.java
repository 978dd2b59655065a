/*
 * Wraps a list of ExchangeCouponDenominationItem entries; the list is stored and returned by
 * reference and is null until setDatas runs.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class ExchangeCouponDenominationList {
	private List<ExchangeCouponDenominationItem> datas;

	public List<ExchangeCouponDenominationItem> getDatas() {
		return datas;
	}

	public void setDatas(List<ExchangeCouponDenominationItem> datas) {
		this.datas = datas;
	}

}
