/*
 * Holds a single Userid string, which stays null until setUserid stores one.
 */
package com.dortavia.invest.beans;

public class UserIdItem {
    private String Userid;

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String value) {
        this.Userid = value;
    }
}
