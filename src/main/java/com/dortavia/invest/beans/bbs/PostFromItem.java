/*
 * A lightweight author reference holding only a user id and name, used by PostItem.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;

public class PostFromItem implements Serializable {
	private String UserId;
	private String UserName;

	public String getUserId() {
		return UserId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

}
