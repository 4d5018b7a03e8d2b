/*
 * What UpdateOpenHelper.onUpgrade hands to UpdateManager: the database name and file path, the
 * old and new schema versions, and whether the upgrade succeeded.
 */
package com.pelvavex.youti.app.db.update.entity;

public class UpdateParams {

    private String dbName;
    private String dbPath;
    private int oldVersion;
    private int newVersion;
    private boolean updateSucess;

    public UpdateParams(String dbName, String dbPath, int oldVersion, int newVersion) {
        this.dbName = dbName;
        this.dbPath = dbPath;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public String getDbName() {
        return dbName;
    }

    public String getDbPath() {
        return dbPath;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    public int getNewVersion() {
        return newVersion;
    }

    public boolean isUpdateSucess() {
        return updateSucess;
    }

    public void setUpdateSucess(boolean updateSucess) {
        this.updateSucess = updateSucess;
    }
}
