/*
 * Success event for loading the posts of a section. The constructor parses the JSON response into
 * a PostList and also records the sectionId the caller supplied.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.PostList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetPostsBySectionSuccessEvent extends SuccessEvent {

	public GetPostsBySectionSuccessEvent(ApiRequest type, String jsonData,String sectionId) {

		super.setType(type);

		setData(JsonUtil.fromJson(jsonData, PostList.class));
		// Pairing the result with its sectionId lets a receiver that handles several sections
		// route each PostList to the right one.
		setSectionId(sectionId);
	}

	private PostList data;

	private String sectionId;

	public PostList getData() {
		return data;
	}

	public String getSectionId() {
		return sectionId;
	}

	public void setData(PostList data) {
		this.data = data;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
}
