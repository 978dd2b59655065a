/*
 * Holds one set of account totals in three groups by prefix: the A fields are text, the D fields
 * are doubles and the V fields are text. Each getter returns what its setter last stored, and the
 * class computes nothing. No field is derived from another, so a value such as ATotalFunds is
 * never checked against its parts. UserAccountStatList carries a list of these records in datas.
 */
package com.dortavia.invest.beans;

//统计的财务金额.
public class UserAccountStatItem {
    /**
     * The A fields are kept as text, so they must be parsed before any sum or comparison. Any
     * field that was never set comes back as null.
     */
    private String AAvailableFunds;//可用余额
    private String AFreezingFunds;//冻结资金
    private String AReceFunds;//待收金额
    private String AStockFunds;//我的持仓
    private String ATotalFunds;//总资产

    /**
     * The D fields are doubles that read 0.0 when never set, so a missing value and a real zero
     * look the same.
     */
    private double DAgentBz;//代偿总额
    private double DRiskBz;//平台风险保证金
    private double DStockBz;//优债保证金
    private double DStockFee;//优转平台手续费
    private double DTender;//投标总额
    private double DWithdraw;//提现总额

    /**
     * The V fields have no notes of their own. Like the A group, they are Strings returned
     * unchanged.
     */
    private String VCreditorProfit;
    private String VDbProfit;
    private String VFjProfit;
    private String VLxProfit;
    private String VTenderProfit;
    private String VTotalProfit;

    /**
     * Getters hand back the stored values with no formatting or parsing.
     */
    public String getAAvailableFunds() {
        return AAvailableFunds;
    }

    public String getAFreezingFunds() {
        return AFreezingFunds;
    }

    public String getAReceFunds() {
        return AReceFunds;
    }

    public String getAStockFunds() {
        return AStockFunds;
    }

    public String getATotalFunds() {
        return ATotalFunds;
    }

    public double getDAgentBz() {
        return DAgentBz;
    }

    public double getDRiskBz() {
        return DRiskBz;
    }

    public double getDStockBz() {
        return DStockBz;
    }

    public double getDStockFee() {
        return DStockFee;
    }

    public double getDTender() {
        return DTender;
    }

    public double getDWithdraw() {
        return DWithdraw;
    }

    public String getVCreditorProfit() {
        return VCreditorProfit;
    }

    public String getVDbProfit() {
        return VDbProfit;
    }

    public String getVFjProfit() {
        return VFjProfit;
    }

    public String getVLxProfit() {
        return VLxProfit;
    }

    public String getVTenderProfit() {
        return VTenderProfit;
    }

    public String getVTotalProfit() {
        return VTotalProfit;
    }

    /**
     * Setters accept any value, including null text or negative amounts, without checks.
     */
    public void setAAvailableFunds(String value) {
        this.AAvailableFunds = value;
    }

    public void setAFreezingFunds(String value) {
        this.AFreezingFunds = value;
    }

    public void setAReceFunds(String value) {
        this.AReceFunds = value;
    }

    public void setAStockFunds(String value) {
        this.AStockFunds = value;
    }

    public void setATotalFunds(String value) {
        this.ATotalFunds = value;
    }

    public void setDAgentBz(double value) {
        this.DAgentBz = value;
    }

    public void setDRiskBz(double value) {
        this.DRiskBz = value;
    }

    public void setDStockBz(double value) {
        this.DStockBz = value;
    }

    public void setDStockFee(double value) {
        this.DStockFee = value;
    }

    public void setDTender(double value) {
        this.DTender = value;
    }

    public void setDWithdraw(double value) {
        this.DWithdraw = value;
    }

    public void setVCreditorProfit(String value) {
        this.VCreditorProfit = value;
    }

    public void setVDbProfit(String value) {
        this.VDbProfit = value;
    }

    public void setVFjProfit(String value) {
        this.VFjProfit = value;
    }

    public void setVLxProfit(String value) {
        this.VLxProfit = value;
    }

    public void setVTenderProfit(String value) {
        this.VTenderProfit = value;
    }

    public void setVTotalProfit(String value) {
        this.VTotalProfit = value;
    }
}
