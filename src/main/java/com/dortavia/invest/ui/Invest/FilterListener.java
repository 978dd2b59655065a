/*
 * Callback with a single method that is handed an int position.
 */
package com.dortavia.invest.ui.Invest;

public interface FilterListener {
	void filter(int position);
}
