/*
 * Holds a user's basic profile values as text with plain accessors, and builds a one-line
 * description of them in toString.
 */
package com.dortavia.invest.beans;

public class Basicdata {
	private String IsAuthorized;
	private String Nickname;
	private String Truename;
	private String Roles;
	private String Id;
	private String HeadPicUrl;
	private String PhoneNo;
	public String getHeadPicUrl() {
		return HeadPicUrl;
	}
	public String getId() {
		return Id;
	}
	public String getIsAuthorized() {
		return IsAuthorized;
	}
	public String getNickname() {
		return Nickname;
	}
	public String getPhoneNo() {
		return PhoneNo;
	}
	public String getRoles() {
		return Roles;
	}
	public String getTruename() {
		return Truename;
	}
	public void setHeadPicUrl(String headPicUrl) {
		HeadPicUrl = headPicUrl;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setIsAuthorized(String isAuthorized) {
		IsAuthorized = isAuthorized;
	}
	public void setNickname(String nickname) {
		Nickname = nickname;
	}
	public void setPhoneNo(String phoneNo) {
		PhoneNo = phoneNo;
	}
	public void setRoles(String roles) {
		Roles = roles;
	}
	public void setTruename(String truename) {
		Truename = truename;
	}
	/**
	 * Joins the fields in a fixed order that differs from declaration order. String concatenation
	 * prints unset fields as null, so with only Id set to 7 the result is Basicdata [Id=7,
	 * Truename=null, Nickname=null, Roles=null, HeadPicUrl=null, PhoneNo=null, IsAuthorized=null].
	 */
	@Override
	public String toString() {
		return "Basicdata [Id=" + Id + ", Truename=" + Truename + ", Nickname="
				+ Nickname + ", Roles=" + Roles + ", HeadPicUrl=" + HeadPicUrl
				+ ", PhoneNo=" + PhoneNo + ", IsAuthorized=" + IsAuthorized
				+ "]";
	}
}
