/*
 * Event carrying one investRefresh flag. The flag is taken from the constructor's isRefresh
 * argument and cannot be changed afterwards.
 */
package com.dortavia.invest.events.bank;

public class InvestRefreshEvent {

    private boolean investRefresh;

    public InvestRefreshEvent(boolean isRefresh) {

        this.investRefresh = isRefresh;
    }

    public boolean isInvestRefresh() {
        return investRefresh;
    }
}
