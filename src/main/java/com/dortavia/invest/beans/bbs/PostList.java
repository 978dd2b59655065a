/*
 * A Serializable wrapper around a list of PostItem under datas. Writing it succeeds only if the
 * list's runtime class is itself serializable.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;
import java.util.List;

public class PostList implements Serializable {
	private List<PostItem> datas;

	public List<PostItem> getDatas() {
		return datas;
	}

	public void setDatas(List<PostItem> datas) {
		this.datas = datas;
	}
}
