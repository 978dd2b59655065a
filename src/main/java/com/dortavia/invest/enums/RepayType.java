package com.dortavia.invest.enums;

public enum RepayType {

    /**
     * Labels are the Chinese display names of each repayment method.
     */
    DEBX("等额本息"), XXHB("先息后本"), ATDQ("按天到期"), AJFQ("按季分期");

    private String label;

    private RepayType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
