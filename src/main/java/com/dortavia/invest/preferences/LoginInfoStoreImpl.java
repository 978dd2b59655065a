/*
 * Stores login records in a database table through one LoginInfoDao. Single-field updates query
 * every row for a user id, change that field in memory and write the rows back in one updateInTx
 * call. saveLogin either inserts a new row or rewrites an existing user's head picture, name,
 * timestamp and two flags, in an order that matters. getLatestLogin relies on
 * listLoginsByTimeDesc, whose order comes from the timestamps that saveLogin and refreshTimestamp
 * write.
 */
package com.dortavia.invest.preferences;

import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.greendao.DatabaseManager;
import com.dortavia.invest.greendao.LoginInfoDao;
import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.storage.LoginInfoStore;

import java.util.Iterator;
import java.util.List;

public class LoginInfoStoreImpl implements LoginInfoStore {
    /**
     * Taken once in the constructor from the DatabaseManager singleton and shared by every method.
     */
    private LoginInfoDao loginInfoDao;

    public LoginInfoStoreImpl() {
        // Requires DatabaseManager to hold a ready DaoSession when the store is constructed.
        this.loginInfoDao = DatabaseManager.getInstance().getDaoSession().getLoginInfoDao();
    }

    /**
     * 当前LoginInfo集合中是否已经存在该条记录
     */
    private boolean containsUserId(List<LoginInfo> loginInfos, String userId) {
        // Scans the whole list without stopping at the first match. Null entries, null ids and a
        // null userId are skipped, so a null userId always gives false. Example: rows with ids "3"
        // and "7" and userId "7" give true.
        boolean result = false;
        for (LoginInfo obj : loginInfos) {
            if (obj == null || userId == null) {
                continue;
            }
            String uid = obj.getUserId();
            if (uid == null || userId == null) {
                continue;
            }
            if (uid.equals(userId)) {
                result = true;
            }
        }

        return result;
    }

    private void refreshTimestamp(String loginName) {
        // Selects rows by login name, not user id. Every match gets the same current time and is
        // written in one transaction.
        List<LoginInfo> list = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.LoginName.eq(loginName)).build().list();
        for (LoginInfo info : list) {
            info.setTimestamp(System.currentTimeMillis());
        }
        this.loginInfoDao.updateInTx(list);
    }

    // newest entry that has a login name
    @Override
    public LoginInfo getLatestLogin() {
        LoginInfo loginInfo;

        // The list comes newest first, so the loop stops at the most recent row whose login name
        // is not null. Example: rows with timestamp 30 and no name, then 20 with name "a", return
        // the "a" row. An empty list, or one where every name is null, gives null.
        List<LoginInfo> loginInfoList = listLoginsByTimeDesc();
        if (loginInfoList != null && loginInfoList.size() > 0) {
            Iterator<LoginInfo> it = loginInfoList.iterator();
            while (true) {
                if (it.hasNext()) {
                    loginInfo = it.next();
                    if (loginInfo.getLoginName() != null) {
                        break;
                    }
                } else {
                    loginInfo = null;
                    break;
                }
            }
        } else {
            loginInfo = null;
        }

        return loginInfo;
    }

    @Override
    public LoginInfo getLoginByLoginName(String loginName) {
        LoginInfo loginInfo;
        // There is no ordering clause, so when several rows share a name, the row returned is
        // whichever the query yields first.
        List<LoginInfo> loginInfoList = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.LoginName.eq(loginName)).build().list();

        if (loginInfoList == null || loginInfoList.size() <= 0) {
            loginInfo = null;
        } else {
            loginInfo = loginInfoList.get(0);
        }

        return loginInfo;
    }

    @Override
    public void updateHeadPic(String userId, String headPic) {
        // Changes every row for the user id. If none match, nothing is written.
        List<LoginInfo> loginInfoList = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.UserId.eq(userId)).build().list();
        for (LoginInfo obj : loginInfoList) {
            obj.setHeadPic(headPic);
        }
        this.loginInfoDao.updateInTx(loginInfoList);
    }

    @Override
    public void saveLogin(String userId, String loginName, String headPic) {
        // Membership is checked in memory over every stored row rather than by a query.
        List<LoginInfo> infos = listAllLogins();
        if (containsUserId(infos, userId)) {
            updateHeadPic(userId, headPic);
            // The new login name is written to every row of this user before refreshTimestamp
            // runs, because refreshTimestamp finds rows by login name. Run earlier, it would miss
            // rows still under the old name.
            List<LoginInfo> rows = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.UserId.eq(userId)).build().list();
            for (LoginInfo row : rows) {
                row.setLoginName(loginName);
            }
            this.loginInfoDao.updateInTx(rows);
            refreshTimestamp(loginName);
            // Existing users have both flags forced to "Yes" on every save.
            updateDepositFlag(userId, "Yes");
            updateActiveFlag(userId, "Yes");
            AppLog.logInfo("get isDeposit = ENTER ");

        } else {
            // A null first argument leaves the key for the DAO to assign on insert. Only userId,
            // loginName, headPic and the current time are set, and the deposit and active flags
            // are not set to "Yes" as they are for existing users.
            LoginInfo tmp = new LoginInfo(null, userId, loginName, headPic, null, System.currentTimeMillis(), null, null, null, null);
            this.loginInfoDao.insert(tmp);
        }
    }

    @Override
    public LoginInfo getLoginByUserId(String userId) {
        // Same first-match rule as getLoginByLoginName, but keyed on user id.
        List<LoginInfo> list = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.UserId.eq(userId)).build().list();
        if (list == null || list.size() <= 0) {
            return null;
        }
        return list.get(0);
    }

    public List<LoginInfo> listLoginsByTimeDesc() {
        // Highest timestamp first. This order is what getLatestLogin depends on.
        return this.loginInfoDao.queryBuilder().orderDesc(LoginInfoDao.Properties.Timestamp).list();
    }


    @Override
    public void updateGesturePassword(String uid, String gesturePassword) {
        // Sets the value on every row of the user and writes them in one transaction.
        List<LoginInfo> list = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.UserId.eq(uid)).build().list();
        for (LoginInfo loginInfo : list) {
            loginInfo.setGesturePassword(gesturePassword);
        }
        this.loginInfoDao.updateInTx(list);
    }

    public List<LoginInfo> listAllLogins() {
        // Loads the full table, which saveLogin scans for the user id.
        return this.loginInfoDao.loadAll();
    }

    public void deleteByLoginName(String loginName) {
        // Deletes matching rows one call at a time instead of in a single transaction.
        List<LoginInfo> loginInfoList = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.LoginName.eq(loginName)).build().list();
        for (LoginInfo obj : loginInfoList) {
            this.loginInfoDao.delete(obj);
        }
    }

    @Override
    public void updateDepositFlag(String uid, String flag) {
        // The flag text is stored exactly as given. saveLogin passes "Yes".
        List<LoginInfo> list = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.UserId.eq(uid)).build().list();
        for (LoginInfo loginInfo : list) {
            loginInfo.setIsDeposit(flag);
        }
        this.loginInfoDao.updateInTx(list);
    }

    @Override
    public void updateActiveFlag(String uid, String flag) {
        // Same query, change and write pattern as updateDepositFlag, applied to the active flag.
        List<LoginInfo> list = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.UserId.eq(uid)).build().list();
        for (LoginInfo loginInfo : list) {
            loginInfo.setIsActive(flag);
        }
        this.loginInfoDao.updateInTx(list);
    }

    @Override
    public void updateGestureFlag(String uid, String flag) {
        // Same pattern, applied to the gesture flag of every row of the user.
        List<LoginInfo> list = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.UserId.eq(uid)).build().list();
        for (LoginInfo loginInfo : list) {
            loginInfo.setIsGesture(flag);
        }
        this.loginInfoDao.updateInTx(list);
    }

    @Override
    public void updateFingerPrintFlag(String uid, String flag) {
        // Same pattern, applied to the fingerprint flag.
        List<LoginInfo> list = this.loginInfoDao.queryBuilder().where(LoginInfoDao.Properties.UserId.eq(uid)).build().list();
        for (LoginInfo loginInfo : list) {
            loginInfo.setIsFingerPrint(flag);
        }
        this.loginInfoDao.updateInTx(list);
    }
}
