/*
 * Pairs an Android View with an int view type. The fields are public, so they can be changed
 * without the setters.
 */
package com.dortavia.invest.beans.bbs;

import android.view.View;

public class SendPostViewMode {
	public View imgAndText;
	/**
	 * 0 until set; no values are defined in this class.
	 */
	public int viewType;

	public View getImgAndText() {
		return imgAndText;
	}

	public int getViewType() {
		return viewType;
	}

	public void setImgAndText(View imgAndText) {
		this.imgAndText = imgAndText;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

}
