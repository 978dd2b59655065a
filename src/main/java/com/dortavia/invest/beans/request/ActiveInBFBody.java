/*
 * Holds a user id and a verification code for one request; both start null and are only read or
 * replaced through plain accessors.
 */
package com.dortavia.invest.beans.request;

public class ActiveInBFBody {

    private String userid;
    private String verifyCode;

    public String getUserid() {
        return userid;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
