/*
 * Maps DownEntityGen to the DOWN_ENTITY_GEN table for greenDAO's AbstractDao. The Properties
 * ordinals 0 to 10 are the single column order shared by createTable, by bindValues (ordinal+1 as
 * bind position) and by readEntity (offset+ordinal as cursor column), so a column that is added or
 * moved must change in all of them. Keys are caller-chosen String ids. The four numeric fields
 * live in NOT NULL columns and never come back null.
 */
package com.pelvavex.kernel_course.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWN_ENTITY_GEN".
*/
public class DownEntityGenDao extends AbstractDao<DownEntityGen, String> {

    /**
     * Must equal the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWN_ENTITY_GEN";

    /**
     * Properties of entity DownEntityGen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * COURSE_ID is the only link to a course row; a query on this property selects one
         * course's files.
         */
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        /**
         * Trace for DownSize: ordinal 6 is bound at position 7 and read from cursor column
         * offset+6.
         */
        public final static Property Size = new Property(5, long.class, "size", false, "SIZE");
        public final static Property DownSize = new Property(6, long.class, "downSize", false, "DOWN_SIZE");
        /**
         * The double underscore comes from the field name progress_Size, so the column is
         * PROGRESS__SIZE and raw SQL must spell it that way.
         */
        public final static Property Progress_Size = new Property(7, int.class, "progress_Size", false, "PROGRESS__SIZE");
        /**
         * A free-text column: nothing here limits it to the status words listed on the entity, and
         * NULL is allowed.
         */
        public final static Property Download_status = new Property(8, String.class, "download_status", false, "DOWNLOAD_STATUS");
        public final static Property Checked = new Property(9, String.class, "checked", false, "CHECKED");
        public final static Property Timestamp = new Property(10, long.class, "timestamp", false, "TIMESTAMP");
    }


    public DownEntityGenDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this form and passes itself in.
     */
    public DownEntityGenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, CREATE TABLE fails if the table exists; the open helper's onCreate passes
        // false because it runs only on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_ENTITY_GEN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"TITLE\" TEXT," + // 2: title
                "\"URL\" TEXT," + // 3: url
                "\"PATH\" TEXT," + // 4: path
                "\"SIZE\" INTEGER NOT NULL ," + // 5: size
                "\"DOWN_SIZE\" INTEGER NOT NULL ," + // 6: downSize
                "\"PROGRESS__SIZE\" INTEGER NOT NULL ," + // 7: progress_Size
                "\"DOWNLOAD_STATUS\" TEXT," + // 8: download_status
                "\"CHECKED\" TEXT," + // 9: checked
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 10: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, DevOpenHelper can drop a table that is not there without an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_ENTITY_GEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownEntityGen entity) {
        // The statement is reused across entities, so clearing first makes a skipped null field
        // bind as NULL instead of keeping the last entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves the NOT NULL primary key empty and the insert fails, so ids must be
        // assigned before saving.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        // Numbers are bound without null checks, matching their NOT NULL columns; bindLong widens
        // the int progress_Size.
        stmt.bindLong(6, entity.getSize());
        stmt.bindLong(7, entity.getDownSize());
        stmt.bindLong(8, entity.getProgress_Size());
        String download_status = entity.getDownload_status();
        if (download_status != null) {
            stmt.bindString(9, download_status);
        }
        String checked = entity.getChecked();
        if (checked != null) {
            stmt.bindString(10, checked);
        }
        stmt.bindLong(11, entity.getTimestamp());
    }

    /**
     * Same bindings for a raw SQLiteStatement; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownEntityGen entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getSize());
        stmt.bindLong(7, entity.getDownSize());
        stmt.bindLong(8, entity.getProgress_Size());
        String download_status = entity.getDownload_status();
        if (download_status != null) {
            stmt.bindString(9, download_status);
        }
        String checked = entity.getChecked();
        if (checked != null) {
            stmt.bindString(10, checked);
        }
        stmt.bindLong(11, entity.getTimestamp());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DownEntityGen readEntity(Cursor cursor, int offset) {
        // Columns are read in ordinal order straight into the constructor, which expects exactly
        // this order; numeric columns use getLong or getInt directly because they cannot hold
        // NULL.
        DownEntityGen entity = new DownEntityGen( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.getLong(offset + 5), // size
            cursor.getLong(offset + 6), // downSize
            cursor.getInt(offset + 7), // progress_Size
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // download_status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // checked
            cursor.getLong(offset + 10) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownEntityGen entity, int offset) {
        // Refreshes in place: every field of the given object is overwritten from the row, so any
        // unsaved change on it is lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.getLong(offset + 5));
        entity.setDownSize(cursor.getLong(offset + 6));
        entity.setProgress_Size(cursor.getInt(offset + 7));
        entity.setDownload_status(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChecked(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimestamp(cursor.getLong(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DownEntityGen entity, long rowId) {
        // The caller's id stays the key; the rowId from SQLite is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(DownEntityGen entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownEntityGen entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
