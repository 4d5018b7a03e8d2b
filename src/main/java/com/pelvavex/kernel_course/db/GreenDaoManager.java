/*
 * Holds one process-wide greenDAO DaoMaster and DaoSession for the "kernel_course" database, which
 * keeps the offline video cache: the cached courses and their lesson downloads. init opens it
 * once, using double-checked locking; getDataDaoSession returns null until init has run.
 */
package com.pelvavex.kernel_course.db;

import com.blankj.utilcode.util.Utils;
import com.pelvavex.kernel_course.db.greendao.DaoMaster;
import com.pelvavex.kernel_course.db.greendao.DaoSession;

public class GreenDaoManager {

    private static DaoMaster mDataDaoMaster;
    private static DaoSession mDataDaoSession;
    /**
     * volatile makes the double-checked null test in init see a fully built instance.
     */
    private static volatile GreenDaoManager instance = null;

    public GreenDaoManager() {
        // The plain OpenHelper creates the tables and keeps them on a schema upgrade.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(Utils.getApp(), "kernel_course") {
        };
        mDataDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDataDaoSession = mDataDaoMaster.newSession();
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

    public static DaoSession getDataDaoSession() {
        return mDataDaoSession;
    }

}
