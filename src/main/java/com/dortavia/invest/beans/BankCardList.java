/*
 * Wraps a list of BankCardItem entries. Since both classes are Serializable, the whole list can be
 * serialized when the List implementation itself is.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;
import java.util.List;

public class BankCardList implements Serializable {
    private List<BankCardItem> datas;

	public List<BankCardItem> getDatas() {
		return datas;
	}

	public void setDatas(List<BankCardItem> datas) {
		this.datas = datas;
	}
}
