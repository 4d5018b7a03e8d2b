/*
 * Wraps a Context so that databases opened through it live in a "db" folder under the app's files
 * directory, not in the platform's default place. getDatabasePath builds that path and creates it
 * on disk, and openOrCreateDatabase opens the file it returns.
 */
package com.pelvavex.youti.app.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class GreenDaoContext extends ContextWrapper {

    public GreenDaoContext(Context base) {
        super(base);
    }

    /**
     * 获得数据库路径
     */
    @Override
    public File getDatabasePath(String name) {

        // For the name "pelvavex_tiku" this gives <filesDir>/db/pelvavex_tiku.
        String dbDir = getBaseContext().getFilesDir().getAbsolutePath() + File.separator + "db";
        String dbFilePath = dbDir + File.separator + name;
        setCustomDatabaseFiles(dbDir);
        try {
            File dir = new File(dbDir);
            if(!dir.exists()){
                if(!dir.mkdirs()){
                    throw new RuntimeException("Create dir " + dbDir + " failed!");
                }
            }

            File db = new File(dbFilePath);
            if(!db.exists()){
                if(!db.createNewFile()){
                    throw new RuntimeException("Create database " + dbFilePath + " failed!");
                }
            }
            return db;
        } catch (Exception e) {
            e.printStackTrace();
            return super.getDatabasePath(name);
        }
    }

    public static void setCustomDatabaseFiles(String dbDir) {

    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The mode and error handler are not passed on; the database is opened straight from the
        // resolved path, with only the cursor factory.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
