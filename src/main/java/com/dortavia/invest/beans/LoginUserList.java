/*
 * Wraps an ArrayList of LoginUserItem entries; the field is declared as ArrayList rather than
 * List, so setDatas accepts only ArrayList instances.
 */
package com.dortavia.invest.beans;

import java.util.ArrayList;

public class LoginUserList {
	/**<已登录用户数据集合>*/
	private ArrayList<LoginUserItem> datas;
	/**
	 * <已登录用户数据集合>
	 * @return datas
	 */
	public ArrayList<LoginUserItem> getDatas() {
		return datas;
	}
	/**
	 * <设置已登录用户数据集合>
	 * @param datas
	 */
	public void setDatas(ArrayList<LoginUserItem> datas) {
		this.datas = datas;
	}
}
