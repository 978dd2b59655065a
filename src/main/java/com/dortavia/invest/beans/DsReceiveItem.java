/*
 * Holds one entry of 19 values, every one a String, so counts, amounts and times all arrive
 * unparsed. It has the same fields as DsReceiveCreditorItem plus five more (BigType, Dbztsz,
 * Jkuserid, Jkusername and Ms), and, as with the other beans, nothing is validated or derived.
 */
package com.dortavia.invest.beans;

public class DsReceiveItem {
	private String BigType; //大区类型
	/**
	 * Amounts here are text, so sums of Bj, Lx and Yqlx must be parsed first, since joining "100"
	 * and "5" with + gives "1005" rather than 105.
	 */
	private String Bj; //本金
	/**
	 * Period counts are Strings, so "12" sorts before "3" as text; parse them before comparing
	 * CurrentPeriod with TotalPeriod.
	 */
	private String CurrentPeriod; //当前期数
	private String Dbztsz; //担保状态说明
	private String Id; //唯一ID
	private String Jkid; //原始借款ID
	private String Jkuserid; //债权人用户ID
	private String Jkusername; //债权人
	private String Lx; //利息
	private String Mode; //模式
	private String Ms; //描述
	private String Nocode; //原始标号
	private String Sksj; //收款时间
	private String Tbid;
	private String TotalPeriod; //总期数
	private String Yqlx; //逾期利息
	/**
	 * A day count kept as text, where DsReceiveCreditorItem uses an int.
	 */
	private String Yqts; //逾期天数
	private String Ysje; //应收金额
	private String Zt; //状态
	/**
	 * Getters hand back the stored String, which is null for any field never set.
	 */
	public String getBigType() {
		return BigType;
	}
	public String getBj() {
		return Bj;
	}
	public String getCurrentPeriod() {
		return CurrentPeriod;
	}
	public String getDbztsz() {
		return Dbztsz;
	}
	public String getId() {
		return Id;
	}
	public String getJkid() {
		return Jkid;
	}
	public String getJkuserid() {
		return Jkuserid;
	}
	public String getJkusername() {
		return Jkusername;
	}
	public String getLx() {
		return Lx;
	}
	public String getMode() {
		return Mode;
	}
	public String getMs() {
		return Ms;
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
	public String getTotalPeriod() {
		return TotalPeriod;
	}
	public String getYqlx() {
		return Yqlx;
	}
	public String getYqts() {
		return Yqts;
	}
	public String getYsje() {
		return Ysje;
	}
	public String getZt() {
		return Zt;
	}
	public void setBigType(String bigType) {
		BigType = bigType;
	}
	public void setBj(String bj) {
		Bj = bj;
	}
	public void setCurrentPeriod(String currentPeriod) {
		CurrentPeriod = currentPeriod;
	}
	public void setDbztsz(String dbztsz) {
		Dbztsz = dbztsz;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setJkid(String jkid) {
		Jkid = jkid;
	}
	public void setJkuserid(String jkuserid) {
		Jkuserid = jkuserid;
	}
	public void setJkusername(String jkusername) {
		Jkusername = jkusername;
	}
	public void setLx(String lx) {
		Lx = lx;
	}
	public void setMode(String mode) {
		Mode = mode;
	}
	public void setMs(String ms) {
		Ms = ms;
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
	public void setTotalPeriod(String totalPeriod) {
		TotalPeriod = totalPeriod;
	}
	public void setYqlx(String yqlx) {
		Yqlx = yqlx;
	}
	public void setYqts(String yqts) {
		Yqts = yqts;
	}
	public void setYsje(String ysje) {
		Ysje = ysje;
	}
	public void setZt(String zt) {
		Zt = zt;
	}
}
