/*
 * One block of a post being sent: text plus images with descriptions. The field names are
 * lowercase, unlike the capitalized DraftContentItem fields.
 */
package com.dortavia.invest.beans.bbs;

import java.util.LinkedList;

public class SendPostContentItem {
	/**
	 * Starts empty, so getImages returns non-null unless setImages(null) is called.
	 */
	private LinkedList<SendPostImgDescItem> images = new LinkedList<SendPostImgDescItem>();
	private String text;

	public LinkedList<SendPostImgDescItem> getImages() {
		return images;
	}

	public String getText() {
		return text;
	}

	public void setImages(LinkedList<SendPostImgDescItem> images) {
		this.images = images;
	}

	public void setText(String text) {
		this.text = text;
	}

}
