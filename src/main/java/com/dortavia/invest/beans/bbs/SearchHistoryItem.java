/*
 * Holds one search-history entry as a single string, null until set.
 */
package com.dortavia.invest.beans.bbs;

public class SearchHistoryItem {
	private String SearchHistoryName;

	public String getSearchHistoryName() {
		return SearchHistoryName;
	}

	public void setSearchHistoryName(String searchHistoryName) {
		SearchHistoryName = searchHistoryName;
	}

}
