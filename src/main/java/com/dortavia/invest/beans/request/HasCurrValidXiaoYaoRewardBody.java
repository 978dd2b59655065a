/*
 * Holds a jkid and a user id for one request; both are strings that start null.
 */
package com.dortavia.invest.beans.request;

public class HasCurrValidXiaoYaoRewardBody {

    private String jkid;
    private String userid;

    public String getJkid() {
        return jkid;
    }

    public String getUserid() {
        return userid;
    }

    public void setJkid(String jkid) {
        this.jkid = jkid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


}
