/*
 * Four read-only statistics kept as String, so counts and rates need parsing before any
 * arithmetic; getters return them unchanged.
 */
package com.dortavia.invest.beans;

/**
 * 借款人还款统计：借款次数、已还期数、逾期率、提前还款率（百分数，不带 %）
 */
public class RepayRecords {
    private String Jkcount;
    private String Dhpc;
    private String Yqlv;
    private String Tqlv;

    public String getJkcount() {
        return Jkcount;
    }

    public String getDhpc() {
        return Dhpc;
    }

    public String getYqlv() {
        return Yqlv;
    }

    public String getTqlv() {
        return Tqlv;
    }
}
