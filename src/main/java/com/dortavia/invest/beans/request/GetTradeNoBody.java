/*
 * Holds an amount, a bank card number, the bank's mobile number and a user id, all as strings that
 * start null. The amount is never parsed or range-checked here.
 */
package com.dortavia.invest.beans.request;

public class GetTradeNoBody {
    private String amount;
    private String bankCardNo;
    private String bankMobile;
    private String userid;

    public String getAmount() {
        return amount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public String getUserid() {
        return userid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
