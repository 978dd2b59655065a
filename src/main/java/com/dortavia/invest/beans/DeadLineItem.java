/*
 * Pairs two Strings as a key and a value, with plain accessors and no checks; both are null until
 * set.
 */
package com.dortavia.invest.beans;

public class DeadLineItem {

	private String DeadLineKey;
	private String DeadLineVaule;
	
	public String getDeadLineKey() {
		return DeadLineKey;
	}
	public String getDeadLineVaule() {
		return DeadLineVaule;
	}
	public void setDeadLineKey(String deadLineKey) {
		DeadLineKey = deadLineKey;
	}
	public void setDeadLineVaule(String deadLineVaule) {
		DeadLineVaule = deadLineVaule;
	}
}
