/*
 * Success event for fetching a user's favorite posts. The constructor parses the JSON response
 * into a PostList, which receivers read through getData.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.PostList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetUserFavoritePostsSuccessEvent extends SuccessEvent {

	public GetUserFavoritePostsSuccessEvent(ApiRequest type, String jsonData) {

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
