/*
 * Maps LoginSession objects, an id plus two optional text fields, to the three-column
 * LOGIN_SESSION table. Binding and reading follow the column order of Properties.
 */
package com.dortavia.invest.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dortavia.invest.po.LoginSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_SESSION".
 */
public class LoginSessionDao extends AbstractDao<LoginSession, Long> {

    public static final String TABLENAME = "LOGIN_SESSION";

    /**
     * Ordinals 0 to 2 match bind indexes 1 to 3 and cursor columns offset to offset + 2.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property SessionCode = new Property(2, String.class, "sessionCode", false, "SESSION_CODE");
    }

    public LoginSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_SESSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SESSION_ID\" TEXT," +
                "\"SESSION_CODE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_SESSION\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LoginSession entity) {
        // Removes leftovers from the last entity, because the null fields below are simply not
        // bound and stay SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // Without an id, the insert lets SQLite pick the AUTOINCREMENT key, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
        String sessionCode = entity.getSessionCode();
        if (sessionCode != null) {
            stmt.bindString(3, sessionCode);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected LoginSession readEntity(Cursor cursor, int offset) {
        // Each column is null-checked, so a row with only _id set gives an entity whose sessionId
        // and sessionCode are null.
        return new LoginSession(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected void readEntity(Cursor cursor, LoginSession entity, int offset) {
        // Overwrites every field of the given entity, the id included, from the row at offset.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSessionCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(LoginSession entity, long rowId) {
        // rowId is the key SQLite assigned; returning it lets greenDAO register the entity under
        // that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(LoginSession entity) {
        // Null for a null entity and for one not yet inserted.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
