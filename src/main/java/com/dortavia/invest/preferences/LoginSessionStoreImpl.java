/*
 * Wraps the LoginSessionDao for a single bulk operation.
 */
package com.dortavia.invest.preferences;

import com.dortavia.invest.greendao.DatabaseManager;
import com.dortavia.invest.greendao.LoginSessionDao;
import com.dortavia.invest.storage.LoginSessionStore;

public class LoginSessionStoreImpl implements LoginSessionStore {
    private LoginSessionDao loginSessionDao;

    public LoginSessionStoreImpl() {
        this.loginSessionDao = DatabaseManager.getInstance().getDaoSession().getLoginSessionDao();
    }

    @Override
    public void clearAll() {
        // Removes every row in the table, for all users, not only the current one.
        this.loginSessionDao.deleteAll();
    }
}
