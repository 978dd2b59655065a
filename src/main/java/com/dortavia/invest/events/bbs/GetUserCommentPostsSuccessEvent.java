/*
 * Success event for fetching a user's commented posts. The constructor parses the JSON response
 * into a PostList held in this class's field.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.PostList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetUserCommentPostsSuccessEvent extends SuccessEvent {

	public GetUserCommentPostsSuccessEvent(ApiRequest type, String jsonData) {

		super.setType(type);
		setData(JsonUtil.fromJson(jsonData, PostList.class));
	}

	private PostList data;

	public PostList getData() {
		return data;
	}

	public void setData(PostList data) {
		this.data = data;
	}
}
