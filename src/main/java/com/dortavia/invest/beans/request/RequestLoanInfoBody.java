/*
 * Holds a single jkid string that starts null, the same shape as GetUserLoanDetailByJkidBody.
 */
package com.dortavia.invest.beans.request;

public class RequestLoanInfoBody {

    private String jkid;

    public String getJkid() {
        return jkid;
    }

    public void setJkid(String jkid) {
        this.jkid = jkid;
    }
}
