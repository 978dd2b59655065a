/*
 * Maps LoginInfo objects to rows of LOGIN_INFO for greenDAO. createTable and dropTable manage the
 * table, bindValues writes an entity into an insert or update statement, and the two readEntity
 * methods turn a cursor row back into an entity. All of them depend on one column order, _id first
 * and IS_FINGER_PRINT last, so a new column must go in at the same position in the DDL,
 * Properties, bindValues and both readers.
 */
package com.dortavia.invest.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dortavia.invest.po.LoginInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_INFO" (greenDAO 2 shape: DaoConfig reads TABLENAME and Properties).
 */
public class LoginInfoDao extends AbstractDao<LoginInfo, Long> {

    public static final String TABLENAME = "LOGIN_INFO";

    /**
     * Columns of the table, in the order of bindValues/readEntity.
     */
    public static class Properties {
        /**
         * Property ordinals are zero-based column positions, while SQLite bind indexes start at 1,
         * so ordinal 4 (GesturePassword) is bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property LoginName = new Property(2, String.class, "loginName", false, "LOGIN_NAME");
        public final static Property HeadPic = new Property(3, String.class, "headPic", false, "HEAD_PIC");
        public final static Property GesturePassword = new Property(4, String.class, "gesturePassword", false, "GESTURE_PASSWORD");
        /**
         * The only primitive column: it maps to INTEGER NOT NULL and is read without a null check.
         */
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property IsDeposit = new Property(6, String.class, "isDeposit", false, "IS_DEPOSIT");
        public final static Property IsActive = new Property(7, String.class, "isActive", false, "IS_ACTIVE");
        public final static Property IsGesture = new Property(8, String.class, "isGesture", false, "IS_GESTURE");
        public final static Property IsFingerPrint = new Property(9, String.class, "isFingerPrint", false, "IS_FINGER_PRINT");
    }

    public LoginInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // OpenHelper.onCreate passes false, since it runs only on a new database; true adds IF NOT
        // EXISTS so an existing table is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" TEXT," +
                "\"LOGIN_NAME\" TEXT," +
                "\"HEAD_PIC\" TEXT," +
                "\"GESTURE_PASSWORD\" TEXT," +
                "\"TIMESTAMP\" INTEGER NOT NULL ," +
                "\"IS_DEPOSIT\" TEXT," +
                "\"IS_ACTIVE\" TEXT," +
                "\"IS_GESTURE\" TEXT," +
                "\"IS_FINGER_PRINT\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_INFO\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LoginInfo entity) {
        // Clearing first matters because null fields are left unbound; without it, a statement
        // that greenDAO reuses would keep the previous entity's value in that slot.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getUserId());
        bindText(stmt, 3, entity.getLoginName());
        bindText(stmt, 4, entity.getHeadPic());
        bindText(stmt, 5, entity.getGesturePassword());
        stmt.bindLong(6, entity.getTimestamp());
        bindText(stmt, 7, entity.getIsDeposit());
        bindText(stmt, 8, entity.getIsActive());
        bindText(stmt, 9, entity.getIsGesture());
        bindText(stmt, 10, entity.getIsFingerPrint());
    }

    // null columns stay unbound (SQL NULL)
    private static void bindText(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself; offset lets the entity's columns start later in
        // a wider cursor.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected LoginInfo readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 9 in Properties order. Text cells that are SQL
        // NULL come back as null.
        return new LoginInfo(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                readText(cursor, offset + 1),
                readText(cursor, offset + 2),
                readText(cursor, offset + 3),
                readText(cursor, offset + 4),
                cursor.getLong(offset + 5),
                readText(cursor, offset + 6),
                readText(cursor, offset + 7),
                readText(cursor, offset + 8),
                readText(cursor, offset + 9));
    }

    @Override
    protected void readEntity(Cursor cursor, LoginInfo entity, int offset) {
        // Fills an existing entity in place, which greenDAO uses to refresh an object it already
        // holds in the identity scope.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserId(readText(cursor, offset + 1));
        entity.setLoginName(readText(cursor, offset + 2));
        entity.setHeadPic(readText(cursor, offset + 3));
        entity.setGesturePassword(readText(cursor, offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setIsDeposit(readText(cursor, offset + 6));
        entity.setIsActive(readText(cursor, offset + 7));
        entity.setIsGesture(readText(cursor, offset + 8));
        entity.setIsFingerPrint(readText(cursor, offset + 9));
    }

    private static String readText(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected Long updateKeyAfterInsert(LoginInfo entity, long rowId) {
        // Stores the new row id on the entity so that later updates and deletes can find the row
        // by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(LoginInfo entity) {
        // A null entity, or one not yet inserted (id null), gives a null key.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
