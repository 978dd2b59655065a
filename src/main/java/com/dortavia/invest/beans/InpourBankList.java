/*
 * Serializable holder for a list of InpourBankItem entries, with its own fixed version ID. The
 * list is stored and returned by reference.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;
import java.util.List;

public class InpourBankList implements Serializable {

	private static final long serialVersionUID = 2590799906499651174L;
	private List<InpourBankItem> datas;

	public List<InpourBankItem> getDatas() {
		return datas;
	}

	public void setDatas(List<InpourBankItem> datas) {
		this.datas = datas;
	}
}
