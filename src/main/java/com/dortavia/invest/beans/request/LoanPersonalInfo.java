/*
 * Serializable record of nine string fields describing an individual borrower: assets, credit,
 * ExpectedNum, ID, IncomeAndLia, industry, name, other disclosures and other lending information.
 * Every field starts null, and the accessors store and return values unchanged.
 */
package com.dortavia.invest.beans.request;

import java.io.Serializable;

public class LoanPersonalInfo implements Serializable{
    private String AssetsInfo;
    private String CreditInfo;
    private String ExpectedNum;
    /**
     * ID is accessed through getID and setID, and nothing here checks its length or format.
     */
    private String ID;
    private String IncomeAndLia;
    private String Industry;
    private String Name;
    private String OtherDisclosure;
    /**
     * OtherLendInfo has no counterpart in LoanCompanyInfo, while AssetsInfo, ID and Name are also
     * specific to this class.
     */
    private String OtherLendInfo;

    public String getAssetsInfo() {
        return this.AssetsInfo;
    }

    public String getCreditInfo() {
        return this.CreditInfo;
    }

    public String getExpectedNum() {
        return this.ExpectedNum;
    }

    public String getID() {
        return this.ID;
    }

    public String getIncomeAndLia() {
        return this.IncomeAndLia;
    }

    public String getIndustry() {
        return this.Industry;
    }

    public String getName() {
        return this.Name;
    }

    public String getOtherDisclosure() {
        return this.OtherDisclosure;
    }

    public String getOtherLendInfo() {
        return this.OtherLendInfo;
    }

    public void setAssetsInfo(String assetsInfo) {
        this.AssetsInfo = assetsInfo;
    }

    public void setCreditInfo(String creditInfo) {
        this.CreditInfo = creditInfo;
    }

    public void setExpectedNum(String expectedNum) {
        this.ExpectedNum = expectedNum;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public void setIncomeAndLia(String incomeAndLia) {
        this.IncomeAndLia = incomeAndLia;
    }

    public void setIndustry(String industry) {
        this.Industry = industry;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOtherDisclosure(String otherDisclosure) {
        this.OtherDisclosure = otherDisclosure;
    }

    public void setOtherLendInfo(String otherLendInfo) {
        this.OtherLendInfo = otherLendInfo;
    }

}
