/*
 * Contact channels, each with a display label; QQ is the only one defined.
 */
package com.dortavia.invest.enums;

public enum ContactChannel {

    QQ("QQ");

    private String label;

    private ContactChannel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
