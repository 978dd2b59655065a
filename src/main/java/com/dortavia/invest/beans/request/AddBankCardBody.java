/*
 * Holds six strings for adding a bank card: card id, bank name, captcha, order id, phone number
 * and user id. Every field starts null, and each accessor reads or replaces one field with no
 * checks. The fields have capitalised names while the accessors use camel case, so the keys a
 * serializer writes depend on whether it reads fields or getters.
 */
package com.dortavia.invest.beans.request;

public class AddBankCardBody
{
    private String BankCardID;
    private String BankName;
    private String Captcha;
    private String OrderID;
    private String Tel;
    private String Userid;

    public String getBankCardID()
    {
        return this.BankCardID;
    }

    public String getBankName()
    {
        return this.BankName;
    }

    public String getCaptcha()
    {
        return this.Captcha;
    }

    public String getOrderID()
    {
        return this.OrderID;
    }

    public String getTel()
    {
        return this.Tel;
    }

    public String getUserid()
    {
        return this.Userid;
    }

    public void setBankCardID(String bankCardID)
    {
        this.BankCardID = bankCardID;
    }

    public void setBankName(String bankName)
    {
        this.BankName = bankName;
    }

    public void setCaptcha(String captcha)
    {
        this.Captcha = captcha;
    }

    public void setOrderID(String orderID)
    {
        this.OrderID = orderID;
    }

    public void setTel(String tel)
    {
        this.Tel = tel;
    }

    public void setUserid(String userid)
    {
        this.Userid = userid;
    }
}
