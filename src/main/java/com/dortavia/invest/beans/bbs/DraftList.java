/*
 * Wraps a list of drafts under the single field datas; the list is null until set.
 */
package com.dortavia.invest.beans.bbs;

import java.util.List;

public class DraftList {
	private List<DraftItem> datas;

	public List<DraftItem> getDatas() {
		return datas;
	}

	public void setDatas(List<DraftItem> datas) {
		this.datas = datas;
	}

}
