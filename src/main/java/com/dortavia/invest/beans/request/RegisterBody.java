/*
 * Holds the six strings of a registration request: channel address, inviting user, nickname, phone
 * number, password and security code. Every field starts null, and each accessor reads or replaces
 * one field with no validation.
 */
package com.dortavia.invest.beans.request;

public class RegisterBody {

    private String channelAddress;
    /**
     * inviteToUser stays null unless it is set, and nothing here requires it.
     */
    private String inviteToUser;
    private String nickName;
    private String phoneNo;
    /**
     * pwd is stored and returned exactly as set, with no hashing; if the object is passed to
     * RequestParam.setBody, the resulting JSON is encrypted only when the header has a non-empty
     * private key.
     */
    private String pwd;
    private String securityCode;

    public String getChannelAddress() {
        return channelAddress;
    }

    public String getInviteToUser() {
        return inviteToUser;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setChannelAddress(String channelAddress) {
        this.channelAddress = channelAddress;
    }

    public void setInviteToUser(String inviteToUser) {
        this.inviteToUser = inviteToUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
