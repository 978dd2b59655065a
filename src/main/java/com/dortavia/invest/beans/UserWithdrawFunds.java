/*
 * Holds four double amounts with plain getters and setters, so each reads 0.0 until set, none can
 * be null, and all carry binary floating-point rounding.
 */
package com.dortavia.invest.beans;

public class UserWithdrawFunds
{
	private double	decDbwh;
	private double	decKyye;
	private double	decNet;
	private double	decTxdj;

	public double getDecDbwh()
	{
		return this.decDbwh;
	}

	public double getDecKyye()
	{
		return this.decKyye;
	}

	public double getDecNet()
	{
		return this.decNet;
	}

	public double getDecTxdj()
	{
		return this.decTxdj;
	}

	public void setDecDbwh(double decDbwh)
	{
		this.decDbwh = decDbwh;
	}

	public void setDecKyye(double decKyye)
	{
		this.decKyye = decKyye;
	}

	public void setDecNet(double decNet)
	{
		this.decNet = decNet;
	}

	public void setDecTxdj(double decTxdj)
	{
		this.decTxdj = decTxdj;
	}
}
