/*
 * Holds an amount and a user id; Amount is kept as a string with a capitalised field name, so it
 * is never parsed here.
 */
package com.dortavia.invest.beans.request;

public class CheckTradeSignBody {

    private String Amount;
    private String userid;

    public String getAmount() {
        return Amount;
    }

    public String getUserid() {
        return userid;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
