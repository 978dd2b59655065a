/*
 * Event holding one isInvest flag, fixed at construction and read through isInvest().
 */
package com.dortavia.invest.events.bank;

/**
 * 投资、债权事件
 *
 */

public class InvestCreditorEvent {

    private boolean isInvest;

    public InvestCreditorEvent(boolean isInvest) {

        this.isInvest = isInvest;
    }

    public boolean isInvest() {
        return isInvest;
    }
}
