/*
 * Hooks the XML-driven upgrade into the greenDAO open helper. onUpgrade lets the parent run first,
 * then calls UpdateManager.updateDb with the database name, file path and both versions, and
 * stores the result in updateParams. onOpen, which SQLiteOpenHelper calls after onUpgrade, reads
 * that record: after a failed upgrade it sets the stored version back to the old one, so the next
 * open tries the upgrade again.
 */
package com.pelvavex.youti.app.db.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavex.youti.app.db.greendao.DaoMaster;
import com.pelvavex.youti.app.db.update.entity.UpdateParams;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级帮助类
 */

public class UpdateOpenHelper extends DaoMaster.OpenHelper {

    private Context context;
    private String dbName;
    private UpdateParams updateParams = null;

    public UpdateOpenHelper(Context context, String name) {
        super(context, name);
        this.context = context;
        // dbName is what UpdateManager compares with each createDb name, so it must equal the name
        // used in the XML.
        setDatabaseName(name);
    }

    public UpdateOpenHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
        setDatabaseName(name);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public UpdateOpenHelper setDatabaseName(String dbName) {
        this.dbName = dbName;
        return this;
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlitedb, int oldVersion, int newVersion) {
        super.onUpgrade(sqlitedb, oldVersion, newVersion);
        UpdateParams params = new UpdateParams(dbName, sqlitedb.getPath(), oldVersion, newVersion);
        updateParams = params;
        updateParams.setUpdateSucess(UpdateManager.updateDb(context, sqlitedb, updateParams));
    }

    @Override
    public void onOpen(SQLiteDatabase sqlitedb) {
        // updateParams stays null when no upgrade ran, so ordinary opens leave the version alone.
        if (updateParams != null && !updateParams.isUpdateSucess()) {
            int oldVersion = updateParams.getOldVersion();
            sqlitedb.setVersion(oldVersion);
        }
        super.onOpen(sqlitedb);
    }
}
