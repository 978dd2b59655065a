/*
 * The constructor runs inside the first getInstance call, so the first caller's thread pays for
 * creating or upgrading the database file.
 */
package com.dortavia.invest.greendao;

import com.dortavia.invest.EdaiApplication;

/**
 * Opens the local database once, on first use, and hands out the one shared DaoSession.
 */
public class DatabaseManager {
    private static final String DB_NAME = "invest.db";

    private static DatabaseManager instance;

    private final DaoSession daoSession;

    private DatabaseManager() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(EdaiApplication.getContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    /**
     * synchronized so that concurrent first calls still build only one instance.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
