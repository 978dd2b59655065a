/*
 * Holds a coupon id, a jkid and a user id. The coupon field here is spelled couponID, while
 * DepositTenderWithCouponBody spells it couponId, so the serialized key names differ.
 */
package com.dortavia.invest.beans.request;

public class ExperienceInvestBody {

    private String couponID;
    private String jkid;
    private String userid;

    public String getCouponID() {
        return couponID;
    }

    public String getJkid() {
        return jkid;
    }

    public String getUserid() {
        return userid;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public void setJkid(String jkid) {
        this.jkid = jkid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
