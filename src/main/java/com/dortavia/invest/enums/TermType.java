/*
 * Term choices with short labels made of a count and a unit letter, such as "3d", "1m" and "1y".
 */
package com.dortavia.invest.enums;

public enum TermType {

    THERE_DAY("3d"),SERVEN_DAY("7d"), ONE_MONTH("1m"), THERE_MONTH("3m"), SIX_MONTH(
            "6m"), ONE_YEAR("1y");

    private String label;

    private TermType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
