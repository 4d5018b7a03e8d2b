/*
 * Holds one greenDAO data access object for each of six tables, together with the settings they
 * use. The constructor takes each table's config from the map it is given, copies it, gives the
 * copy an identity scope of the requested type, and only then builds the DAO on that copy. Each
 * DAO is also registered under its entity class, which lets the session's generic calls find it.
 * clear empties all six scopes, and the getters return the same DAO instances for as long as the
 * session lives.
 */
package com.pelvavex.youti.app.db.greendao;

import com.pelvavex.youti.app.db.entity.TableOfCollectBean;
import com.pelvavex.youti.app.db.entity.TableOfExampaperData;
import com.pelvavex.youti.app.db.entity.TableOfExampaperListBean;
import com.pelvavex.youti.app.db.entity.TableOfMyAnswerBean;
import com.pelvavex.youti.app.db.entity.TableOfRefreshBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are copies of the configs in the map. initIdentityScope then gives each copy its own
     * scope, so two sessions made from one map keep separate caches.
     */
    private final DaoConfig tableOfCollectBeanDaoConfig;
    private final DaoConfig tableOfExampaperDataDaoConfig;
    private final DaoConfig tableOfExampaperListBeanDaoConfig;
    private final DaoConfig tableOfMyAnswerBeanDaoConfig;
    private final DaoConfig tableOfRefreshBeanDaoConfig;
    private final DaoConfig tableOfUserinfoBeanDaoConfig;

    private final TableOfCollectBeanDao tableOfCollectBeanDao;
    private final TableOfExampaperDataDao tableOfExampaperDataDao;
    private final TableOfExampaperListBeanDao tableOfExampaperListBeanDao;
    private final TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao;
    private final TableOfRefreshBeanDao tableOfRefreshBeanDao;
    private final TableOfUserinfoBeanDao tableOfUserinfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // If the map has no entry for this DAO class, get returns null and clone throws. Every one
        // of the six tables must therefore be in the map.
        tableOfCollectBeanDaoConfig = daoConfigMap.get(TableOfCollectBeanDao.class).clone();
        tableOfCollectBeanDaoConfig.initIdentityScope(type);

        tableOfExampaperDataDaoConfig = daoConfigMap.get(TableOfExampaperDataDao.class).clone();
        tableOfExampaperDataDaoConfig.initIdentityScope(type);

        tableOfExampaperListBeanDaoConfig = daoConfigMap.get(TableOfExampaperListBeanDao.class)
                .clone();
        tableOfExampaperListBeanDaoConfig.initIdentityScope(type);

        tableOfMyAnswerBeanDaoConfig = daoConfigMap.get(TableOfMyAnswerBeanDao.class).clone();
        tableOfMyAnswerBeanDaoConfig.initIdentityScope(type);

        tableOfRefreshBeanDaoConfig = daoConfigMap.get(TableOfRefreshBeanDao.class).clone();
        tableOfRefreshBeanDaoConfig.initIdentityScope(type);

        tableOfUserinfoBeanDaoConfig = daoConfigMap.get(TableOfUserinfoBeanDao.class).clone();
        tableOfUserinfoBeanDaoConfig.initIdentityScope(type);

        // A DAO reads its config's identity scope when it is constructed. That is why each DAO is
        // built only after its config's scope has been set up.
        tableOfCollectBeanDao = new TableOfCollectBeanDao(tableOfCollectBeanDaoConfig, this);
        tableOfExampaperDataDao = new TableOfExampaperDataDao(tableOfExampaperDataDaoConfig, this);
        tableOfExampaperListBeanDao = new TableOfExampaperListBeanDao
                (tableOfExampaperListBeanDaoConfig, this);
        tableOfMyAnswerBeanDao = new TableOfMyAnswerBeanDao(tableOfMyAnswerBeanDaoConfig, this);
        tableOfRefreshBeanDao = new TableOfRefreshBeanDao(tableOfRefreshBeanDaoConfig, this);
        tableOfUserinfoBeanDao = new TableOfUserinfoBeanDao(tableOfUserinfoBeanDaoConfig, this);

        // Registering a DAO keys it by its entity class. Session-level insert, update, load and
        // delete calls on, for example, a TableOfCollectBean are then routed to the matching DAO.
        registerDao(TableOfCollectBean.class, tableOfCollectBeanDao);
        registerDao(TableOfExampaperData.class, tableOfExampaperDataDao);
        registerDao(TableOfExampaperListBean.class, tableOfExampaperListBeanDao);
        registerDao(TableOfMyAnswerBean.class, tableOfMyAnswerBeanDao);
        registerDao(TableOfRefreshBean.class, tableOfRefreshBeanDao);
        registerDao(TableOfUserinfoBean.class, tableOfUserinfoBeanDao);
    }

    /**
     * Drops every entity cached in the six scopes. Later loads build fresh objects from the
     * database rows instead of returning instances already held in memory.
     */
    public void clear() {
        tableOfCollectBeanDaoConfig.clearIdentityScope();
        tableOfExampaperDataDaoConfig.clearIdentityScope();
        tableOfExampaperListBeanDaoConfig.clearIdentityScope();
        tableOfMyAnswerBeanDaoConfig.clearIdentityScope();
        tableOfRefreshBeanDaoConfig.clearIdentityScope();
        tableOfUserinfoBeanDaoConfig.clearIdentityScope();
    }

    public TableOfCollectBeanDao getTableOfCollectBeanDao() {
        return tableOfCollectBeanDao;
    }

    public TableOfExampaperDataDao getTableOfExampaperDataDao() {
        return tableOfExampaperDataDao;
    }

    public TableOfExampaperListBeanDao getTableOfExampaperListBeanDao() {
        return tableOfExampaperListBeanDao;
    }

    public TableOfMyAnswerBeanDao getTableOfMyAnswerBeanDao() {
        return tableOfMyAnswerBeanDao;
    }

    public TableOfRefreshBeanDao getTableOfRefreshBeanDao() {
        return tableOfRefreshBeanDao;
    }

    public TableOfUserinfoBeanDao getTableOfUserinfoBeanDao() {
        return tableOfUserinfoBeanDao;
    }

}
