/*
 * Failure event for loading the posts of a section. Besides the type, code and message, it keeps
 * the sectionId passed in, so a receiver can tell which section's request failed.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetPostsBySectionFailureEvent extends ErrorEvent {

	private String sectionId;
	public GetPostsBySectionFailureEvent(ApiRequest type, String code, String message,String sectionId) {

		super.setType(type);
		super.setCode(code);
		super.setMessage(message);
		setSectionId(sectionId);
	}

	public String getSectionId() {
		return sectionId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
}
