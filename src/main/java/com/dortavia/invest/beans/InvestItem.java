/*
 * Holds one InvestItem record as a flat Serializable bean: mostly String fields, two boxed Double
 * fields, one float, two booleans and an ArrayList of strings. Every value enters through a setter
 * and leaves through a getter with no computing, checking or conversion, so amounts, rates and
 * dates stay in whatever text form the caller supplied. InvestListMode carries lists of these
 * records. Java serialization records fields by name, so renaming or retyping a field breaks
 * reading objects serialized before the change.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 借款标信息
 */
public class InvestItem implements Serializable  {
		/**
		 * Isyyb, IncreasedNll and UseCoupon are primitives, so they default to false or 0 and can
		 * never be null, unlike the String and Double fields.
		 */
		private boolean Isyyb;
		private String BigType;
		private String Nocode;
		private String Zhnll;
		private float IncreasedNll;
		private boolean UseCoupon;
		private String Dbztsz;
		private String Jkid;
		private String Zplb;
		private String Bili;
		private String SecurityLevel;
		private String Wysy;
		private String Tbsz;
		/**
		 * Jkje is a boxed Double, so it stays null until set; unboxing a null into a double, for
		 * example in arithmetic, throws NullPointerException.
		 */
		private Double Jkje;
		private String Jzrq;
		private String Fbsj;
		private String Miaohuan;
		private String Shzt;
		private String Nll;
		private String Hkfs;
		private String RiskWarning;
		private String SjFbsj;
		private String Zt;
		/**
		 * Jd is boxed too and follows the same null rule as Jkje.
		 */
		private Double Jd;
		private String Xtjine;
		private String Shdt;
		private String StartLoanDate;
		private String Hkzt;
		private String Jkms;
		private String Jkqx;
		private String Jkqxdw;
		private String Jkyt;
		private String Nickname;
		private String Userid;
		private String Ms;
		private String NewLoanDesc;
		private String Nhsyl;
		private String TargetDbUsers;
		private String FloatRate;
		private String Photourl;
        private String Password;
        private String Mode;
        
        private String LoanState;
        
        /**
         * ArrayList and String are both Serializable, so this list is written out with the bean; a
         * null list is written as null.
         */
        private ArrayList<String> SecurityDesc;
        
        public String getPassword() {
			return Password;
		}
  		
		public void setPassword(String password) {
			Password = password;
		}

		/**
		 * Keeps the caller's list itself, not a copy, so later edits the caller makes to that list
		 * appear through getSecurityDesc.
		 */
		public void setSecurityDesc(ArrayList<String> securityDesc) {
			SecurityDesc = securityDesc;
		}

		/**
		 * Returns the stored list directly, so changes made through it alter this bean.
		 */
		public ArrayList<String> getSecurityDesc() {
			return SecurityDesc;
		}

		public void setSecurityLevel(String securityLevel) {
			SecurityLevel = securityLevel;
		}
		
		public String getSecurityLevel() {
			return SecurityLevel;
		}

		/**
		 * A float keeps about seven significant digits, so a rate like 0.1 is held as its nearest
		 * binary value, not exactly.
		 */
		public void setIncreasedNll(float increasedNll) {
			IncreasedNll = increasedNll;
		}

		public float getIncreasedNll() {
			return IncreasedNll;
		}

		public String getPhotourl() {
			return Photourl;
		}

		public void setPhotourl(String photourl) {
			Photourl = photourl;
		}

		public boolean isUseCoupon() {
			return UseCoupon;
		}
		public void setUseCoupon(boolean useCoupon) {
			UseCoupon = useCoupon;
		}
		public void setNhsyl(String nhsyl) {
			Nhsyl = nhsyl;
		}
		public String getNhsyl() {
			return Nhsyl;
		}
		public String getTargetDbUsers() {
			return TargetDbUsers;
		}

		public void setFloatRate(String floatRate) {
			FloatRate = floatRate;
		}

		public String getFloatRate() {
			return FloatRate;
		}

		public void setTargetDbUsers(String targetDbUsers) {
			TargetDbUsers = targetDbUsers;
		}

		public void setNewLoanDesc(String newLoanDesc) {
			NewLoanDesc = newLoanDesc;
		}

		public String getNewLoanDesc() {
			return NewLoanDesc;
		}

		public String getBigType() {
			return BigType;
		}

		public String getLoanState() {
			return LoanState;
		}

		public void setLoanState(String loanState) {
			LoanState = loanState;
		}

		/**
		 * The accessors spell sjfbsj in lower case while the field is SjFbsj, so tools that read
		 * property names from method names see sjfbsj.
		 */
		public String getSjfbsj() {
			return SjFbsj;
		}

		public void setSjfbsj(String sjfbsj) {
			this.SjFbsj = sjfbsj;
		}

		public void setBigType(String bigType) {
			BigType = bigType;
		}

		public String getMode() {
			return Mode;
		}

		public void setMode(String mode) {
			Mode = mode;
		}

		public void setMs(String ms) {
			Ms = ms;
		}

		public String getMs() {
			return Ms;
		}

		/**
		 * Returns the Isyyb flag, which is false until setIsyyb stores true.
		 */
		public boolean isyyb() {
			return Isyyb;
		}

		public void setIsyyb(boolean isyyb) {
			Isyyb = isyyb;
		}

		public String getNickname() {
			return Nickname;
		}

		public void setNickname(String nickname) {
			Nickname = nickname;
		}

		public String getUserid() {
			return Userid;
		}

		public void setUserid(String userid) {
			Userid = userid;
		}

		public void setJkyt(String jkyt) {
			Jkyt = jkyt;
		}

		public String getJkyt() {
			return Jkyt;
		}

		public void setZhnll(String zhnll) {
			Zhnll = zhnll;
		}

		public String getZhnll() {
			return Zhnll;
		}

		public void setDbztsz(String dbztsz) {
			Dbztsz = dbztsz;
		}

		public String getDbztsz() {
			return Dbztsz;
		}

		public void setNocode(String nocode) {
			Nocode = nocode;
		}

		public String getNocode() {
			return Nocode;
		}

		public void setBili(String bili) {
			Bili = bili;
		}

		public String getBili() {
			return Bili;
		}

		public void setZplb(String zplb) {
			Zplb = zplb;
		}

		public String getZplb() {
			return Zplb;
		}

		public void setWysy(String wysy) {
			Wysy = wysy;
		}

		public String getWysy() {
			return Wysy;
		}

		public void setTbsz(String tbsz) {
			Tbsz = tbsz;
		}

		public String getTbsz() {
			return Tbsz;
		}

		public Double getJd() {
			return Jd;
		}

		public void setJd(Double jd) {
			Jd = jd;
		}

		public void setHkfs(String hkfs) {
			Hkfs = hkfs;
		}

		public String getHkfs() {
			return Hkfs;
		}

		public void setRiskWarning(String riskWarning) {
			RiskWarning = riskWarning;
		}

		public String getRiskWarning() {
			return RiskWarning;
		}

		public void setFbsj(String fbsj) {
			Fbsj = fbsj;
		}

		public String getFbsj() {
			return Fbsj;
		}

		public void setXtjine(String xtjine) {
			Xtjine = xtjine;
		}

		public String getXtjine() {
			return Xtjine;
		}

		public void setZt(String zt) {
			Zt = zt;
		}

		public String getZt() {
			return Zt;
		}

		public void setShdt(String shdt) {
			Shdt = shdt;
		}

		public String getShdt() {
			return Shdt;
		}

		public void setStartLoanDate(String startLoanDate) {
			StartLoanDate = startLoanDate;
		}

		public String getStartLoanDate() {
			return StartLoanDate;
		}

		public void setHkzt(String hkzt) {
			Hkzt = hkzt;
		}

		public String getHkzt() {
			return Hkzt;
		}

		public void setJkms(String jkms) {
			Jkms = jkms;
		}

		public String getJkms() {
			return Jkms;
		}

		public void setJkqx(String jkqx) {
			Jkqx = jkqx;
		}

		public String getJkqx() {
			return Jkqx;
		}

		public void setJkqxdw(String jkqxdw) {
			Jkqxdw = jkqxdw;
		}

		public String getJkqxdw() {
			return Jkqxdw;
		}

		/**
		 * Jkbt sits among the methods but is an ordinary instance field, serialized with the
		 * others and null until setJkbt is called.
		 */
		private String Jkbt;

		public String getJkid() {
			return Jkid;
		}
		
		public void setJkid(String jkid) {
			Jkid = jkid;
		}
		public String getJkbt() {
			return Jkbt;
		}
		
		public void setJkbt(String jkbt) {
			Jkbt = jkbt;
		}
		public Double getJkje(){
			return Jkje;
		}
		public void setJkje(Double jkje){
			this.Jkje = jkje;
		}
		public String getJzrq(){
			return Jzrq;
		}
		public void setJzrq(String jzrq){
			this.Jzrq = jzrq;
		}
		
		public String getMiaohuan() {
			return Miaohuan;
		}

		public void setMiaohuan(String miaohuan) {
			Miaohuan = miaohuan;
		}

		public String getShzt() {
			return Shzt;
		}

		public void setShzt(String shzt) {
			Shzt = shzt;
		}

		/**
		 * Nll is a String while IncreasedNll is a float, so combining the two needs Nll parsed
		 * first, and a null or non-numeric Nll fails that parse.
		 */
		public String  getNll() {
			return Nll;
		}

		public void setNll(String nll) {
			Nll = nll;
		}
}
