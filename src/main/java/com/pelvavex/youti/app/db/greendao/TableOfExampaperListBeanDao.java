/*
 * Maps TableOfExampaperListBean objects to and from rows of a six-column SQLite table, on top of
 * greenDAO's AbstractDao. The column order set by Properties and createTable is the order
 * bindValues binds in (positions 1 to 6) and readEntity reads in (offset plus 0 to 5), so all
 * three must change together. The "_id" column is the row key. An insert with a null id leaves it
 * unbound, SQLite assigns the rowid, and updateKeyAfterInsert copies that value back into the
 * entity. hasKey and getKey let the base class tell stored entities from new ones and find them in
 * the identity scope.
 */
package com.pelvavex.youti.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.youti.app.db.entity.TableOfExampaperListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_OF_EXAMPAPER_LIST_BEAN".
*/
public class TableOfExampaperListBeanDao extends AbstractDao<TableOfExampaperListBean, Long> {

    public static final String TABLENAME = "TABLE_OF_EXAMPAPER_LIST_BEAN";

    /**
     * Properties of entity TableOfExampaperListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal. It is the cursor offset
         * readEntity uses and one less than the bind position; only Id is flagged as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Ctype = new Property(2, String.class, "ctype", false, "CTYPE");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property Examid = new Property(4, String.class, "examid", false, "EXAMID");
        public final static Property Cityid = new Property(5, String.class, "cityid", false, "CITYID");
    }

    public TableOfExampaperListBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfExampaperListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this on a database that already has the table does
        // nothing; when it is false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_EXAMPAPER_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"CTYPE\" TEXT," + // 2: ctype
                "\"DATA\" TEXT," + // 3: data
                "\"EXAMID\" TEXT," + // 4: examid
                "\"CITYID\" TEXT);"); // 5: cityid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_EXAMPAPER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfExampaperListBean entity) {
        // The statement is reused, so clearing comes first. A null field skips its bind below;
        // without the clear it would keep the previous entity's value instead of being stored as
        // NULL.
        stmt.clearBindings();
 
        // Bind positions are 1-based, so column ordinal n binds at n + 1. For example, examid has
        // ordinal 4 and binds at 5.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        String examid = entity.getExamid();
        if (examid != null) {
            stmt.bindString(5, examid);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(6, cityid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfExampaperListBean entity) {
        // Binds a raw Android statement exactly as the DatabaseStatement overload does; the two
        // must keep the same order and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        String examid = entity.getExamid();
        if (examid != null) {
            stmt.bindString(5, examid);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(6, cityid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The base class uses this to look up a cached entity by key before it builds a new one; a
        // NULL key column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfExampaperListBean readEntity(Cursor cursor, int offset) {
        // offset is where this table's first column sits in the cursor: 0 for a plain query,
        // higher when other columns come first. Each NULL column becomes a null field.
        TableOfExampaperListBean entity = new TableOfExampaperListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ctype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // cityid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfExampaperListBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, so an entity that is
        // already referenced elsewhere picks up the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCtype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfExampaperListBean entity, long rowId) {
        // rowId is the value SQLite returned for the insert. If the table's highest rowid was 4,
        // the new row gets 5 and the entity's id becomes 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfExampaperListBean entity) {
        // Returns null for a null entity, whereas hasKey dereferences its argument and throws
        // NullPointerException on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfExampaperListBean entity) {
        // A null id marks the entity as not yet stored; greenDAO's save() inserts such entities
        // and updates the others.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into existing instances, as readEntity(cursor,
        // entity, offset) does.
        return true;
    }
    
}
