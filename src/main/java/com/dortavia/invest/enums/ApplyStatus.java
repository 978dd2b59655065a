/*
 * Pairs each application state with an int code; ordinal() and getValue() differ for YKTYSQ and
 * WJH.
 */
package com.dortavia.invest.enums;

public enum ApplyStatus {

    WKT(0), // 未开通

    YKTYSQ(2), // 已开通已申请

    WJH(1); // 未激活

    private int value = 0;

    private ApplyStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
