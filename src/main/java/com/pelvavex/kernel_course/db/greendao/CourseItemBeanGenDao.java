/*
 * Maps CourseItemBeanGen to the COURSE_ITEM_BEAN_GEN table for greenDAO's AbstractDao, which calls
 * these methods. Properties numbers the seven columns 0 to 6, and createTable lays them out in
 * that order. bindValues binds field k at statement position k+1, and readEntity reads field k
 * from cursor column offset+k, so all four must change together. The key is the entity's own
 * String id, never SQLite's row id.
 */
package com.pelvavex.kernel_course.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_ITEM_BEAN_GEN".
*/
public class CourseItemBeanGenDao extends AbstractDao<CourseItemBeanGen, String> {

    /**
     * Must match the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "COURSE_ITEM_BEAN_GEN";

    /**
     * Properties of entity CourseItemBeanGen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the field's column position, giving bind position ordinal+1 and cursor
         * column offset+ordinal; only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Size = new Property(3, String.class, "size", false, "SIZE");
        public final static Property Down_num = new Property(4, int.class, "down_num", false, "DOWN_NUM");
        /**
         * The column name follows the field's spelling, so raw SQL must use COURSE_STAUE as it
         * stands.
         */
        public final static Property CourseStaue = new Property(5, String.class, "courseStaue", false, "COURSE_STAUE");
        public final static Property Occ_type = new Property(6, String.class, "occ_type", false, "OCC_TYPE");
    }


    public CourseItemBeanGenDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession creates the DAO through this form and passes itself in.
     */
    public CourseItemBeanGenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE TABLE fails if the table already exists;
        // OpenHelper.onCreate passes false because it runs only on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_ITEM_BEAN_GEN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IMAGE\" TEXT," + // 2: image
                "\"SIZE\" TEXT," + // 3: size
                "\"DOWN_NUM\" INTEGER NOT NULL ," + // 4: down_num
                "\"COURSE_STAUE\" TEXT," + // 5: courseStaue
                "\"OCC_TYPE\" TEXT);"); // 6: occ_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is no error, which DevOpenHelper relies on when it
        // upgrades.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_ITEM_BEAN_GEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseItemBeanGen entity) {
        // The statement is reused across entities. A null field is skipped below, and without this
        // clear that position would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves position 1 as NULL, which the NOT NULL primary key rejects, so the id
        // must be set before insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(4, size);
        }
        // The int is bound unconditionally, since its column is NOT NULL; bindLong widens it to
        // long.
        stmt.bindLong(5, entity.getDown_num());
        String courseStaue = entity.getCourseStaue();
        if (courseStaue != null) {
            stmt.bindString(6, courseStaue);
        }
        String occ_type = entity.getOcc_type();
        if (occ_type != null) {
            stmt.bindString(7, occ_type);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement; both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseItemBeanGen entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(4, size);
        }
        stmt.bindLong(5, entity.getDown_num());
        String courseStaue = entity.getCourseStaue();
        if (courseStaue != null) {
            stmt.bindString(6, courseStaue);
        }
        String occ_type = entity.getOcc_type();
        if (occ_type != null) {
            stmt.bindString(7, occ_type);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row; the key is that
        // column, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from columns offset to offset+6; DOWN_NUM is read without a null check
     * because its column is NOT NULL.
     */
    @Override
    public CourseItemBeanGen readEntity(Cursor cursor, int offset) {
        CourseItemBeanGen entity = new CourseItemBeanGen( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // size
            cursor.getInt(offset + 4), // down_num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // courseStaue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // occ_type
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object from the cursor, so a cached entity is
     * refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, CourseItemBeanGen entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDown_num(cursor.getInt(offset + 4));
        entity.setCourseStaue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOcc_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CourseItemBeanGen entity, long rowId) {
        // The key is the id the caller set, so the rowId of the insert is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(CourseItemBeanGen entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseItemBeanGen entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
