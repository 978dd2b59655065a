/*
 * Interface for reading one user's search history, in full or filtered by a keyword.
 */
package com.dortavia.invest.storage;

import com.dortavia.invest.po.SearchHistory;

import java.util.List;

public interface SearchHistoryStore {
    List<SearchHistory> getHistoryByUserId(String userId);

    List<SearchHistory> searchHistoryByKeyword(String keyword, String userId);
}
