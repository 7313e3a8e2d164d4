/*
 * greenDAO data access object mapping UserBean to USER_BEAN. Writes bind the entity through
 * bindValues, and reads rebuild it column by column through readEntity. An insert copies the new
 * row id back into the entity. The ordinals in Properties, the 1-based bind indexes and the cursor
 * offsets follow one column order from _id to IS_LOGIN, so adding a column means changing all
 * three together.
 */
package com.brivelor.baselib.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.brivelor.baselib.db.UserBean;

/**
 * DAO for table "USER_BEAN" (greenDAO 3.2.2 style).
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property HeadUrl = new Property(4, String.class, "headUrl", false, "HEAD_URL");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        /**
         * A primitive boolean, so the column is NOT NULL and every row has the flag.
         */
        public final static Property IsLogin = new Property(6, boolean.class, "isLogin", false, "IS_LOGIN");
    }

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID is UNIQUE. insertOrReplace with a null id and an existing USER_ID deletes the
        // old row and inserts a new one under a new _id, while a plain insert fails.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT UNIQUE ," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"HEAD_URL\" TEXT," + // 4: headUrl
                "\"TOKEN\" TEXT," + // 5: token
                "\"IS_LOGIN\" INTEGER NOT NULL );"); // 6: isLogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Clears earlier bindings so skipped null strings end up as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns it.
            stmt.bindLong(1, id);
        }
        // The bind index is the property ordinal plus one: userId has ordinal 1 and binds at 2.
        bindString(stmt, 2, entity.getUserId());
        bindString(stmt, 3, entity.getUserName());
        bindString(stmt, 4, entity.getMobile());
        bindString(stmt, 5, entity.getHeadUrl());
        bindString(stmt, 6, entity.getToken());
        // Always bound, as 1 for true and 0 for false.
        stmt.bindLong(7, entity.getIsLogin() ? 1L : 0L);
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        // Skipping null keeps the parameter cleared, which means NULL.
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Wraps the raw statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Builds an empty bean and fills it through the refill overload, so both read paths stay
        // in step.
        UserBean entity = new UserBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor; column n is at offset + n.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero stored value reads as true.
        entity.setIsLogin(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Copies the SQLite row id into the entity so later update or delete calls can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserBean entity) {
        // A null entity gives null; hasKey throws on null instead.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update calls write changes to existing rows.
        return true;
    }
}
