/*
 * Holds one user's profile as private fields, each with a getter and a setter, and carries no
 * logic, so values come back exactly as they were stored. Apart from the boolean MailConfirmed,
 * every field is a String, including those whose side notes show numbers such as 0.0000, so
 * callers must parse them before doing arithmetic or numeric comparisons. Nothing is set at
 * construction: Strings read as null and MailConfirmed reads false until a setter runs. Setters
 * accept any value, including null or empty text, without checks.
 */
package com.dortavia.invest.beans;

public class UserInfo {
	private String Id;
	private String Nickname;
	private String Hyzk;
	private String LEVEL; //":"A",
	private String Province; //":"",
	private String City;// ":"",
	private String Roles;//":"Investor,",
	/**
	 * The only primitive field, so an unset value reads false rather than null, and a reader
	 * cannot tell "never set" from "not confirmed".
	 */
	private boolean MailConfirmed;//":false,
	private String AuditStatus;//":null,
	/**
	 * Kept as text, so "0.0000".equals("0") is false; numeric comparison needs parsing first, e.g.
	 * new BigDecimal("0.0000").compareTo(BigDecimal.ZERO) returns 0.
	 */
	private String TotalFunds;//":0.0000,
	private String Zftj;//:null,

	private String  Truename;
	private String  Userimage;
	private String  Sex;//:null,
	private String  Nl;//:null,
	/**
	 * Held as a String, so test it with equals rather than ==, and allow for null when it was
	 * never set.
	 */
	private String  IsVip;//":"0"
	private String  Sfgc;//:null,
	private String  Sfzhm;
	private String  Xl;//:null,
	private String  Mysr;//:null,
	private String  Lastdt;
	private String  Addtime;
	private String  IsShebao;//:null,
	private String  Addfjcity;//:null,
	private String  Addfjprov;//:null,
	/**
	 * A count stored as text; in the four-decimal form noted beside it, Integer.parseInt("0.0000")
	 * throws NumberFormatException while new BigDecimal("0.0000") accepts it.
	 */
	private String  OverdueNum;//":0.0000,
	private String  OverdueMoney;//":0.0000,
	private String  Descs;//:null,
	private String  CompPosition;//:null,
	private String  CompType;//:null,
	private String  Companytype;//:null,
	private String  CompEtype;//:null

	public String getAddfjcity(){
		return Addfjcity;
	}
	public String getAddfjprov(){
		return Addfjprov;
	}
	public String getAddtime(){
		return Addtime;
	}
	public String getAuditStatus(){
		return AuditStatus;
	}
	public String getCity(){
		return City;
	}
	public String getCompEtype(){
		return CompEtype;
	}
	public String getCompPosition(){
		return CompPosition;
	}
	public String getCompType(){
		return CompType;
	}
	public String getCompanytype(){
		return Companytype;
	}
	public String getDescs(){
		return Descs;
	}
	public String getHyzk(){
		return Hyzk;
	}
	public String getId(){
		return Id;
	}
	public String getIsShebao(){
		return IsShebao;
	}
	public String getIsVip(){
		return IsVip;
	}
	public String getLEVEL(){
		return LEVEL;
	}
	public String getLastdt(){
		return Lastdt;
	}
	public String getMysr(){
		return Mysr;
	}
	public String getNickname(){
		return Nickname;
	}
	public String getNl(){
		return Nl;
	}
	public String getOverdueMoney(){
		return OverdueMoney;
	}
	public String getOverdueNum(){
		return OverdueNum;
	}
	public String getProvince(){
		return Province;
	}
	public String getRoles(){
		return Roles;
	}
	public String getSex(){
		return Sex;
	}
	public String getSfgc(){
		return Sfgc;
	}
	public String getSfzhm(){
		return Sfzhm;
	}
	public String getTotalFunds(){
		return TotalFunds;
	}
	public String getTruename(){
		return Truename;
	}
	public String getUserimage(){
		return Userimage;
	}
	public String getXl(){
		return Xl;
	}
	public String getZftj(){
		return Zftj;
	}
	/**
	 * The is prefix on a primitive boolean getter lets JavaBeans introspection expose this as the
	 * readable property mailConfirmed.
	 */
	public boolean isMailConfirmed(){
		return MailConfirmed;
	}
	/**
	 * Setters store the argument as given with no trimming or validation; passing null clears the
	 * field.
	 */
	public void setAddfjcity(String addfjcity){
		this.Addfjcity = addfjcity;
	}
	public void setAddfjprov(String addfjprov){
		this.Addfjprov = addfjprov;
	}
	public void setAddtime(String addtime){
		this.Addtime = addtime;
	}
	public void setAuditStatus(String auditStatus){
		this.AuditStatus = auditStatus;
	}
	public void setCity(String city){
		this.City = city;
	}
	public void setCompEtype(String compEtype){
		this.CompEtype = compEtype;
	}
	public void setCompPosition(String compPosition){
		this.CompPosition = compPosition;
	}
	public void setCompType(String compType){
		this.CompType = compType;
	}
	public void setCompanytype(String companytype){
		this.Companytype = companytype;
	}
	public void setDescs(String descs){
		this.Descs = descs;
	}
	public void setHyzk(String hyzk){
		this.Hyzk = hyzk;
	}
	public void setId(String id){
		this.Id = id;
	}
	public void setIsShebao(String isShebao){
		this.IsShebao = isShebao;
	}
	public void setIsVip(String isVip){
		this.IsVip = isVip;
	}
	public void setLEVEL(String LEVEL){
		this.LEVEL = LEVEL;
	}
	public void setLastdt(String lastdt){
		this.Lastdt = lastdt;
	}
	public void setMailConfirmed(boolean mailConfirmed){
		this.MailConfirmed = mailConfirmed;
	}
	public void setMysr(String mysr){
		this.Mysr = mysr;
	}
	public void setNickname(String nickname){
		this.Nickname = nickname;
	}
	public void setNl(String nl){
		this.Nl = nl;
	}
	public void setOverdueMoney(String overdueMoney){
		this.OverdueMoney = overdueMoney;
	}
	public void setOverdueNum(String overdueNum){
		this.OverdueNum = overdueNum;
	}
	public void setProvince(String province){
		this.Province = province;
	}
	public void setRoles(String roles){
		this.Roles = roles;
	}
	public void setSex(String sex){
		this.Sex = sex;
	}
	public void setSfgc(String sfgc){
		this.Sfgc = sfgc;
	}
	public void setSfzhm(String sfzhm){
		this.Sfzhm = sfzhm;
	}
	public void setTotalFunds(String totalFunds){
		this.TotalFunds = totalFunds;
	}
	public void setTruename(String truename){
		this.Truename = truename;
	}
	public void setUserimage(String userimage){
		this.Userimage = userimage;
	}
	public void setXl(String xl){
		this.Xl = xl;
	}
	public void setZftj(String zftj){
		this.Zftj = zftj;
	}
}
