package com.dortavia.invest.beans;

//用户是否存在判断
public class IsExistsPhoneDomain {
	/**<返回编号>*/
	public String Code;
	/**<返回信息提示>*/
	public String Message;
	/**
	 * <返回编号>
	 * @return Code
	 */
	public String getCode() {
		// Code and Message are public fields too, so direct access and these accessors read and
		// write the same values.
		return Code;
	}
	/**
	 * <设置返回编号>
	 * @param code
	 */
	public void setCode(String code) {
		Code = code;
	}
	/**
	 * <返回信息提示>
	 * @return Message
	 */
	public String getMessage() {
		return Message;
	}
	/**
	 * <返回信息提示>
	 * @param message
	 */
	public void setMessage(String message) {
		Message = message;
	}
	
	@Override
	public String toString() {
		return "IsExistsPhoneDomain [Code=" + Code + ", Message=" + Message
				+ "]";
	}
	
}
