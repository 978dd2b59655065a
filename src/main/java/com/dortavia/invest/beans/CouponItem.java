/*
 * Holds one coupon's values with plain accessors: Amount and Floor are doubles, and everything
 * else, including dates, status and ids, is text stored as set. Nothing is validated, so a caller
 * checking whether the coupon applies must parse the date strings and compare Floor itself.
 */
package com.dortavia.invest.beans;

public class CouponItem {
	/**
	 * This is a primitive double, so an unset amount reads 0.0. Binary floating point cannot hold
	 * most decimal fractions exactly, so 0.1 + 0.2 gives 0.30000000000000004; round money sums
	 * built from it before display or comparison.
	 */
	private double Amount;
	private String BeginDate;
	private String BgColor;
	private String CouponType;
	private String CreateDt;
	private String EndDate;
	/**
	 * Floor follows the same rules: it reads 0.0 when unset, which cannot be told apart from a
	 * real zero.
	 */
	private double Floor;
	private String ID;
	private String LoanType;
	private String MinJkqx;
	private String Note;
	private String Partner;
	private String RelationID;
	private String SourceType;
	private String Status;
	private String UsedDt;
	private String UserID;
	public double getAmount() {
		return Amount;
	}
	public String getBeginDate() {
		return BeginDate;
	}
	public String getBgColor() {
		return BgColor;
	}
	public String getCouponType() {
		return CouponType;
	}
	public String getCreateDt() {
		return CreateDt;
	}
	public String getEndDate() {
		return EndDate;
	}
	public double getFloor() {
		return Floor;
	}
	public String getID() {
		return ID;
	}
	public String getLoanType() {
		return LoanType;
	}
	public String getMinJkqx() {
		return MinJkqx;
	}
	public String getNote() {
		return Note;
	}
	public String getPartner() {
		return Partner;
	}
	public String getRelationID() {
		return RelationID;
	}
	public String getSourceType() {
		return SourceType;
	}
	public String getStatus() {
		return Status;
	}
	public String getUsedDt() {
		return UsedDt;
	}
	public String getUserID() {
		return UserID;
	}
	public void setAmount(double amount) {
		Amount = amount;
	}
	public void setBeginDate(String beginDate) {
		BeginDate = beginDate;
	}
	public void setBgColor(String bgColor) {
		BgColor = bgColor;
	}
	public void setCouponType(String couponType) {
		CouponType = couponType;
	}
	public void setCreateDt(String createDt) {
		CreateDt = createDt;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public void setFloor(double floor) {
		Floor = floor;
	}
	/**
	 * The parameter is spelled iD so that it differs from the field ID, and that difference is
	 * what makes this assignment reach the field.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public void setLoanType(String loanType) {
		LoanType = loanType;
	}
	public void setMinJkqx(String minJkqx) {
		MinJkqx = minJkqx;
	}
	public void setNote(String note) {
		Note = note;
	}
	public void setPartner(String partner) {
		Partner = partner;
	}
	public void setRelationID(String relationID) {
		RelationID = relationID;
	}
	public void setSourceType(String sourceType) {
		SourceType = sourceType;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public void setUsedDt(String usedDt) {
		UsedDt = usedDt;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
}
