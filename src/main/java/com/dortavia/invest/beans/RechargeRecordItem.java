/*
 * Read-only recharge record: four text fields and one double amount.
 */
package com.dortavia.invest.beans;

/**
 * 充值记录；Crje 为金额，其余为文本
 */
public class RechargeRecordItem {
    /**<处理状态>*/
    private String HandleStatus;
    /**<充值类型>*/
    private String CrType;
    /**<订单号>*/
    private String OrderNo;
    /**<充值金额>*/
    private double Crje;
    /**<充值时间>*/
    private String Cron;

    public String getHandleStatus() {
        return HandleStatus;
    }

    public String getCrType() {
        return CrType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * A primitive double cannot be null, so a missing amount reads as 0.0, which
     * AmountFormatter.formatAmount shows as "0.00".
     */
    public double getCrje() {
        return Crje;
    }

    public String getCron() {
        return Cron;
    }
}
