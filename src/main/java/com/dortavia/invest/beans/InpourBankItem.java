/*
 * Holds one bank's card details as six Strings, shared with GetBankCardItem. The class is
 * Serializable with an explicit version ID.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class InpourBankItem implements Serializable {


	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after compatible
	 * class changes. Changing it makes deserializing older data throw InvalidClassException.
	 */
	private static final long serialVersionUID = -4373576534232132852L;
	private String BankCardNo;
	private String BankCode;
	private String BankId;
	private String BankPic;
	private String CkName;
	private String Cname;

	public String getBankCardNo() {
		return BankCardNo;
	}

	public String getBankCode() {
		return BankCode;
	}

	public String getBankId() {
		return BankId;
	}

	public String getBankPic() {
		return BankPic;
	}

	public String getCkName() {
		return CkName;
	}

	public String getCname() {
		return Cname;
	}

	public void setBankCardNo(String BankCardNo) {
		this.BankCardNo = BankCardNo;
	}

	public void setBankCode(String BankCode) {
		this.BankCode = BankCode;
	}

	public void setBankId(String BankId) {
		this.BankId = BankId;
	}

	public void setBankPic(String BankPic) {
		this.BankPic = BankPic;
	}

	public void setCkName(String CkName) {
		this.CkName = CkName;
	}

	public void setCname(String Cname) {
		this.Cname = Cname;
	}
}
