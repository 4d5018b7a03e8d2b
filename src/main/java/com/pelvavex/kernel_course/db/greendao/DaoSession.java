/*
 * Gives each session its own copy of both DAO configs with the chosen identity scope and builds
 * one DAO on each copy. registerDao links each entity class to its DAO so that session-level calls
 * can find it, and clear empties both caches.
 */
package com.pelvavex.kernel_course.db.greendao;

import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table; all of them share this session and its database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig courseItemBeanGenDaoConfig;
    private final DaoConfig downEntityGenDaoConfig;

    private final CourseItemBeanGenDao courseItemBeanGenDao;
    private final DownEntityGenDao downEntityGenDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from those of other sessions made
        // by the same DaoMaster.
        courseItemBeanGenDaoConfig = daoConfigMap.get(CourseItemBeanGenDao.class).clone();
        courseItemBeanGenDaoConfig.initIdentityScope(type);

        downEntityGenDaoConfig = daoConfigMap.get(DownEntityGenDao.class).clone();
        downEntityGenDaoConfig.initIdentityScope(type);

        courseItemBeanGenDao = new CourseItemBeanGenDao(courseItemBeanGenDaoConfig, this);
        downEntityGenDao = new DownEntityGenDao(downEntityGenDaoConfig, this);

        registerDao(CourseItemBeanGen.class, courseItemBeanGenDao);
        registerDao(DownEntityGen.class, downEntityGenDao);
    }
    
    public void clear() {
        // After clearing, loads read rows from the database again instead of returning previously
        // loaded objects.
        courseItemBeanGenDaoConfig.clearIdentityScope();
        downEntityGenDaoConfig.clearIdentityScope();
    }

    public CourseItemBeanGenDao getCourseItemBeanGenDao() {
        return courseItemBeanGenDao;
    }

    public DownEntityGenDao getDownEntityGenDao() {
        return downEntityGenDao;
    }

}
