/*
 * Holds one set of DAOs for a session over a database. The constructor copies each DAO's config
 * from DaoMaster's map and gives the copy the session's identity scope. It then builds the DAO on
 * that copy and registers it by entity class, so generic session calls reach the right DAO.
 */
package com.brivelor.baselib.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.brivelor.baselib.db.CacheBean;
import com.brivelor.baselib.db.UserBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig cacheBeanDaoConfig;

    private final UserBeanDao userBeanDao;
    private final CacheBeanDao cacheBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity cache apart from other sessions. If UserBeanDao
        // was not registered in DaoMaster, get returns null and this line throws.
        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        cacheBeanDaoConfig = daoConfigMap.get(CacheBeanDao.class).clone();
        cacheBeanDaoConfig.initIdentityScope(type);

        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        cacheBeanDao = new CacheBeanDao(cacheBeanDaoConfig, this);

        // Links each entity class to its DAO, so session methods such as insert(entity) find the
        // DAO from the entity's class.
        registerDao(UserBean.class, userBeanDao);
        registerDao(CacheBean.class, cacheBeanDao);
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public CacheBeanDao getCacheBeanDao() {
        return cacheBeanDao;
    }
}
