/*
 * Holds five strings for registering through a third-party open code: nickname, openCode, phone
 * number, security code and type. Every field starts null, and each accessor reads or replaces one
 * field without checks. It differs from IsOpenCodeExistedCGBody only in carrying nickName instead
 * of userid.
 */
package com.dortavia.invest.beans.request;

public class QQRegisterBody {
    private String nickName;
    private String openCode;
    private String phoneNo;
    private String securityCode;
    private String type;

    public String getNickName() {
        return this.nickName;
    }

    public String getOpenCode() {
        return this.openCode;
    }

    public String getPhoneNo() {
        return this.phoneNo;
    }

    public String getSecurityCode() {
        return this.securityCode;
    }

    public String getType() {
        return this.type;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setType(String type) {
        this.type = type;
    }

}
