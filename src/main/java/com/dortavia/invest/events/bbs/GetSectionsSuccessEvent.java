/*
 * Success event for fetching sections. The constructor converts the JSON response into a
 * SectionsList, which is exposed through getData.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.SectionsList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetSectionsSuccessEvent extends SuccessEvent {

	public GetSectionsSuccessEvent(ApiRequest type, String jsonData) {

		super.setType(type);

		setData(JsonUtil.fromJson(jsonData, SectionsList.class));
	}

	private SectionsList data;

	public SectionsList getData() {
		return data;
	}

	public void setData(SectionsList data) {
		this.data = data;
	}
}
