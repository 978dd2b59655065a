/*
 * Holds one Serializable record with an int Id, two double amounts (Fee and WithdrawMoney) and
 * five String fields, each reached through a plain getter and setter.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class WithdrawItem implements Serializable
{
	private String Bankname;
	private String Ckname;
	/**
	 * Fee and WithdrawMoney are binary doubles, so decimal amounts are approximate. For example,
	 * 0.1 + 0.2 evaluates to 0.30000000000000004, which matters when totals are compared or
	 * displayed.
	 */
	private double Fee;
	/**
	 * A primitive int, so an unset Id reads 0 rather than null.
	 */
	private int Id;

	private double WithdrawMoney;

	private String OrderNo;
	private String Sqdt;
	private String Zt;

	public String getBankname()
	{
		return this.Bankname;
	}

	public String getCkname()
	{
		return this.Ckname;
	}

	public double getFee()
	{
		return this.Fee;
	}
	
	public int getId()
	{
		return this.Id;
	}

	public String getOrderNo()
	{
		return this.OrderNo;
	}

	public String getSqdt()
	{
		return this.Sqdt;
	}

	public double getWithdrawMoney()
	{
		return this.WithdrawMoney;
	}

	public String getZt()
	{
		return this.Zt;
	}

	public void setBankname(String Bankname)
	{
		this.Bankname = Bankname;
	}

	public void setCkname(String Ckname)
	{
		this.Ckname = Ckname;
	}

	public void setFee(double Fee)
	{
		this.Fee = Fee;
	}
	
	public void setId(int Id)
	{
		this.Id = Id;
	}

	public void setOrderNo(String OrderNo)
	{
		this.OrderNo = OrderNo;
	}

	public void setSqdt(String Sqdt)
	{
		this.Sqdt = Sqdt;
	}

	public void setWithdrawMoney(double WithdrawMoney)
	{
		this.WithdrawMoney = WithdrawMoney;
	}

	public void setZt(String Zt)
	{
		this.Zt = Zt;
	}
}
