/*
 * Holds seven string values for one image entry, from ButtonEnable through LoanType, with a getter
 * and setter for each; nothing is derived or checked. LoanNewExpItem has the same fields, but the
 * two classes share no supertype, so one cannot stand in for the other.
 */
package com.dortavia.invest.beans;

public class LoanImageItem {
	private String ButtonEnable;
	private String ButtonText;
	private String ImageUrl;
	private String LoanDesc;
	private String LoanId;
	private String LoanIdentity;
	private String LoanType;
	/**
	 * <是否可用>
	 */
	public String getButtonEnable() {
		return ButtonEnable;
	}
	/**
	 * ButtonEnable is a String rather than a boolean, so it can be null and has no default of
	 * false.
	 */
	public void setButtonEnable(String buttonEnable) {
		this.ButtonEnable = buttonEnable;
	}
	
	/**
	 * <显示的文本>
	 */
	public String getButtonText() {
		return ButtonText;
	}
	public void setButtonText(String buttonText) {
		this.ButtonText = buttonText;
	}
	/**
	 * <标的图片>
	 */
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}
	/**
	 * <标的描述>
	 */
	public String getLoanDesc() {
		return LoanDesc;
	}
	public void setLoanDesc(String loanDesc) {
		this.LoanDesc = loanDesc;
	}
	/**
	 * <标的Id>
	 */
	public String getLoanId() {
		return LoanId;
	}
	public void setLoanId(String loanId) {
		this.LoanId = loanId;
	}
	/**
	 * <标的标识>
	 */
	public String getLoanIdentity() {
		return LoanIdentity;
	}
	public void setLoanIdentity(String loanIdentity) {
		this.LoanIdentity = loanIdentity;
	}
	/**
	 * <标的类型>
	 */
	public String getLoanType() {
		return LoanType;
	}
	public void setLoanType(String loanType) {
		this.LoanType = loanType;
	}
}
