/*
 * Holds a signway value and a user id for a check-in request; both are plain strings that start
 * null.
 */
package com.dortavia.invest.beans.request;

public class CheckInBody {

    private String signway;
    private String userid;

    public String getSignway() {
        return signway;
    }

    public String getUserid() {
        return userid;
    }

    public void setSignway(String signway) {
        this.signway = signway;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
