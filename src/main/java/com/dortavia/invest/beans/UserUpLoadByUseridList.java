/*
 * Wraps a list of UserUpLoadByUseridItem entries in one field; the setter and getter pass the same
 * list reference through without copying.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;
import java.util.List;

public class UserUpLoadByUseridList implements Serializable
{
	private List<UserUpLoadByUseridItem> datas;
	public List<UserUpLoadByUseridItem> getDatas() {
		return datas;
	}
	public void setDatas(List<UserUpLoadByUseridItem> datas) {
		this.datas = datas;
	}
	
}
