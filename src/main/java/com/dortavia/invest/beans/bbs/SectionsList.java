/*
 * Wraps a list of sections under datas; null until set.
 */
package com.dortavia.invest.beans.bbs;

import java.util.List;

public class SectionsList {
	private List<SectionsItem> datas;

	public List<SectionsItem> getDatas() {
		return datas;
	}

	public void setDatas(List<SectionsItem> datas) {
		this.datas = datas;
	}

}
