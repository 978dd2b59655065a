/*
 * Keeps per-user search history rows in a database table through one SearchHistoryDao. Both read
 * methods drop repeated item texts with containsItem, so each text appears once in a result.
 * addHistory checks against the deduplicated history before inserting, so a text already stored
 * for a user is not added again.
 */
package com.dortavia.invest.preferences;

import com.dortavia.invest.greendao.DatabaseManager;
import com.dortavia.invest.greendao.SearchHistoryDao;
import com.dortavia.invest.po.SearchHistory;
import com.dortavia.invest.storage.SearchHistoryStore;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStoreImpl implements SearchHistoryStore {
    private SearchHistoryDao searchHistoryDao;

    public SearchHistoryStoreImpl() {
        this.searchHistoryDao = DatabaseManager.getInstance().getDaoSession().getSearchHistoryDao();
    }

    @Override
    public List<SearchHistory> getHistoryByUserId(String uid) {
        // Highest Id first, so the deduplication below keeps the row with the largest Id for each
        // text.
        List<SearchHistory> list = this.searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.UserId.eq(uid)).orderDesc(SearchHistoryDao.Properties.Id).list();
        List<SearchHistory> historyList = new ArrayList<>();
        if(list != null && list.size() >= 0) {
        for(SearchHistory history : list) {
            // Keeps the first occurrence of each text. Example: ids 5 "a", 4 "b", 3 "a" give [5
            // "a", 4 "b"]. Rows with a null item are always kept, because containsItem returns
            // false for null.
            if(!containsItem(historyList, history.getItem()))
            historyList.add(history);
        }
         }
        return historyList;
    }

    private boolean containsItem(List<SearchHistory> histories, String item) {
        // Scans every entry without an early exit, so each call is linear and deduplication is
        // quadratic in the number of rows.
        boolean result = false;
        for (SearchHistory obj : histories) {
            if (obj == null || item == null) {
                continue;
            }
            String uid = obj.getItem();
            if (uid == null || item == null) {
                continue;
            }
            if (uid.equals(item)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public List<SearchHistory> searchHistoryByKeyword(String keyword, String uid) {
        // The keyword is wrapped in percent signs for a substring match, so a percent sign or
        // underscore inside it also acts as a wildcard. There is no ordering clause here, so the
        // row kept for a repeated text depends on query order.
        List<SearchHistory> list = this.searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.UserId.eq(uid), SearchHistoryDao.Properties.Item.like("%" + keyword + "%")).build().list();
        List<SearchHistory> historyList = new ArrayList<>();
        if(list != null && list.size() >= 0) {
            for(SearchHistory history : list) {
                if(!containsItem(historyList, history.getItem()))
                historyList.add(history);
            }
        }
        return historyList;
    }

    public void clearHistoryByUserId(String uid) {
        // Deletes each row of the user with a separate call rather than in one transaction.
        List<SearchHistory> list = this.searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.UserId.eq(uid)).build().list();
        for (SearchHistory history : list) {
            this.searchHistoryDao.delete(history);
        }
    }

    public void addHistory(String item, String uid) {
        // Compares against the user's deduplicated history. A null item is never found there, so
        // it is inserted on every call.
        List<SearchHistory> list = getHistoryByUserId(uid);
        if(!containsItem(list, item))
        this.searchHistoryDao.insert(new SearchHistory(null, item, uid));
    }
}
