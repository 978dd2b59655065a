/*
 * Single read-only field, NickName, returned as stored, possibly null.
 */
package com.dortavia.invest.beans;

/**
 * QQ 注册第一步返回：建议的用户名
 */
public class QQRegisterItem {
    private String NickName;

    public String getNickName() {
        return NickName;
    }
}
