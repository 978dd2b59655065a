/*
 * Success counterpart of the IsBm failure event: it parses the JSON into an IsBmItem and keeps the
 * caller's category with it, so either outcome reports the same category.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.IsBmItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class IsBmSuccessEvent extends SuccessEvent {
	private IsBmItem data;
	private int category;

	public IsBmSuccessEvent(ApiRequest requestType, String json, int category) {
		super.setType(requestType);
		// Parsing runs in the constructor, so the item is already built before the event reaches
		// any subscriber.
		setData(JsonUtil.fromJson(json, IsBmItem.class));
		setCategory(category);
	}
	
	public int getCategory()
	{
		return category;
	}

	public IsBmItem getData() {
		return data;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setData(IsBmItem data) {
		this.data = data;
	}
}
