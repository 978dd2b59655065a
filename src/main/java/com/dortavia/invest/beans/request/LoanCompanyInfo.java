/*
 * Serializable record of fifteen string fields describing a borrowing company. The fields cover
 * its name, creation time, credit information, registered and office addresses, registered and
 * paid capital, shareholders, industry, operating area, legal representative, social credit code
 * and further disclosures. Each getter returns its field and each setter replaces it with no
 * validation or conversion. The fields have capitalised names while the accessors use camel case,
 * so the keys a serializer writes depend on whether it reads fields or getter names.
 */
package com.dortavia.invest.beans.request;

import java.io.Serializable;

public class LoanCompanyInfo implements Serializable{
    private String CompanyName;
    /**
     * CreateTime is text, not a date type, and no format is enforced here, so parsing and
     * comparing it is left to the caller.
     */
    private String CreateTime;
    /**
     * CreditInfo, ExpectedNum, IncomeAndLia, Industry and OtherDisclosure also appear in
     * LoanPersonalInfo, but the two classes share no common type, so code that handles both must
     * read each class separately.
     */
    private String CreditInfo;
    /**
     * ExpectedNum holds text, and nothing checks that it is numeric.
     */
    private String ExpectedNum;
    private String IncomeAndLia;
    private String Industry;
    private String LegalRepresentative;
    private String OfficeLocation;
    private String OperatingArea;
    private String OtherDisclosure;
    /**
     * PaidCapital and RegisteredCapital are strings, so any arithmetic on them needs parsing
     * first, and an unset value is null rather than zero.
     */
    private String PaidCapital;
    private String RegisteredAddress;
    private String RegisteredCapital;
    private String ShareholderInfo;
    /**
     * SocialCreditCode is stored as given, with no format or length check.
     */
    private String SocialCreditCode;

    public String getCompanyName() {
        return this.CompanyName;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public String getCreditInfo() {
        return this.CreditInfo;
    }

    public String getExpectedNum() {
        return this.ExpectedNum;
    }

    public String getIncomeAndLia() {
        return this.IncomeAndLia;
    }

    public String getIndustry() {
        return this.Industry;
    }

    public String getLegalRepresentative() {
        return this.LegalRepresentative;
    }

    public String getOfficeLocation() {
        return this.OfficeLocation;
    }

    public String getOperatingArea() {
        return this.OperatingArea;
    }

    public String getOtherDisclosure() {
        return this.OtherDisclosure;
    }

    public String getPaidCapital() {
        return this.PaidCapital;
    }

    public String getRegisteredAddress() {
        return this.RegisteredAddress;
    }

    public String getRegisteredCapital() {
        return this.RegisteredCapital;
    }

    public String getShareholderInfo() {
        return this.ShareholderInfo;
    }

    public String getSocialCreditCode() {
        return this.SocialCreditCode;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public void setCreditInfo(String creditInfo) {
        this.CreditInfo = creditInfo;
    }

    public void setExpectedNum(String expectedNum) {
        this.ExpectedNum = expectedNum;
    }

    public void setIncomeAndLia(String incomeAndLia) {
        this.IncomeAndLia = incomeAndLia;
    }

    public void setIndustry(String industry) {
        this.Industry = industry;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.LegalRepresentative = legalRepresentative;
    }

    public void setOfficeLocation(String officeLocation) {
        this.OfficeLocation = officeLocation;
    }

    public void setOperatingArea(String operatingArea) {
        this.OperatingArea = operatingArea;
    }

    public void setOtherDisclosure(String otherDisclosure) {
        this.OtherDisclosure = otherDisclosure;
    }

    public void setPaidCapital(String paidCapital) {
        this.PaidCapital = paidCapital;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.RegisteredAddress = registeredAddress;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.RegisteredCapital = registeredCapital;
    }

    public void setShareholderInfo(String shareholderInfo) {
        this.ShareholderInfo = shareholderInfo;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.SocialCreditCode = socialCreditCode;
    }

}
