/*
 * Holds a card number and a phone number for an account-existence check; both are strings that
 * start null.
 */
package com.dortavia.invest.beans.request;

public class IsExistAccountBody
{
    private String cardNo;
    private String phoneNo;

    public String getCardNo()
    {
        return this.cardNo;
    }

    public String getPhoneNo()
    {
        return this.phoneNo;
    }

    public void setCardNo(String cardNo)
    {
        this.cardNo = cardNo;
    }

    public void setPhoneNo(String phoneNo)
    {
        this.phoneNo = phoneNo;
    }
}
