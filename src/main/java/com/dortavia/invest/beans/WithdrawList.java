/*
 * Wraps a list of WithdrawItem entries; the same list reference passes through the setter and
 * getter uncopied.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class WithdrawList
{
	private List<WithdrawItem>	datas;

	public List<WithdrawItem> getDatas()
	{
		return this.datas;
	}

	public void setDatas(List<WithdrawItem> datas)
	{
		this.datas = datas;
	}
}
