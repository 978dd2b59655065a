/*
 * Wraps a list of ExperienceTenderRecordItem entries in a serializable holder whose getter and
 * setter pass the same list reference through.
 */
package com.dortavia.invest.beans;

import com.dortavia.invest.beans.request.ExperienceTenderRecordItem;

import java.io.Serializable;
import java.util.List;

public class ExperienceTenderRecords implements Serializable{

	private List<ExperienceTenderRecordItem> datas;

	public List<ExperienceTenderRecordItem> getDatas() {
		return datas;
	}

	public void setDatas(List<ExperienceTenderRecordItem> datas) {
		this.datas = datas;
	}


}
