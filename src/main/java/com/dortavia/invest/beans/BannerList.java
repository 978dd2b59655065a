/*
 * Wraps a list of BannerItem entries, null until set.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class BannerList {
	private List<BannerItem> datas;

	public List<BannerItem> getDatas() {
		return datas;
	}

	public void setDatas(List<BannerItem> datas) {
		this.datas = datas;
	}
}
