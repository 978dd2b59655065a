/*
 * Holds one block of data: a title, value and image as strings plus a detail list of
 * AccountStatDetailItem entries; NewUserAccountStatList carries a list of these blocks.
 */
package com.dortavia.invest.beans;

import java.util.List;

/**
 * 个人中心首页（分块)
 * 
 */
public class NewUserAccountStatItem {
	private List<AccountStatDetailItem> detail;
	private String blockImage;
	private String blockTitle;
	private String blockValue;

	public String getBlockImage() {
		return blockImage;
	}

	public void setBlockImage(String blockImage) {
		this.blockImage = blockImage;
	}

	public String getBlockTitle() {
		return blockTitle;
	}

	public void setBlockTitle(String blockTitle) {
		this.blockTitle = blockTitle;
	}

	public String getBlockValue() {
		return blockValue;
	}

	public void setBlockValue(String blockValue) {
		this.blockValue = blockValue;
	}

	public List<AccountStatDetailItem> getDetail() {
		return detail;
	}

	/**
	 * Stores the given list without copying, so the caller's later changes to it are visible here;
	 * null is accepted.
	 */
	public void setDetail(List<AccountStatDetailItem> detail) {
		this.detail = detail;
	}
}
