/*
 * Holds the same seven string fields as LoanImageItem with plain getters and setters; since
 * neither class extends the other, converting between them means copying each field by hand.
 */
package com.dortavia.invest.beans;

/**
 * <标的信息描述>
 *
 */
public class LoanNewExpItem {
	private String ButtonEnable;
	private String ButtonText;
	private String ImageUrl;
	private String LoanDesc;
	private String LoanId;
	private String LoanIdentity;
	private String LoanType;
	public String getButtonEnable() {
		return ButtonEnable;
	}
	public void setButtonEnable(String buttonEnable) {
		this.ButtonEnable = buttonEnable;
	}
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
	 * LoanId and LoanIdentity are separate fields; setting one leaves the other untouched and null
	 * if never set.
	 */
	public String getLoanId() {
		return LoanId;
	}
	public void setLoanId(String loanId) {
		this.LoanId = loanId;
	}
	/**
	 * 标的标识
	 */
	public String getLoanIdentity() {
		return LoanIdentity;
	}
	public void setLoanIdentity(String loanIdentity) {
		this.LoanIdentity = loanIdentity;
	}
	public String getLoanType() {
		return LoanType;
	}
	public void setLoanType(String loanType) {
		this.LoanType = loanType;
	}
}
