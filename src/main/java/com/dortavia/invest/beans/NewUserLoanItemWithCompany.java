/*
 * Pairs a personal and a company loan record; either getter returns null when that part is absent.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * 借款人信息：个人部分和企业部分，经 Bundle 传给借款人/企业信息页
 */
public class NewUserLoanItemWithCompany implements Serializable {
    private NewUserLoanItem UserLoanInfo;
    private NewCompanyLoanItem CmpuserLoanInfo;

    public NewUserLoanItem getUserLoanInfo() {
        return UserLoanInfo;
    }

    public NewCompanyLoanItem getCmpuserLoanInfo() {
        return CmpuserLoanInfo;
    }
}
