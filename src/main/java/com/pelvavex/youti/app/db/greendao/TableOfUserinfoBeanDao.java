/*
 * Maps TableOfUserinfoBean objects to and from rows of a thirteen-column SQLite table, on top of
 * greenDAO's AbstractDao. Its key field is primaryId, stored in "_id", and its only non-String
 * data field is examPostion, a primitive int in a NOT NULL column. That column is always bound and
 * read without a null check. Properties, createTable, both bindValues overloads and both
 * readEntity methods share one column order (ordinals 0 to 12, bind positions 1 to 13), so any
 * field change must be made in all of them. A null primaryId on insert is filled by SQLite and
 * copied back through updateKeyAfterInsert.
 */
package com.pelvavex.youti.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_OF_USERINFO_BEAN".
*/
public class TableOfUserinfoBeanDao extends AbstractDao<TableOfUserinfoBean, Long> {

    public static final String TABLENAME = "TABLE_OF_USERINFO_BEAN";

    /**
     * Properties of entity TableOfUserinfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is named primaryId but maps to the "_id" column; queries must use this
         * Property object, not a field called id.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        /**
         * Declared as int.class, not a boxed type, which matches the NOT NULL column and the
         * unconditional bind and read below.
         */
        public final static Property ExamPostion = new Property(2, int.class, "examPostion", false, "EXAM_POSTION");
        public final static Property ExamId = new Property(3, String.class, "examId", false, "EXAM_ID");
        public final static Property ExamName = new Property(4, String.class, "examName", false, "EXAM_NAME");
        public final static Property CityName = new Property(5, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityId = new Property(6, String.class, "cityId", false, "CITY_ID");
        public final static Property Search_record = new Property(7, String.class, "search_record", false, "SEARCH_RECORD");
        public final static Property VipType = new Property(8, String.class, "vipType", false, "VIP_TYPE");
        public final static Property VipValidaty = new Property(9, String.class, "vipValidaty", false, "VIP_VALIDATY");
        public final static Property StudentType = new Property(10, String.class, "studentType", false, "STUDENT_TYPE");
        public final static Property StudentValidaty = new Property(11, String.class, "studentValidaty", false, "STUDENT_VALIDATY");
        public final static Property SubjectIds = new Property(12, String.class, "subjectIds", false, "SUBJECT_IDS");
    }

    public TableOfUserinfoBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfUserinfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this on a database that already has the table is a
        // no-op; when it is false, SQLite raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_USERINFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryId
                "\"PHONE\" TEXT," + // 1: phone
                "\"EXAM_POSTION\" INTEGER NOT NULL ," + // 2: examPostion
                "\"EXAM_ID\" TEXT," + // 3: examId
                "\"EXAM_NAME\" TEXT," + // 4: examName
                "\"CITY_NAME\" TEXT," + // 5: cityName
                "\"CITY_ID\" TEXT," + // 6: cityId
                "\"SEARCH_RECORD\" TEXT," + // 7: search_record
                "\"VIP_TYPE\" TEXT," + // 8: vipType
                "\"VIP_VALIDATY\" TEXT," + // 9: vipValidaty
                "\"STUDENT_TYPE\" TEXT," + // 10: studentType
                "\"STUDENT_VALIDATY\" TEXT," + // 11: studentValidaty
                "\"SUBJECT_IDS\" TEXT);"); // 12: subjectIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_USERINFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfUserinfoBean entity) {
        // The statement is reused, so clearing prevents a null String field from keeping the
        // previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
 
        // Bind positions are ordinals plus one; for example subjectIds has ordinal 12 and binds at
        // 13.
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // A primitive cannot be null, so examPostion is bound on every call, for example 0 if the
        // entity never set it. This is what satisfies the NOT NULL column.
        stmt.bindLong(3, entity.getExamPostion());
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(4, examId);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(5, examName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String search_record = entity.getSearch_record();
        if (search_record != null) {
            stmt.bindString(8, search_record);
        }
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(9, vipType);
        }
 
        String vipValidaty = entity.getVipValidaty();
        if (vipValidaty != null) {
            stmt.bindString(10, vipValidaty);
        }
 
        String studentType = entity.getStudentType();
        if (studentType != null) {
            stmt.bindString(11, studentType);
        }
 
        String studentValidaty = entity.getStudentValidaty();
        if (studentValidaty != null) {
            stmt.bindString(12, studentValidaty);
        }
 
        String subjectIds = entity.getSubjectIds();
        if (subjectIds != null) {
            stmt.bindString(13, subjectIds);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfUserinfoBean entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android statement; the two
        // must agree position by position.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // Bound without a null check for the same reason as in the other overload: the field is a
        // primitive int.
        stmt.bindLong(3, entity.getExamPostion());
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(4, examId);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(5, examName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String search_record = entity.getSearch_record();
        if (search_record != null) {
            stmt.bindString(8, search_record);
        }
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(9, vipType);
        }
 
        String vipValidaty = entity.getVipValidaty();
        if (vipValidaty != null) {
            stmt.bindString(10, vipValidaty);
        }
 
        String studentType = entity.getStudentType();
        if (studentType != null) {
            stmt.bindString(11, studentType);
        }
 
        String studentValidaty = entity.getStudentValidaty();
        if (studentValidaty != null) {
            stmt.bindString(12, studentValidaty);
        }
 
        String subjectIds = entity.getSubjectIds();
        if (subjectIds != null) {
            stmt.bindString(13, subjectIds);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key so the base class can look in its identity scope before building an
        // entity; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfUserinfoBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward. With offset 0, examPostion is column 2, read with
        // getInt and no null check, while the String columns turn NULL into null.
        TableOfUserinfoBean entity = new TableOfUserinfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.getInt(offset + 2), // examPostion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // examId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // search_record
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vipType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vipValidaty
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // studentType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // studentValidaty
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // subjectIds
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfUserinfoBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets and
        // the same unchecked getInt for examPostion.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamPostion(cursor.getInt(offset + 2));
        entity.setExamId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSearch_record(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVipType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVipValidaty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStudentType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudentValidaty(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubjectIds(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfUserinfoBean entity, long rowId) {
        // The key setter here is setPrimaryId. If the highest rowid was 9, the new row and the
        // entity both get 10.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfUserinfoBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfUserinfoBean entity) {
        // Checks primaryId, not a field named id; it throws NullPointerException on a null entity,
        // and save() inserts when this returns false.
        return entity.getPrimaryId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing instances through the setter-based
        // readEntity.
        return true;
    }
    
}
