/*
 * Holds several totals as Strings together with a list of DsReceiveItem entries. The totals are
 * stored independently of the list. Nothing here sums the items, so dectotal matches them only if
 * whoever fills this object keeps it so.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class WaitReceiveList
{
	/**
	 * Despite the dec prefix these fields are Strings, so they need parsing, e.g. with new
	 * BigDecimal, before any arithmetic.
	 */
	private String				decBj;
	private String				decFloatAmount;
	private String				decIsYFUser;
	private String				decLx;
	private String				decPrivilegeReward;
	private String				decYqlx;
	private String				dectotal;

	private List<DsReceiveItem>	lstMReceive;

	public String getDecBj()
	{
		return this.decBj;
	}

	public String getDecFloatAmount()
	{
		return this.decFloatAmount;
	}

	public String getDecIsYFUser()
	{
		return this.decIsYFUser;
	}

	public String getDecLx()
	{
		return this.decLx;
	}

	public String getDecPrivilegeReward()
	{
		return this.decPrivilegeReward;
	}

	public String getDecYqlx()
	{
		return this.decYqlx;
	}

	public String getDectotal()
	{
		return this.dectotal;
	}

	public List<DsReceiveItem> getLstMReceive()
	{
		return this.lstMReceive;
	}

	public void setDecBj(String decBj)
	{
		this.decBj = decBj;
	}

	public void setDecFloatAmount(String decFloatAmount)
	{
		this.decFloatAmount = decFloatAmount;
	}

	public void setDecIsYFUser(String decIsYFUser)
	{
		this.decIsYFUser = decIsYFUser;
	}

	public void setDecLx(String decLx)
	{
		this.decLx = decLx;
	}

	public void setDecPrivilegeReward(String decPrivilegeReward)
	{
		this.decPrivilegeReward = decPrivilegeReward;
	}

	public void setDecYqlx(String decYqlx)
	{
		this.decYqlx = decYqlx;
	}

	public void setDectotal(String dectotal)
	{
		this.dectotal = dectotal;
	}

	/**
	 * Stores the list reference as given; the parameter's name differs from the field's, but it
	 * still sets lstMReceive.
	 */
	public void setLstMReceive(List<DsReceiveItem> lstReceive)
	{
		this.lstMReceive = lstReceive;
	}
}
