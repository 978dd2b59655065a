/*
 * Holds one record of 35 values with more numeric typing than CreditorDao: ids, periods and counts
 * are ints, most amounts and rates are doubles, and labels and times stay Strings. Like the other
 * beans here, it only stores values through plain getters and setters, with no validation or
 * derived fields, and it can be filled in any order. Unlike CreditorDao, it does not implement
 * Serializable.
 */
package com.dortavia.invest.beans;

public class CreditorDetailed {
	private String BigType; //大类型
	private String Dbztsz; //担保状态说明
	private double Fee; //收费
	/**
	 * Id, Jkid, Jkqx and Syqs are ints and read as 0 when never set, which callers cannot tell
	 * apart from a real zero.
	 */
	private int Id; //唯一ID
	private String Jkbt; //借款标题
	/**
	 * An int here, while CreditorDao stores LoanId and DsReceiveCreditorItem stores Jkid as
	 * Strings, so moving values between these beans needs conversion.
	 */
	private int Jkid; //原始借款ID
	/**
	 * The loan amount stays a String, even though the rates and the unpaid and received amounts
	 * below are doubles.
	 */
	private String Jkje; //借款金额
	/**
	 * The number is an int and its unit is held separately as text in Jkqxdw, so the two must be
	 * read together.
	 */
	private int Jkqx; //借款期限
	private String Jkqxdw; //借款期限单位
	private String Jkuserid; //借款人ID
	private String Mode; //模式
	private String Ms; //描述
	private String Nickname; //投资人
	private double Nll; //年利率
	private String Nocode;
	private String Nowtbuserid; //现投标人ID
	private String Shdt; //审核中说明
	private String Shzt; //审核状态
	private String Sksj; //下一次收款时间
	private String Sumyxje; //转让债权的合资状态
	private int Syqs; //剩余期数
	private String Tbdt; //投标代码
	private double Tbnll; //投标最高年利率
	private String Wcl;
	/**
	 * The unpaid and received amounts are independent doubles, each set on its own; none is
	 * computed from the others.
	 */
	private double Wsbj; //未收本金
	private double Wsje; //未收金额
	private double Wslx; //未收利息
	private double Wsyqlx; //未收逾期利息
	private double Ysje; //已收金额
	private double Yxje; //有效金额
	private String Zrbj; //转让本金
	/**
	 * The only boxed Double in this class, so it starts as null rather than 0.0 and can carry an
	 * absent value.
	 */
	private Double Zrje; //转让金额
	private String Zrlx; //转让利息
	private String Zryqlx; //转让逾期利息
	private String Zt; //状态
	public String getBigType() {
		return BigType;
	}
	public String getDbztsz() {
		return Dbztsz;
	}
	public double getFee() {
		return Fee;
	}
	public int getId() {
		return Id;
	}
	public String getJkbt() {
		return Jkbt;
	}
	public int getJkid() {
		return Jkid;
	}
	public String getJkje() {
		return Jkje;
	}
	public int getJkqx() {
		return Jkqx;
	}
	public String getJkqxdw() {
		return Jkqxdw;
	}
	public String getJkuserid() {
		return Jkuserid;
	}
	public String getMode() {
		return Mode;
	}
	public String getMs() {
		return Ms;
	}
	public String getNickname() {
		return Nickname;
	}
	public double getNll() {
		return Nll;
	}
	public String getNocode() {
		return Nocode;
	}
	public String getNowtbuserid() {
		return Nowtbuserid;
	}
	public String getShdt() {
		return Shdt;
	}
	public String getShzt() {
		return Shzt;
	}
	public String getSksj() {
		return Sksj;
	}
	public String getSumyxje() {
		return Sumyxje;
	}
	public int getSyqs() {
		return Syqs;
	}
	public String getTbdt() {
		return Tbdt;
	}
	public double getTbnll() {
		return Tbnll;
	}
	public String getWcl() {
		return Wcl;
	}
	public double getWsbj() {
		return Wsbj;
	}
	public double getWsje() {
		return Wsje;
	}
	public double getWslx() {
		return Wslx;
	}
	public double getWsyqlx() {
		return Wsyqlx;
	}
	public double getYsje() {
		return Ysje;
	}
	public double getYxje() {
		return Yxje;
	}
	public String getZrbj() {
		return Zrbj;
	}
	/**
	 * Returns the boxed field; assigning the result to a double unboxes it and throws
	 * NullPointerException if setZrje was never called or was given null.
	 */
	public Double getZrje() {
		return Zrje;
	}
	public String getZrlx() {
		return Zrlx;
	}
	public String getZryqlx() {
		return Zryqlx;
	}
	public String getZt() {
		return Zt;
	}
	public void setBigType(String bigType) {
		BigType = bigType;
	}
	public void setDbztsz(String dbztsz) {
		Dbztsz = dbztsz;
	}
	public void setFee(double fee) {
		Fee = fee;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setJkbt(String jkbt) {
		Jkbt = jkbt;
	}
	public void setJkid(int jkid) {
		Jkid = jkid;
	}
	public void setJkje(String jkje) {
		Jkje = jkje;
	}
	public void setJkqx(int jkqx) {
		Jkqx = jkqx;
	}
	public void setJkqxdw(String jkqxdw) {
		Jkqxdw = jkqxdw;
	}
	public void setJkuserid(String jkuserid) {
		Jkuserid = jkuserid;
	}
	public void setMode(String mode) {
		Mode = mode;
	}
	public void setMs(String ms) {
		Ms = ms;
	}
	public void setNickname(String nickname) {
		Nickname = nickname;
	}
	public void setNll(double nll) {
		Nll = nll;
	}
	public void setNocode(String nocode) {
		Nocode = nocode;
	}
	public void setNowtbuserid(String nowtbuserid) {
		Nowtbuserid = nowtbuserid;
	}
	public void setShdt(String shdt) {
		Shdt = shdt;
	}
	public void setShzt(String shzt) {
		Shzt = shzt;
	}
	public void setSksj(String sksj) {
		Sksj = sksj;
	}
	public void setSumyxje(String sumyxje) {
		Sumyxje = sumyxje;
	}
	public void setSyqs(int syqs) {
		Syqs = syqs;
	}
	public void setTbdt(String tbdt) {
		Tbdt = tbdt;
	}
	public void setTbnll(double tbnll) {
		Tbnll = tbnll;
	}
	public void setWcl(String wcl) {
		Wcl = wcl;
	}
	public void setWsbj(double wsbj) {
		Wsbj = wsbj;
	}
	public void setWsje(double wsje) {
		Wsje = wsje;
	}
	public void setWslx(double wslx) {
		Wslx = wslx;
	}
	public void setWsyqlx(double wsyqlx) {
		Wsyqlx = wsyqlx;
	}
	public void setYsje(double ysje) {
		Ysje = ysje;
	}
	public void setYxje(double yxje) {
		Yxje = yxje;
	}
	public void setZrbj(String zrbj) {
		Zrbj = zrbj;
	}
	/**
	 * Accepts null as well as any number, unlike the primitive double setters above.
	 */
	public void setZrje(Double zrje) {
		Zrje = zrje;
	}
	public void setZrlx(String zrlx) {
		Zrlx = zrlx;
	}
	public void setZryqlx(String zryqlx) {
		Zryqlx = zryqlx;
	}
	public void setZt(String zt) {
		Zt = zt;
	}
	
}
