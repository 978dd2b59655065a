/*
 * Holds a user id and a withdrawal amount; withdrawMoney is a string, so any parsing or rounding
 * is up to the caller.
 */
package com.dortavia.invest.beans.request;

public class GetCGWithdrawServiceFeeBody {

    private String userid;
    private String withdrawMoney;

    public String getUserid() {
        return userid;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

}
