/*
 * Holds two totals, Crje and Zcje, as Strings, unlike FundsDetailedItem where those names are
 * doubles, so they must be parsed before arithmetic.
 */
package com.dortavia.invest.beans;

/**
 * 这个是资金统计
 *
 */
public class FundsStatistics {

	public FundsStatistics() {

	}


	private String Crje;
	private String Zcje;

	public String getCrje() {
		return Crje;
	}

	public String getZcje() {
		return Zcje;
	}

	public void setCrje(String Crje) {
		this.Crje = Crje;
	}

	public void setZcje(String Zcje) {
		this.Zcje = Zcje;
	}

}
