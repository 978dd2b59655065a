/*
 * Request body carrying a password string and a user id, with a plain getter and setter for each.
 */
package com.dortavia.invest.beans.request;

public class ValidationFiancePwdBody {

	private String pwd;

	private String userid;

	public String getPwd() {
		return pwd;
	}

	public String getUserid() {
		return userid;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
