/*
 * Plain mutable holder for the String values of one order, with a getter and setter per field and
 * no validation, so formatting and checks fall to whoever fills or reads it.
 */
package com.dortavia.invest.baofupay.mode;

public class BaofuOrder {
    private String cardNo;
    private String idCardNo;
    /**
     * The only field with a starting value: it reads "01" until setIdCardType replaces it, while
     * every other field starts as null.
     */
    private String idCardType = "01";
    private String idHolder;
    /**
     * Kept as text, not a number, so the class does no arithmetic or range checks; a value such as
     * "10.50" is stored and returned exactly as given.
     */
    private String money;
    private String orderDate;
    private String orderID;
    private String payCode;
    private String userid;

    public String getCardNo() {
        return this.cardNo;
    }

    public String getIdCardNo() {
        return this.idCardNo;
    }

    public String getIdCardType() {
        return this.idCardType;
    }

    public String getIdHolder() {
        return this.idHolder;
    }

    public String getMoney() {
        return this.money;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    public String getOrderID() {
        return this.orderID;
    }

    public String getPayCode() {
        return this.payCode;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setIdHolder(String idHolder) {
        this.idHolder = idHolder;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
