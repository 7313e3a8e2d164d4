/*
 * greenDAO data access object that maps CacheBean to the CACHE_BEAN table, with id, cache key and
 * JSON columns. Writes go through bindValues, and reads go through readKey and readEntity. After
 * an insert, the new row id is copied back into the entity. Property ordinals, SQL bind indexes
 * and cursor offsets follow one column order, so a new column must take the same place in all of
 * them.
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

import com.brivelor.baselib.db.CacheBean;

/**
 * DAO for table "CACHE_BEAN" (greenDAO 3.2.2 style).
 */
public class CacheBeanDao extends AbstractDao<CacheBean, Long> {

    public static final String TABLENAME = "CACHE_BEAN";

    /**
     * Properties of entity CacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset plus n and written at bind index n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CacheKey = new Property(1, String.class, "cacheKey", false, "CACHE_KEY");
        public final static Property CacheJson = new Property(2, String.class, "cacheJson", false, "CACHE_JSON");
    }

    public CacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CACHE_KEY is UNIQUE: a plain insert of an existing key fails with a constraint error,
        // while insertOrReplace replaces the old row.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CACHE_KEY\" TEXT UNIQUE ," + // 1: cacheKey
                "\"CACHE_JSON\" TEXT);"); // 2: cacheJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheBean entity) {
        // Clearing first leaves every skipped null field bound as SQL NULL, not a value from the
        // previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next AUTOINCREMENT row id.
            stmt.bindLong(1, id);
        }
        String cacheKey = entity.getCacheKey();
        if (cacheKey != null) {
            stmt.bindString(2, cacheKey);
        }
        String cacheJson = entity.getCacheJson();
        if (cacheJson != null) {
            stmt.bindString(3, cacheJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheBean entity) {
        // Wraps the raw Android statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key of the row at offset, or null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CacheBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the three-argument constructor; the other overload refills
        // an existing one.
        return new CacheBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cacheKey
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // cacheJson
        );
    }

    @Override
    public void readEntity(Cursor cursor, CacheBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCacheKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCacheJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CacheBean entity, long rowId) {
        // Keeps the in-memory entity in step with the row SQLite created, so later updates and
        // deletes find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CacheBean entity) {
        // A null entity yields null; hasKey below has no such check and throws on null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CacheBean entity) {
        // False for an entity that was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update calls write changes back to existing rows.
        return true;
    }
}
