/*
 * Holds five strings for an open-code check: openCode, phone number, security code, type and user
 * id. Each field starts null, and each accessor reads or replaces one field. The field set matches
 * QQRegisterBody except that it carries userid in place of nickName.
 */
package com.dortavia.invest.beans.request;

public class IsOpenCodeExistedCGBody {
    private String openCode;
    private String phoneNo;
    private String securityCode;
    /**
     * type is a free string, and no set of allowed values is enforced here.
     */
    private String type;
    private String userid;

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

    public String getUserid() {
        return this.userid;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
