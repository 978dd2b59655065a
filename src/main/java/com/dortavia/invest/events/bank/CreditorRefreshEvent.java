/*
 * Carries a single creditorRefresh flag for receivers. It is fixed at construction because the
 * class has no setter.
 */
package com.dortavia.invest.events.bank;

public class CreditorRefreshEvent {

    private boolean creditorRefresh;

    public CreditorRefreshEvent(boolean creditorRefresh) {

        this.creditorRefresh = creditorRefresh;
    }

    public boolean isCreditorRefresh() {
        return creditorRefresh;
    }
}
