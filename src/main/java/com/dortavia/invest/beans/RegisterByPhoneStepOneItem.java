/*
 * Read-only pair of UserName and PhoneNo; no setters, so both start null.
 */
package com.dortavia.invest.beans;

/**
 * 手机注册第一步返回：用户名和手机号，转给注册第二步
 */
public class RegisterByPhoneStepOneItem {
    private String UserName;
    private String PhoneNo;

    public String getUserName() {
        return UserName;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }
}
