package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * Serializable with a derived serialVersionUID, so renaming fields breaks earlier serialized
 * forms.
 */
public class Image implements Serializable {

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
