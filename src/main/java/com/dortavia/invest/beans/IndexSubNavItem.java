/*
 * Describes one navigation entry with an image, a name, a target link and an integer sort key.
 */
package com.dortavia.invest.beans;

/**
 * 首页出图片和标题的下方图片展示
 */
public class IndexSubNavItem {

	private String ImageUrl;
	private String Name;
	/**
	 * Sort defaults to 0 when it is never set, and nothing here orders entries by it.
	 */
	private int Sort;
	private String TargetUrl;

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getName() {
		return Name;
	}

	public int getSort() {
		return Sort;
	}

	public String getTargetUrl() {
		return TargetUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSort(int sort) {
		Sort = sort;
	}

	public void setTargetUrl(String targetUrl) {
		TargetUrl = targetUrl;
	}
}
