/*
 * Created by DaoMaster.newSession with the master's database and config map. The constructor
 * builds the three DAOs once, and the getters hand out those same instances for as long as the
 * session lives.
 */
package com.dortavia.invest.greendao;

import android.database.sqlite.SQLiteDatabase;

import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.po.LoginSession;
import com.dortavia.invest.po.SearchHistory;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds one DAO per table; each gets its own copy of the master's config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final LoginInfoDao loginInfoDao;
    private final LoginSessionDao loginSessionDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope in this session's copy, so the master's
        // shared config is untouched and each new session starts with an empty cache. A DAO class
        // the master did not register would make get return null and the clone call fail.
        DaoConfig loginInfoDaoConfig = daoConfigMap.get(LoginInfoDao.class).clone();
        loginInfoDaoConfig.initIdentityScope(type);
        DaoConfig loginSessionDaoConfig = daoConfigMap.get(LoginSessionDao.class).clone();
        loginSessionDaoConfig.initIdentityScope(type);
        DaoConfig searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        loginInfoDao = new LoginInfoDao(loginInfoDaoConfig, this);
        loginSessionDao = new LoginSessionDao(loginSessionDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // Maps each entity class to its DAO so that the session's generic entity methods can find
        // the right DAO from an object's class.
        registerDao(LoginInfo.class, loginInfoDao);
        registerDao(LoginSession.class, loginSessionDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    public LoginInfoDao getLoginInfoDao() {
        return loginInfoDao;
    }

    public LoginSessionDao getLoginSessionDao() {
        return loginSessionDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }
}
