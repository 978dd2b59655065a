/*
 * Holds a card number, phone number, true name, user id and verification code for one registration
 * step. Every field is a string that starts null, and each accessor reads or replaces one field
 * with no checks. It shares userid and verifyCode with ActiveInBFBody.
 */
package com.dortavia.invest.beans.request;

public class RegisterInBFBody {
    private String cardNo;
    private String phoneNo;
    private String trueName;
    private String userid;
    private String verifyCode;

    public String getCardNo() {
        return this.cardNo;
    }

    public String getPhoneNo() {
        return this.phoneNo;
    }

    public String getTrueName() {
        return this.trueName;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
