/*
 * Lets a host set a scroll listener and ask for a data refresh.
 */
package com.dortavia.invest.ui.my.eMoney;

public  interface EMoneyContent {
    void setScrollListener(EMoneyScrollListener scrollListener);

    void refreshData();
}
