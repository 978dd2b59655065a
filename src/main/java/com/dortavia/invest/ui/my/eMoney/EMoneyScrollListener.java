/*
 * Callback a fragment uses to ask its host to reload data.
 */
package com.dortavia.invest.ui.my.eMoney;

public interface EMoneyScrollListener {
	void refreshData();
}
