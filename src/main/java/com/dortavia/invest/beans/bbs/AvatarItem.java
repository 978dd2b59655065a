/*
 * Holds an image id and its URL as two plain strings; setters store whatever is passed, including
 * null.
 */
package com.dortavia.invest.beans.bbs;

public class AvatarItem {
	private String ImageId;
	private String ImageUrl;

	public String getImageId() {
		return ImageId;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageId(String imageId) {
		ImageId = imageId;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

}
