/*
 * Holds one process-wide greenDAO DaoMaster and DaoSession for the "pelvavex_tiku" database. init
 * creates the singleton once, using double-checked locking. Its constructor opens the database,
 * then calls connectToDataDb, which discards that session and reopens the database through
 * GreenDaoContext. The session callers get therefore uses the files/db location. getDataDaoSession
 * returns null until init or connectToDataDb has run.
 */
package com.pelvavex.youti.app.db;

import com.blankj.utilcode.util.Utils;
import com.pelvavex.youti.app.db.greendao.DaoMaster;
import com.pelvavex.youti.app.db.greendao.DaoSession;
import com.pelvavex.youti.app.db.update.UpdateOpenHelper;

public class GreenDaoManager {

    private static DaoMaster mDataDaoMaster;
    private static DaoSession mDataDaoSession;
    /**
     * volatile makes the double-checked null test in init see a fully built instance.
     */
    private static volatile GreenDaoManager instance = null;

    public GreenDaoManager() {
        UpdateOpenHelper helper = new UpdateOpenHelper(Utils.getApp(), "pelvavex_tiku");
        helper.setDatabaseName("pelvavex_tiku");
        mDataDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDataDaoSession = mDataDaoMaster.newSession();
        helper.close();
        connectToDataDb();
    }

    public static void init() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }

            }
        }
    }

    public static void connectToDataDb() {
        clearData();
        UpdateOpenHelper helper = new UpdateOpenHelper(new GreenDaoContext(Utils.getApp()), "pelvavex_tiku");
        helper.setDatabaseName("pelvavex_tiku");
        mDataDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDataDaoSession = mDataDaoMaster.newSession();
    }

    private static void clearData() {
        if (mDataDaoSession != null) {
            // Clearing the session drops its cached entities before the reference is released.
            mDataDaoSession.clear();
            mDataDaoSession = null;
        }
        mDataDaoMaster = null;
    }

    public static DaoSession getDataDaoSession() {
        return mDataDaoSession;
    }

}
