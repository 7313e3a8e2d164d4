/*
 * Opens two greenDAO databases, one for cache data and one for user data, and keeps one DaoSession
 * for each plus the writable cache SQLiteDatabase in public static fields. setDatabase must run
 * before any getter, or they return null.
 */
package com.brivelor.baselib.db;

import android.database.sqlite.SQLiteDatabase;

import com.brivelor.baselib.core.Constants;
import com.brivelor.baselib.db.dao.DaoMaster;
import com.brivelor.baselib.db.dao.DaoSession;
import com.brivelor.baselib.util.Utils;

public class DBHelper {
    public static SQLiteDatabase db;
    public static DaoSession mDaoSession;

    public static DaoSession mUserDaoSession;


    /**
     * Each call builds new helpers and sessions and overwrites all three static fields.
     */
    public static void setDatabase() {

        // 通过 DaoMaster 的内部类 DevOpenHelper，你可以得到一个便利的 SQLiteOpenHelper 对象。
        // 可能你已经注意到了，你并不需要去编写「CREATE TABLE」这样的 SQL 语句，因为 greenDAO 已经帮你做了。
        // 注意：默认的 DaoMaster.DevOpenHelper 会在数据库升级时，删除所有的表，意味着这将导致数据的丢失。
        // 所以，在正式的项目中，你还应该做一层封装，来实现数据库的安全升级。
        //缓存的数据库
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(Utils.getContext(), Constants.DB_CACHE_NAME, null);
        //用户信息等的数据库
        DaoMaster.DevOpenHelper mUserHelper = new DaoMaster.DevOpenHelper(Utils.getContext(), Constants.DB_USER_NAME, null);

        // getWritableDatabase creates the database file or runs an upgrade on first open.
        db = mHelper.getWritableDatabase();
        // The user database handle is kept only locally; getDb exposes the cache database alone.
        SQLiteDatabase user_db = mUserHelper.getWritableDatabase();

        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoMaster mUserDaoMaster = new DaoMaster(user_db);
        mDaoSession = mDaoMaster.newSession();
        mUserDaoSession = mUserDaoMaster.newSession();

    }

    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    public static DaoSession getUserDaoSession() {
        return mUserDaoSession;
    }

    public static SQLiteDatabase getDb() {
        return db;
    }
}
