/*
 * One block of a saved draft: a text string plus the images attached to it.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;
import java.util.LinkedList;

public class DraftContentItem implements Serializable{
	/**
	 * Starts as an empty list, so getImages returns non-null unless setImages(null) is called.
	 */
	private LinkedList<DraftImage> Images = new LinkedList<DraftImage>();
	
	private String Text;

	public LinkedList<DraftImage> getImages() {
		return Images;
	}

	public String getText() {
		return Text;
	}

	public void setImages(LinkedList<DraftImage> images) {
		Images = images;
	}

	public void setText(String text) {
		Text = text;
	}
	
}
