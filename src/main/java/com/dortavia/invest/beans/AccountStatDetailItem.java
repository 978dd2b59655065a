/*
 * Tree node pairing a title with an amount kept as text. Its detail list holds child nodes of the
 * same type, so breakdowns can nest to any depth.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class AccountStatDetailItem {
    private String amount;
    /**
     * Null when never set; code walking the tree must treat both null and an empty list as a leaf.
     */
    private List<AccountStatDetailItem> detail;
    private String title;

    public String getAmount() {
        return this.amount;
    }

    public List<AccountStatDetailItem> getDetail() {
        return this.detail;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDetail(List<AccountStatDetailItem> detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
