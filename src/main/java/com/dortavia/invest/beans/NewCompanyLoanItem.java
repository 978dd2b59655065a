/*
 * Holds nineteen String fields describing one company record, including its names, addresses,
 * capital figures, identity numbers and contact details, as a Serializable bean. Every value
 * passes through its setter and getter unchanged, with no checks, parsing or formatting, so
 * whatever text the caller supplies is what is stored and serialized.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * 企业借款信息
 * 
 */

public class NewCompanyLoanItem implements Serializable{
	/**
	 * <企业名称>
	 */
	private String ComPName;
	/**
	 * <企业地址>
	 */
	private String ComPAddress;
	/**
	 * <注册资本>
	 */
	private String RegisteredCapita;
	/**
	 * <实缴资本>
	 */
	private String PaidInCapita;
	/**
	 * <成立时间>
	 */
	private String EstablishmentTime;
	/**
	 * <股东类型>
	 */
	private String ShareholderType;
	/**
	 * <股东证件类型>
	 */
	private String ShareholderCredentialsType;
	/**
	 * <企业证件号码>
	 */
	private String ComPIDcard;
	/**
	 * <股东姓名>
	 */
	private String ShareholderName;
	/**
	 * <企业邮箱>
	 */
	private String CompEmail;
	/**
	 * <经营区域>
	 */
	private String ManagementArea;
	/**
	 * <办公地址>*/ 
	private String OfficeLocation;
	/**
	 * <法人姓名>
	 */
	private String LegalPname;
	/**
	 * <法人邮箱>
	 */
	private String LegalPEmail;
	/**
	 * <借款帐户所在地>
	 */
	private String TheAreaOfLoanAccount;
	/**<法人手机号码>*/
	private String LegalPMobile;
	/**<企业营业执照号>*/
	private String ComPBLNO;
	/**<企业登记地址>*/
	private String RegisteredAddress;
	/**<法人身份证>*/
	private String LegalPIDcard;
	/**
	 * Accessors follow the case-sensitive alphabetical order of the field names, not declaration
	 * order, which is why getComPName precedes getCompEmail; serialization ignores method order,
	 * so new pairs can go anywhere.
	 */
	public String getComPAddress() {
		return ComPAddress;
	}
	public void setComPAddress(String comPAddress) {
		this.ComPAddress = comPAddress;
	}
	public String getComPBLNO() {
		return ComPBLNO;
	}
	public void setComPBLNO(String comPBLNO) {
		this.ComPBLNO = comPBLNO;
	}
	public String getComPIDcard() {
		return ComPIDcard;
	}
	public void setComPIDcard(String comPIDcard) {
		this.ComPIDcard = comPIDcard;
	}
	public String getComPName() {
		return ComPName;
	}
	public void setComPName(String comPName) {
		this.ComPName = comPName;
	}
	/**
	 * CompEmail differs from the ComP prefix of its neighbours only in letter case; the accessor
	 * names follow the field exactly, and renaming the field changes its serialized name.
	 */
	public String getCompEmail() {
		return CompEmail;
	}
	public void setCompEmail(String compEmail) {
		this.CompEmail = compEmail;
	}
	/**
	 * EstablishmentTime is stored as text, so no date format is enforced and a caller sorting by
	 * it must parse it.
	 */
	public String getEstablishmentTime() {
		return EstablishmentTime;
	}
	public void setEstablishmentTime(String establishmentTime) {
		this.EstablishmentTime = establishmentTime;
	}
	public String getLegalPEmail() {
		return LegalPEmail;
	}
	public void setLegalPEmail(String legalPEmail) {
		this.LegalPEmail = legalPEmail;
	}
	public String getLegalPIDcard() {
		return LegalPIDcard;
	}
	public void setLegalPIDcard(String legalPIDcard) {
		this.LegalPIDcard = legalPIDcard;
	}
	public String getLegalPMobile() {
		return LegalPMobile;
	}
	public void setLegalPMobile(String legalPMobile) {
		this.LegalPMobile = legalPMobile;
	}
	public String getLegalPname() {
		return LegalPname;
	}
	public void setLegalPname(String legalPname) {
		this.LegalPname = legalPname;
	}
	public String getManagementArea() {
		return ManagementArea;
	}
	public void setManagementArea(String managementArea) {
		this.ManagementArea = managementArea;
	}
	public String getOfficeLocation() {
		return OfficeLocation;
	}
	public void setOfficeLocation(String officeLocation) {
		this.OfficeLocation = officeLocation;
	}
	/**
	 * PaidInCapita and RegisteredCapita are strings, so comparing or summing them requires parsing
	 * both and handling null or non-numeric text first.
	 */
	public String getPaidInCapita() {
		return PaidInCapita;
	}
	public void setPaidInCapita(String paidInCapita) {
		this.PaidInCapita = paidInCapita;
	}
	public String getRegisteredAddress() {
		return RegisteredAddress;
	}
	public void setRegisteredAddress(String registeredAddress) {
		this.RegisteredAddress = registeredAddress;
	}
	public String getRegisteredCapita() {
		return RegisteredCapita;
	}
	public void setRegisteredCapita(String registeredCapita) {
		this.RegisteredCapita = registeredCapita;
	}
	public String getShareholderCredentialsType() {
		return ShareholderCredentialsType;
	}
	public void setShareholderCredentialsType(String shareholderCredentialsType) {
		this.ShareholderCredentialsType = shareholderCredentialsType;
	}
	public String getShareholderName() {
		return ShareholderName;
	}
	public void setShareholderName(String shareholderName) {
		this.ShareholderName = shareholderName;
	}
	public String getShareholderType() {
		return ShareholderType;
	}
	public void setShareholderType(String shareholderType) {
		this.ShareholderType = shareholderType;
	}
	public String getTheAreaOfLoanAccount() {
		return TheAreaOfLoanAccount;
	}
	/**
	 * Like every setter here, this stores the argument unchanged, null included.
	 */
	public void setTheAreaOfLoanAccount(String theAreaOfLoanAccount) {
		this.TheAreaOfLoanAccount = theAreaOfLoanAccount;
	}
	
}
