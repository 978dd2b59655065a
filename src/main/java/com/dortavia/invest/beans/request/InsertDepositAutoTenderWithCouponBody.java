/*
 * Holds the eleven settings of an automatic tender rule, all as strings that start null. They are
 * an enabled flag, start and end month bounds, an income rate, a coupon-use flag, a
 * remaining-amount limit, loan and repayment types, the minTenderJe and maxTenderJe bounds, and
 * the user id. Every accessor reads or replaces a single field, and nothing checks how the fields
 * relate to one another.
 */
package com.dortavia.invest.beans.request;

public class InsertDepositAutoTenderWithCouponBody {

    /**
     * enabled and isUseCoupon are strings rather than booleans, so whatever literal the caller
     * sets is passed on unchanged.
     */
    private String enabled;
    /**
     * startMon and endMon form a range, but nothing here keeps the start at or below the end.
     */
    private String endMon;
    /**
     * incomeRate stays text, so it is not checked here to be numeric or to fall in any range.
     */
    private String incomeRate;
    private String isUseCoupon;
    private String limitRemainAmount;
    private String loanType;
    /**
     * maxTenderJe is never compared with minTenderJe here, so an inverted pair is stored as given.
     */
    private String maxTenderJe;
    private String minTenderJe;
    private String repaymentType;
    private String startMon;
    private String userid;

    public String getEnabled() {
        return enabled;
    }

    public String getEndMon() {
        return endMon;
    }

    public String getIncomeRate() {
        return incomeRate;
    }

    public String getIsUseCoupon() {
        return isUseCoupon;
    }

    public String getLimitRemainAmount() {
        return limitRemainAmount;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getMaxTenderJe() {
        return maxTenderJe;
    }

    public String getMinTenderJe() {
        return minTenderJe;
    }

    public String getRepaymentType() {
        return repaymentType;
    }

    public String getStartMon() {
        return startMon;
    }

    public String getUserid() {
        return userid;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setEndMon(String endMon) {
        this.endMon = endMon;
    }

    public void setIncomeRate(String incomeRate) {
        this.incomeRate = incomeRate;
    }

    public void setIsUseCoupon(String isUseCoupon) {
        this.isUseCoupon = isUseCoupon;
    }

    public void setLimitRemainAmount(String limitRemainAmount) {
        this.limitRemainAmount = limitRemainAmount;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setMaxTenderJe(String maxTenderJe) {
        this.maxTenderJe = maxTenderJe;
    }

    public void setMinTenderJe(String minTenderJe) {
        this.minTenderJe = minTenderJe;
    }

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public void setStartMon(String startMon) {
        this.startMon = startMon;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
