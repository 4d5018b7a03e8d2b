/*
 * Upgrades an app SQLite database from one schema version to another, using steps read from the
 * asset updateXml.xml. updateDb is the only entry point. It parses the XML into an UpdateDbXml and
 * picks the UpdateStep whose from-list holds the old version and whose target is the new version.
 * It also picks the CreateVersion that lists the new version. It then copies the database file to
 * a backup beside it, runs every step's before-statements, runs the create statements for the
 * matching database name, runs every after-statement, and deletes the backup; if a stage throws,
 * the backup is copied back over the database path.
 */
package com.pelvavex.youti.app.db.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavex.youti.app.db.update.entity.CreateDb;
import com.pelvavex.youti.app.db.update.entity.CreateVersion;
import com.pelvavex.youti.app.db.update.entity.UpdateDb;
import com.pelvavex.youti.app.db.update.entity.UpdateDbXml;
import com.pelvavex.youti.app.db.update.entity.UpdateParams;
import com.pelvavex.youti.app.db.update.entity.UpdateStep;
import com.pelvavex.youti.app.db.update.util.FileUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class UpdateManager {

    private static final String TAG = "ContentValues";

    /**
     * Returns false without touching the database when the versions are empty, the XML can't be
     * read or no step leads from the old to the new version. The backup copy is taken before any
     * statement runs, so restoring it undoes every stage.
     */
    public static boolean updateDb(Context context, SQLiteDatabase sqlitedb, UpdateParams updateParams) {

        UpdateDbXml xml;
        UpdateStep step;
        List<UpdateDb> updateDbs;
        CreateVersion version;
        String sourcePath = null;
        String thisVersion, lastVersion;
        String backup = null;

        //获取版本信息
        try {
            // Versions are matched as text, e.g. old 2 and new 3 become "2" and "3" and are
            // compared with the XML attributes.
            thisVersion = String.valueOf(updateParams.getNewVersion());
            lastVersion = String.valueOf(updateParams.getOldVersion());
            if (TextUtils.isEmpty(thisVersion) || TextUtils.isEmpty(lastVersion))
                throw new Exception("thisVersion or lastVersion is null;");

            //读取xml
            xml = readDbXml(context);
            //分析xml更新步骤
            step = analyseUpdateStep(xml, lastVersion, thisVersion);
        } catch (Exception e) {
            return false;
        }
        // With no step from the old to the new version, nothing is run and the caller sees
        // failure.
        if (step == null) return false;

        //步骤列表
        updateDbs = step.getUpdateDbs();
        //发布表清单
        version = analyseCreateVersion(xml, thisVersion);
        // version may be null when no createVersion lists the new version; executeCreateVersion
        // then throws after the before-statements have run, which sends control to the restore
        // branch.
        try {
            //备份原库
            sourcePath = updateParams.getDbPath();
            // The backup sits in the same directory, e.g. dir/app.db gives dir/backup_app.db.
            backup = getBackupDir(sourcePath);
            FileUtil.copySingleFile(sourcePath, backup);
            //升级db
            executeDb(updateDbs, -1, sqlitedb);
            //创建新表
            executeCreateVersion(version, sqlitedb, updateParams);
            Log.i(TAG, "第三步检查新表完成!");
            //修改数据
            executeDb(updateDbs, 1, sqlitedb);
        } catch (Exception e) {
            //恢复函数,包括恢复复制和database
            try {
                // Copies the file taken before any statement ran back over the changed database
                // file.
                FileUtil.copySingleFile(backup, sourcePath);
                return false;
            } catch (Exception excep) {
                excep.printStackTrace();
                return false;
            }
        } finally {
            // The backup is removed in every outcome, including after a restore.
            FileUtil.deleteFile(backup);
        }
        Log.i(TAG, "升级成功");
        return true;
    }

    /**
     * 获取一个早期备份的db地址
     */
    private static String getBackupDir(String downVideoDb) {
        // A null path yields an empty string rather than a backup location.
        if (downVideoDb == null) {
            return "";
        }
        File file = new File(downVideoDb);
        String initPath = file.getName();
        return file.getParent() + "/backup_" + initPath;
    }

    /**
     * 执行发布表的语句
     */
    private static void executeCreateVersion(CreateVersion createVersion, SQLiteDatabase sqlitedb, UpdateParams updateParams) throws Exception {
        // Missing create data counts as an error, so updateDb restores the backup.
        if (createVersion == null || createVersion.getCreateDbs() == null)
            throw new Exception("createVersion or createDbs is null;");
        for (CreateDb db : createVersion.getCreateDbs()) {
            if (db == null || db.getName() == null)
                throw new Exception("db or dbName is null when createVersion;");
            // Only entries whose name equals the helper's database name run; the others are
            // skipped, so one XML can describe several databases.
            if (!TextUtils.equals(updateParams.getDbName(), db.getName())) continue;
            executeSql(sqlitedb, db.getSqlCreates());
        }
    }

    /**
     * type selects the list: a negative type runs each step's before-statements and a positive one
     * its after-statements. Zero leaves sql null, which executeSql ignores. A step without a
     * database name throws.
     */
    private static void executeDb(List<UpdateDb> updateDbs, int type, SQLiteDatabase sqlitedb) throws Exception {
        List<String> sql;
        if (updateDbs == null) throw new Exception("updateDbs is null;");
        for (UpdateDb db : updateDbs) {
            if (db == null || db.getDbName() == null)
                throw new Exception("db or dbName is null;");
            sql = null;
            if (type < 0) {
                sql = db.getSqlBefores();
            } else if (type > 0) {
                sql = db.getSqlAfters();
            }
            executeSql(sqlitedb, sql);
        }
    }

    /**
     * 执行sql语句
     */
    private static void executeSql(SQLiteDatabase sqlitedb, List<String> sql) {
        // A null or empty list returns before a transaction is opened; otherwise the whole list
        // runs inside one transaction.
        if (sql == null || sql.size() == 0) return;
        sqlitedb.beginTransaction();
        try {
        for (String one : sql) {
            // Line breaks from the XML text become spaces, so a statement spread over several
            // lines runs as one, and blank entries are skipped.
            one = one.replaceAll("\r\n", " ").replaceAll("\n", " ");
            if (!"".equals(one.trim())) {
                sqlitedb.execSQL(one);
            }
        }
        sqlitedb.setTransactionSuccessful();
        } finally {
            sqlitedb.endTransaction();
        }
    }

    /**
     * Matching ignores case, and versionFrom may list several versions separated by commas, e.g.
     * "1,2" with versionTo "3" matches old 2 to new 3. Entries are not trimmed, so "1, 2" does not
     * match "2". The break leaves only the inner loop, so when several steps match, the last one
     * in the XML wins.
     */
    private static UpdateStep analyseUpdateStep(UpdateDbXml xml, String lastVersion, String thisVersion) {
        UpdateStep ustep = null;
        if (lastVersion == null || thisVersion == null) return ustep;
        if (xml == null) return null;
        List<UpdateStep> steps = xml.getUpdateSteps();
        if (steps == null || steps.size() == 0) return null;

        for (UpdateStep step : steps) {
            if (step.getVersionFrom() == null || step.getVersionTo() == null) continue;
            String[] vfs = step.getVersionFrom().split(",");
            if (vfs == null || vfs.length <= 0) continue;
            for (int in = 0; in < vfs.length; in++) {
                if (lastVersion.equalsIgnoreCase(vfs[in])) {
                    if (step.getVersionTo().equalsIgnoreCase(thisVersion)) {
                        ustep = step;
                        break;
                    }
                }
            }
        }
        return ustep;
    }

    /**
     * Entries are trimmed before comparison, e.g. " 3 , 4" matches "4". As with steps, the last
     * matching createVersion in the list wins.
     */
    private static CreateVersion analyseCreateVersion(UpdateDbXml xml, String version) {
        CreateVersion cversion = null;
        if (xml == null || version == null) return cversion;
        List<CreateVersion> vs = xml.getCreateVersions();
        if (vs == null) return cversion;
        String[] versions;
        for (CreateVersion oneVersion : vs) {
            versions = oneVersion.getVersion().trim().split(",");
            for (int in = 0; in < versions.length; in++) {
                if (versions[in].trim().equalsIgnoreCase(version)) {
                    cversion = oneVersion;
                    break;
                }
            }
        }
        return cversion;
    }

    /**
     * Parse errors propagate to updateDb, which returns false; the asset stream is closed in every
     * case.
     */
    private static UpdateDbXml readDbXml(Context context) throws Exception {
        InputStream is = null;
        Document doc = null;
        try {
            is = context.getAssets().open("updateXml.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder dombuilder = factory.newDocumentBuilder();
            doc = dombuilder.parse(is);
        } finally {
            if (is != null) is.close();
        }
        if (doc == null) return null;
        return new UpdateDbXml(doc);
    }
}
