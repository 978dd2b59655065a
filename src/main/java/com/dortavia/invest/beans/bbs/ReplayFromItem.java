/*
 * A replying user's id, name, level and avatar, the avatar stored as an AvatarItem. Neither this
 * class nor AvatarItem implements Serializable.
 */
package com.dortavia.invest.beans.bbs;

public class ReplayFromItem {
	private AvatarItem Avatar;
	/**
	 * 0 until set.
	 */
	private int Level;
	private String UserId;
	private String UserName;

	public AvatarItem getAvatar() {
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

	public void setAvatar(AvatarItem avatar) {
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
