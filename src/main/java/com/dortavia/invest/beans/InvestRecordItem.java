/*
 * Holds one InvestRecordItem row as six strings, including Yxje and Tbdt, with no numeric or date
 * types, so amounts and times are kept exactly as the received text. InvestRecordList carries
 * lists of these rows.
 */
package com.dortavia.invest.beans;

/**
 * <投资的标>
 *
 */
public class InvestRecordItem {
	/**
	 * <投资时间>
	 */
	private String Tbdt;
	
	/**
	 * <昵称>
	 */
	private String Nickname;
	
	/**
	 * <金额>
	 */
	private String Yxje;
	
	/**
	 * <投标用户Id>
	 */
	private String TbUserid;
	
	/**
	 * <投资状态>
	 */
	private String Tbzt;


	/**
	 * <投标方式>
	 */
	private String TbMethod;

	public String getTbdt() {
		return Tbdt;
	}

	public void setTbdt(String tbdt) {
		this.Tbdt = tbdt;
	}

	public String getNickname() {
		return Nickname;
	}

	public void setNickname(String nickname) {
		this.Nickname = nickname;
	}

	public String getYxje() {
		return Yxje;
	}

	public void setYxje(String yxje) {
		this.Yxje = yxje;
	}

	public String getTbUserid() {
		return TbUserid;
	}

	public void setTbUserid(String tbUserid) {
		this.TbUserid = tbUserid;
	}

	public String getTbzt() {
		return Tbzt;
	}

	public void setTbzt(String tbzt) {
		this.Tbzt = tbzt;
	}

	public String getTbMethod() {
		return TbMethod;
	}

	public void setTbMethod(String tbMethod) {
		this.TbMethod = tbMethod;
	}

	@Override
	public String toString() {
		// The output starts with the label InvestRecordDao and lists TbUserid first, so log
		// searches must match that text; null fields print as the word null because string
		// concatenation converts null that way.
		return "InvestRecordDao [TbUserId=" + TbUserid + ", Nickname="
				+ Nickname + ", Yxje=" + Yxje + ", Tbdt=" + Tbdt + ", Tbzt="
				+ Tbzt + ", TbMethod=" + TbMethod + "]";
	}
	

}
