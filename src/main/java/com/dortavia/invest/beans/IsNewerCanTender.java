/*
 * Pairs an IsCan flag with an ErrContent string; IsCan is a primitive boolean, so it reads false
 * until setCan is called.
 */
package com.dortavia.invest.beans;

/**
 *<用户是否新手专享标投标>
 *
 */
public class IsNewerCanTender {
	private boolean IsCan;
	private String ErrContent;
	
	public String getErrContent() {
		return ErrContent;
	}
	public boolean isCan() {
		return IsCan;
	}
	public void setCan(boolean isCan) {
		IsCan = isCan;
	}
	public void setErrContent(String errContent) {
		ErrContent = errContent;
	}
}
