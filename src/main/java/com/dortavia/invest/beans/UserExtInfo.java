/*
 * Holds extra per-user figures, each with a getter and a setter and no logic. All fields are
 * Strings, including the counts and amounts. Each getter returns what its setter last stored, or
 * null if nothing was set.
 */
package com.dortavia.invest.beans;

public class UserExtInfo {
    private String Balance;//账户余额
    /**
     * CouponCount and UnReadMsg are text even though they hold counts. Callers must parse them and
     * allow for null or non-numeric values before comparing with zero.
     */
    private String CouponCount;//优惠券数量
    private String ElecAccountBalance;//第三方账户余额
    private String ExprienceCnt;//体验金
    private String InterestExpense;//利息
    /**
     * Level and TotalIntegral are text here but int and double in User, so copying between the two
     * beans needs a conversion.
     */
    private String Level;//等级
    private String Nickname;//昵称
    private String TotalAssets;//总资产
    private String TotalE;//总E币
    private String TotalIntegral;//总积分
    private String TotalProfit;//总收益
    private String UnReadMsg;//未读消息
    /**
     * Userid uses a lowercase i, unlike Id in User, so code keyed on field names must use this
     * exact spelling.
     */
    private String Userid;//用户id

    /**
     * Getters return the stored text unchanged, with no formatting.
     */
    public String getBalance() {
        return Balance;
    }

    public String getCouponCount() {
        return CouponCount;
    }

    public String getElecAccountBalance() {
        return ElecAccountBalance;
    }

    public String getExprienceCnt() {
        return ExprienceCnt;
    }

    public String getInterestExpense() {
        return InterestExpense;
    }

    public String getLevel() {
        return Level;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getTotalAssets() {
        return TotalAssets;
    }

    public String getTotalE() {
        return TotalE;
    }

    public String getTotalIntegral() {
        return TotalIntegral;
    }

    public String getTotalProfit() {
        return TotalProfit;
    }

    public String getUnReadMsg() {
        return UnReadMsg;
    }

    public String getUserid() {
        return Userid;
    }

    public void setBalance(String value) {
        this.Balance = value;
    }

    public void setCouponCount(String value) {
        this.CouponCount = value;
    }

    public void setElecAccountBalance(String value) {
        this.ElecAccountBalance = value;
    }

    public void setExprienceCnt(String value) {
        this.ExprienceCnt = value;
    }

    public void setInterestExpense(String value) {
        this.InterestExpense = value;
    }

    public void setLevel(String value) {
        this.Level = value;
    }

    public void setNickname(String value) {
        this.Nickname = value;
    }

    public void setTotalAssets(String value) {
        this.TotalAssets = value;
    }

    public void setTotalE(String value) {
        this.TotalE = value;
    }

    public void setTotalIntegral(String value) {
        this.TotalIntegral = value;
    }

    public void setTotalProfit(String value) {
        this.TotalProfit = value;
    }

    public void setUnReadMsg(String value) {
        this.UnReadMsg = value;
    }

    public void setUserid(String value) {
        this.Userid = value;
    }
}
