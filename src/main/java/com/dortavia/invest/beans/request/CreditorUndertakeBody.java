package com.dortavia.invest.beans.request;

/**
 * Request body for taking over a transferred creditor right; password is the transfer
 * password as typed, possibly empty.
 */
public class CreditorUndertakeBody {

    private String userid;
    private String creditorID;
    private String password;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCreditorID(String creditorID) {
        this.creditorID = creditorID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
