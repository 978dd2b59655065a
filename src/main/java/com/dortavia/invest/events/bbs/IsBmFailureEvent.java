/*
 * Error event for a failed IsBm request that also keeps the caller's category beside the request
 * type, code and message.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class IsBmFailureEvent extends ErrorEvent {

	public IsBmFailureEvent(ApiRequest requestType, String code, String message, int category) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
		setCategory(category);
	}
	
	/**
	 * Declared after the constructor but without an initializer, so the value the constructor sets
	 * is kept.
	 */
	private int category;

	public int getCategory()
	{
		return category;
	}
	
	public void setCategory(int category)
	{
		this.category = category;
	}
}
