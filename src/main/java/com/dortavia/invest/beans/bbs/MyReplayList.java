/*
 * Wraps a list of reply entries under datas; null until set.
 */
package com.dortavia.invest.beans.bbs;

import java.util.List;

public class MyReplayList {
	private List<MyReplayItem> datas;

	public List<MyReplayItem> getDatas() {
		return datas;
	}

	public void setDatas(List<MyReplayItem> datas) {
		this.datas = datas;
	}

}
