/*
 * Maps SearchHistory entries, a search text in ITEM tagged with a USER_ID, to rows of
 * SEARCH_HISTORY. bindValues writes the fields at bind indexes 1 to 3, and both readEntity methods
 * read them back from the cursor in the same order.
 */
package com.dortavia.invest.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dortavia.invest.po.SearchHistory;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY"; ids grow with each insert, so a higher Id is a newer search.
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item = new Property(1, String.class, "item", false, "ITEM");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE is skipped for an existing table and its rows are
        // kept.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ITEM\" TEXT," +
                "\"USER_ID\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Needed because a null item or userId is skipped rather than bound as NULL, and a reused
        // statement would otherwise carry the prior row's text.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // An entity with no id gets a fresh AUTOINCREMENT key on insert.
            stmt.bindLong(1, id);
        }
        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(2, item);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected SearchHistory readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: _id, ITEM and USER_ID are
        // read from offset, offset + 1 and offset + 2.
        return new SearchHistory(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setItem(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Copies the assigned row id into the entity, so the same object can later be updated or
        // deleted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(SearchHistory entity) {
        // Returns null when the entity is null or has not been inserted yet.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
