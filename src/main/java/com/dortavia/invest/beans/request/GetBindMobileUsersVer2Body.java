/*
 * Holds a phone number and a security code for a binding lookup; both are strings that start null.
 */
package com.dortavia.invest.beans.request;

public class GetBindMobileUsersVer2Body {
    private String phoneNo;
    private String securityCode;

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
