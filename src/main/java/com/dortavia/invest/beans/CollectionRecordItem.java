/*
 * Holds one record's CurrentPeriod, TotalPeriod, Sksj and Ysje values as text with plain
 * accessors. None are parsed, so period numbers compare as strings, where "10" sorts before "9".
 */
package com.dortavia.invest.beans;

public class CollectionRecordItem {
	private String CurrentPeriod;
	private String Sksj;
	private String TotalPeriod;
	private String Ysje;

	public String getCurrentPeriod() {
		return CurrentPeriod;
	}

	public String getSksj() {
		return Sksj;
	}

	public String getTotalPeriod() {
		return TotalPeriod;
	}

	public String getYsje() {
		return Ysje;
	}

	public void setCurrentPeriod(String currentPeriod) {
		CurrentPeriod = currentPeriod;
	}

	public void setSksj(String sksj) {
		Sksj = sksj;
	}

	public void setTotalPeriod(String totalPeriod) {
		TotalPeriod = totalPeriod;
	}

	public void setYsje(String ysje) {
		Ysje = ysje;
	}
}
