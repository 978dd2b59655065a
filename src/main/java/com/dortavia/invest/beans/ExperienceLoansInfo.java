/*
 * Carries one ExperienceLoansInfo loan record as plain fields, each with a getter and a setter.
 * The class is Serializable, so a record can be written out whole, including its nested list.
 * Every value is a String except Jd and the list, so any numeric content must be parsed by whoever
 * reads it. The accessors do no validation, conversion or copying: each setter stores its argument
 * as given, null included, and each getter returns it unchanged.
 */
package com.dortavia.invest.beans;

import com.dortavia.invest.beans.request.ExperienceTenderRecordItem;

import java.io.Serializable;
import java.util.List;

/**
 * 体验标
 */
public class ExperienceLoansInfo implements Serializable{
	/**
	 * Field names start with a capital letter. A binder that maps by field name matches keys
	 * spelled exactly that way, while JavaBeans introspection over these accessors yields
	 * lower-case property names such as bigType.
	 */
	private String BigType;
	private String Bili;
	private String Dbztsz;
	private String Fbsj;
	private String Hkfs;
	private String Hkzt;
	/**
	 * Jd is a boxed Double, so it stays null until it is set and getJd can return null. Assigning
	 * that result to a primitive double unboxes it and throws NullPointerException when it is
	 * null.
	 */
	private Double Jd;
	private String Jkbt;
	private String Jkid;
	private String Jkje;
	private String Jkms;
	private String Jkqx;
	private String Jkqxdw;
	private String Jkyt;
	private String Jzrq;
	/**
	 * Java serialization of this object also writes this list. It succeeds only if the list and
	 * each ExperienceTenderRecordItem in it are serializable; otherwise writeObject throws
	 * NotSerializableException.
	 */
	private List<ExperienceTenderRecordItem> LstExperienceTenderInfo;
	private String Miaohuan;
	private String Mode;
	private String Ms;
	private String NewLoanDesc;
	private String Nickname;
	private String Nll;
	private String Nocode;
	/**
	 * Password is held and returned as an ordinary String and, like every other field, goes into
	 * the serialized form.
	 */
	private String Password;
	private String Photourl;
	private String SecurityDesc;
	private String SecurityLevel;
	private String Shdt;
	private String Shzt;
	private String TargetDbUsers;
	private String Tbsz;
	private String Tybje;
	private String UseCoupon;
	private String Userid;
	private String Xtjine;
	private String Zplb;
	private String Zt;


	public String getBigType() {
		return BigType;
	}
	public String getBili() {
		return Bili;
	}
	public String getDbztsz() {
		return Dbztsz;
	}
	public String getFbsj() {
		return Fbsj;
	}
	public String getHkfs() {
		return Hkfs;
	}
	public String getHkzt() {
		return Hkzt;
	}
	/**
	 * Returns the stored Double reference itself, which is null when setJd was never called or was
	 * given null.
	 */
	public Double getJd() {
		return Jd;
	}
	public String getJkbt() {
		return Jkbt;
	}
	public String getJkid() {
		return Jkid;
	}
	public String getJkje() {
		return Jkje;
	}
	public String getJkms() {
		return Jkms;
	}
	public String getJkqx() {
		return Jkqx;
	}
	public String getJkqxdw() {
		return Jkqxdw;
	}
	public String getJkyt() {
		return Jkyt;
	}
	public String getJzrq() {
		return Jzrq;
	}
	/**
	 * Returns the stored list reference, not a copy, so callers that add or remove entries change
	 * this record's list.
	 */
	public List<ExperienceTenderRecordItem> getLstExperienceTenderInfo() {
		return LstExperienceTenderInfo;
	}
	public String getMiaohuan() {
		return Miaohuan;
	}
	public String getMode() {
		return Mode;
	}
	public String getMs() {
		return Ms;
	}
	public String getNewLoanDesc() {
		return NewLoanDesc;
	}
	public String getNickname() {
		return Nickname;
	}
	public String getNll() {
		return Nll;
	}
	public String getNocode() {
		return Nocode;
	}
	public String getPassword() {
		return Password;
	}
	public String getPhotourl() {
		return Photourl;
	}
	public String getSecurityDesc() {
		return SecurityDesc;
	}
	public String getSecurityLevel() {
		return SecurityLevel;
	}
	public String getShdt() {
		return Shdt;
	}
	public String getShzt() {
		return Shzt;
	}
	public String getTargetDbUsers() {
		return TargetDbUsers;
	}
	public String getTbsz() {
		return Tbsz;
	}
	public String getTybje() {
		return Tybje;
	}
	public String getUseCoupon() {
		return UseCoupon;
	}
	public String getUserid() {
		return Userid;
	}
	public String getXtjine() {
		return Xtjine;
	}
	public String getZplb() {
		return Zplb;
	}
	public String getZt() {
		return Zt;
	}
	public void setBigType(String bigType) {
		BigType = bigType;
	}
	public void setBili(String bili) {
		Bili = bili;
	}
	public void setDbztsz(String dbztsz) {
		Dbztsz = dbztsz;
	}
	public void setFbsj(String fbsj) {
		Fbsj = fbsj;
	}
	public void setHkfs(String hkfs) {
		Hkfs = hkfs;
	}
	public void setHkzt(String hkzt) {
		Hkzt = hkzt;
	}
	public void setJd(Double jd) {
		Jd = jd;
	}
	public void setJkbt(String jkbt) {
		Jkbt = jkbt;
	}
	public void setJkid(String jkid) {
		Jkid = jkid;
	}
	public void setJkje(String jkje) {
		Jkje = jkje;
	}
	public void setJkms(String jkms) {
		Jkms = jkms;
	}
	public void setJkqx(String jkqx) {
		Jkqx = jkqx;
	}
	public void setJkqxdw(String jkqxdw) {
		Jkqxdw = jkqxdw;
	}
	public void setJkyt(String jkyt) {
		Jkyt = jkyt;
	}
	public void setJzrq(String jzrq) {
		Jzrq = jzrq;
	}
	/**
	 * Stores the caller's list by reference, so later changes the caller makes to that list show
	 * up here and in any serialized output taken afterwards.
	 */
	public void setLstExperienceTenderInfo(
			List<ExperienceTenderRecordItem> lstExperienceTenderInfo) {
		LstExperienceTenderInfo = lstExperienceTenderInfo;
	}
	public void setMiaohuan(String miaohuan) {
		Miaohuan = miaohuan;
	}
	public void setMode(String mode) {
		Mode = mode;
	}
	public void setMs(String ms) {
		Ms = ms;
	}
	public void setNewLoanDesc(String newLoanDesc) {
		NewLoanDesc = newLoanDesc;
	}
	public void setNickname(String nickname) {
		Nickname = nickname;
	}
	public void setNll(String nll) {
		Nll = nll;
	}
	public void setNocode(String nocode) {
		Nocode = nocode;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public void setPhotourl(String photourl) {
		Photourl = photourl;
	}
	public void setSecurityDesc(String securityDesc) {
		SecurityDesc = securityDesc;
	}
	public void setSecurityLevel(String securityLevel) {
		SecurityLevel = securityLevel;
	}
	public void setShdt(String shdt) {
		Shdt = shdt;
	}
	public void setShzt(String shzt) {
		Shzt = shzt;
	}
	public void setTargetDbUsers(String targetDbUsers) {
		TargetDbUsers = targetDbUsers;
	}
	public void setTbsz(String tbsz) {
		Tbsz = tbsz;
	}
	public void setTybje(String tybje) {
		Tybje = tybje;
	}
	public void setUseCoupon(String useCoupon) {
		UseCoupon = useCoupon;
	}
	public void setUserid(String userid) {
		Userid = userid;
	}
	public void setXtjine(String xtjine) {
		Xtjine = xtjine;
	}
	public void setZplb(String zplb) {
		Zplb = zplb;
	}
	public void setZt(String zt) {
		Zt = zt;
	}

}
