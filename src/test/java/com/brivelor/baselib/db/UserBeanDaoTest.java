/*
 * Checks that insertOrReplace on the user session keeps one row per user id. A second login of
 * user "1" replaces that user's row, so a query by the id finds the newer name and token, and the
 * table ends with two rows, not three.
 */
package com.brivelor.baselib.db;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.db.dao.DaoSession;
import com.brivelor.baselib.db.dao.UserBeanDao;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserBeanDaoTest extends AppTestBase {

    @Test
    public void loginAgainReplacesTheRowOfTheSameUser() {
        DaoSession session = DBHelper.getUserDaoSession();
        session.insertOrReplace(new UserBean(null, "1", "old", "13800000000", "", "t1", true));
        session.insertOrReplace(new UserBean(null, "1", "new", "13800000000", "", "t2", true));
        session.insertOrReplace(new UserBean(null, "2", "other", "13900000000", "", "t3", true));

        UserBean user = session.getUserBeanDao().queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq("1")).build().unique();
        assertEquals("new", user.getUserName());
        assertEquals("t2", user.getToken());
        assertEquals(2, session.getUserBeanDao().count());
    }
}
