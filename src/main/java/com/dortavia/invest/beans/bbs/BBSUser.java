/*
 * Describes a forum user by id, display name, level and avatar image, with plain accessors and no
 * validation. It is Serializable with no explicit serialVersionUID, so the default one is computed
 * from the class shape and changes when fields are added, removed or renamed.
 */
package com.dortavia.invest.beans.bbs;

import com.dortavia.invest.beans.Image;

import java.io.Serializable;

public class BBSUser implements Serializable{

	private Image Avatar;
	/**
	 * Stays 0 until setLevel is called, since an int field has no null state.
	 */
	private int Level;
	private String UserId;
	private String UserName;

	public Image getAvatar() {
		return Avatar;
	}

	public int getLevel() {
		return Level;
	}

	public String getUserId() {
		return UserId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setAvatar(Image avatar) {
		Avatar = avatar;
	}

	public void setLevel(int level) {
		Level = level;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

}
