/*
 * Holds one entry of 14 values with numeric typing: amounts are doubles; periods, ids and day
 * counts are ints; loan and bid references, times and status stay Strings. DsReceiveItem carries
 * these same fields, but all of them as Strings.
 */
package com.dortavia.invest.beans;

public class DsReceiveCreditorItem {
	/**
	 * Bj, Lx, Yqlx and Ysje are separate doubles, and none is computed from the others here.
	 */
	private double Bj; //本金
	/**
	 * Current and total periods are ints defaulting to 0, so an unset pair reads as period 0 of 0.
	 */
	private int CurrentPeriod; //当前期数
	private int Id; //唯一ID
	/**
	 * A String here, while CreditorDetailed stores Jkid as an int.
	 */
	private String Jkid; //借款ID
	private double Lx; //利息
	private String Mode; //模式
	private String Nocode;
	private String Sksj; //收款时间
	private String Tbid; //投标ID
	private int TotalPeriod; //总期数
	private double Yqlx; //逾期利息
	private int Yqts; //逾期天数
	private double Ysje; //应收金额
	private String Zt; //状态
	public double getBj() {
		return Bj;
	}
	public int getCurrentPeriod() {
		return CurrentPeriod;
	}
	public int getId() {
		return Id;
	}
	public String getJkid() {
		return Jkid;
	}
	public double getLx() {
		return Lx;
	}
	public String getMode() {
		return Mode;
	}
	public String getNocode() {
		return Nocode;
	}
	public String getSksj() {
		return Sksj;
	}
	public String getTbid() {
		return Tbid;
	}
	public int getTotalPeriod() {
		return TotalPeriod;
	}
	public double getYqlx() {
		return Yqlx;
	}
	public int getYqts() {
		return Yqts;
	}
	public double getYsje() {
		return Ysje;
	}
	public String getZt() {
		return Zt;
	}
	public void setBj(double bj) {
		Bj = bj;
	}
	public void setCurrentPeriod(int currentPeriod) {
		CurrentPeriod = currentPeriod;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setJkid(String jkid) {
		Jkid = jkid;
	}
	public void setLx(double lx) {
		Lx = lx;
	}
	public void setMode(String mode) {
		Mode = mode;
	}
	public void setNocode(String nocode) {
		Nocode = nocode;
	}
	public void setSksj(String sksj) {
		Sksj = sksj;
	}
	public void setTbid(String tbid) {
		Tbid = tbid;
	}
	public void setTotalPeriod(int totalPeriod) {
		TotalPeriod = totalPeriod;
	}
	public void setYqlx(double yqlx) {
		Yqlx = yqlx;
	}
	public void setYqts(int yqts) {
		Yqts = yqts;
	}
	public void setYsje(double ysje) {
		Ysje = ysje;
	}
	public void setZt(String zt) {
		Zt = zt;
	}
	
}
