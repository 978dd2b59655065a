/*
 * Read-only holder of a personal borrower's details with no setters; every field, counts and rates
 * included, is a String, so callers parse any numbers themselves.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * 个人借款信息（NewCompanyLoanItem 的个人版）；都是文本，OverdueMoney 由调用方转成数字
 */
public class NewUserLoanItem implements Serializable {
    /**<借款人姓名>*/
    private String Truename;
    /**<身份证号>*/
    private String IdCard;
    /**<借款用途>*/
    private String LoanPurpose;
    /**<资产信息>*/
    private String AssetInfo;
    /**<其他信息>*/
    private String OtherInfo;
    /**<信用等级>*/
    private String DJ;
    /**<逾期次数>*/
    private String OverdueCount;
    /**<逾期金额>*/
    private String OverdueMoney;

    public String getTruename() {
        return Truename;
    }

    public String getIdCard() {
        return IdCard;
    }

    public String getLoanPurpose() {
        return LoanPurpose;
    }

    public String getAssetInfo() {
        return AssetInfo;
    }

    public String getOtherInfo() {
        return OtherInfo;
    }

    public String getDJ() {
        return DJ;
    }

    /**
     * Text, not a number; AmountFormatter.toInt would turn null or non-numeric text into 0 and "3"
     * into 3.
     */
    public String getOverdueCount() {
        return OverdueCount;
    }

    public String getOverdueMoney() {
        return OverdueMoney;
    }
}
