/*
 * Holds one bank card's details as Strings plus one boolean. The class is Serializable, so an
 * instance can be written out whole, and its accessors store and return values unchanged.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class GetBankCardItem implements Serializable {


	private String BankCardNo;
	private String BankCode;
	private String BankId;
	private String BankPic;
	private String BindBankMobile;
	private String CkName;
	private String Cname;
	/**
	 * IsInpour is a String while IsneedAddAgain is a primitive boolean. The first can be null and
	 * must be compared as text; the second reads false until it is set.
	 */
	private String IsInpour;
	private boolean IsneedAddAgain;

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

	public String getBindBankMobile() {
		return BindBankMobile;
	}

	public String getCkName() {
		return CkName;
	}

	public String getCname() {
		return Cname;
	}

	public String getIsInpour() {
		return IsInpour;
	}

	/**
	 * Uses a get prefix rather than is. JavaBeans introspection accepts this for a boolean and
	 * names the property isneedAddAgain.
	 */
	public boolean getIsneedAddAgain() {
		return IsneedAddAgain;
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

	public void setBindBankMobile(String BindBankMobile) {
		this.BindBankMobile = BindBankMobile;
	}

	public void setCkName(String CkName) {
		this.CkName = CkName;
	}

	public void setCname(String Cname) {
		this.Cname = Cname;
	}

	public void setIsInpour(String IsInpour) {
		this.IsInpour = IsInpour;
	}

	public void setIsneedAddAgain(boolean IsneedAddAgain) {
		this.IsneedAddAgain = IsneedAddAgain;
	}
}
