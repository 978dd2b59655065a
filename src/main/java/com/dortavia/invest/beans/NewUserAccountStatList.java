/*
 * Wraps a list of NewUserAccountStatItem blocks; datas starts null and the setter keeps the
 * caller's list rather than a copy.
 */
package com.dortavia.invest.beans;

import java.util.List;

/**
 * 个人中心首页
 * 
 */
public class NewUserAccountStatList {
	private List<NewUserAccountStatItem> datas;

	public List<NewUserAccountStatItem> getDatas() {
		return datas;
	}

	public void setDatas(List<NewUserAccountStatItem> datas) {
		this.datas = datas;
	}

}
