/*
 * Holds a single jkid string that starts null.
 */
package com.dortavia.invest.beans.request;

public class GetUserLoanDetailByJkidBody {


    private String jkid;

    public String getJkid() {
        return jkid;
    }

    public void setJkid(String jkid) {
        this.jkid = jkid;
    }


}
