package com.dortavia.invest.beans.request;

/**
 * Request body holding only the user id; userid starts null.
 */
public class UserIdBody {

    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
