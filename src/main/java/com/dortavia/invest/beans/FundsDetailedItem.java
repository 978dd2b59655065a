/*
 * Holds one funds entry, with two amounts as primitive doubles and the remaining values as
 * Strings, exposed through plain accessors.
 */
package com.dortavia.invest.beans;

public class FundsDetailedItem {

	/**
	 * Explicit no-argument constructor. The fields keep their defaults until setters run: 0.0 for
	 * the doubles and null for the Strings.
	 */
	public FundsDetailedItem(){

	}


	private double Crje;
	private String Cztime;
	private String Descs;
	private String Ftype;
	private String Id;
	/**
	 * Ye is text while Crje and Zcje are doubles, so comparing it with them needs parsing. An
	 * unset Crje or Zcje reads as 0.0, which cannot be told apart from a real zero.
	 */
	private String Ye;
	private double Zcje;

	public double getCrje() {
		return Crje;
	}

	public String getCztime() {
		return Cztime;
	}

	public String getDescs() {
		return Descs;
	}

	public String getFtype() {
		return Ftype;
	}

	public String getId() {
		return Id;
	}

	public String getYe() {
		return Ye;
	}

	public double getZcje() {
		return Zcje;
	}

	public void setCrje(double Crje) {
		this.Crje = Crje;
	}

	public void setCztime(String Cztime) {
		this.Cztime = Cztime;
	}

	public void setDescs(String Descs) {
		this.Descs = Descs;
	}

	public void setFtype(String Ftype) {
		this.Ftype = Ftype;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public void setYe(String Ye) {
		this.Ye = Ye;
	}

	public void setZcje(double Zcje) {
		this.Zcje = Zcje;
	}

}
