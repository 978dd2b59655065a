/*
 * Holds a PostDetail through getData and setData. Because this class declares no constructor, data
 * stays null until setData is called.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.PostDetail;
import com.dortavia.invest.events.SuccessEvent;

public class GetPostDetailSuccessEvent extends SuccessEvent {

	private PostDetail data;

	public PostDetail getData() {
		return data;
	}

	public void setData(PostDetail data) {
		this.data = data;
	}
}
