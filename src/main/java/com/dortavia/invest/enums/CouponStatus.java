/*
 * Coupon states, each carrying a fixed Chinese display label returned by getLabel().
 */
package com.dortavia.invest.enums;

public enum CouponStatus {

    WSY("未使用"),

    YSY("已使用"),

    YSX("已失效");

    private String label;

    private CouponStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
