/*
 * Holds one banner's numeric id, link and picture address, with plain accessors.
 */
package com.dortavia.invest.beans;

public class BannerItem {
	/**
	 * This is a primitive int, so an unset id reads 0 rather than null and cannot be told apart
	 * from a real id of 0.
	 */
	private int BannerId;
	private String LinkAddress;
	private String PicUrl;

	public int getBannerId() {
		return BannerId;
	}

	public String getLinkAddress() {
		return LinkAddress;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public void setBannerId(int bannerId) {
		BannerId = bannerId;
	}

	public void setLinkAddress(String linkAddress) {
		LinkAddress = linkAddress;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

}
