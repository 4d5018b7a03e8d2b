/*
 * Maps TableOfRefreshBean objects to and from rows of a three-column SQLite table (key, phone,
 * data), on top of greenDAO's AbstractDao. Properties, createTable, bindValues and readEntity all
 * use the order 0 key, 1 phone, 2 data, with bind positions one higher. A null key on insert is
 * filled by SQLite and copied back through updateKeyAfterInsert; hasKey tells save() whether to
 * insert or update.
 */
package com.pelvavex.youti.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.youti.app.db.entity.TableOfRefreshBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_OF_REFRESH_BEAN".
*/
public class TableOfRefreshBeanDao extends AbstractDao<TableOfRefreshBean, Long> {

    public static final String TABLENAME = "TABLE_OF_REFRESH_BEAN";

    /**
     * Properties of entity TableOfRefreshBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's offset from the row start in a cursor; only Id is the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }

    public TableOfRefreshBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfRefreshBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as is; when it is false, SQLite
        // raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_REFRESH_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"DATA\" TEXT);"); // 2: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_REFRESH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfRefreshBean entity) {
        // Clearing keeps a null phone or data from carrying over the previous entity's value on
        // this reused statement.
        stmt.clearBindings();
 
        // Bind positions are 1-based: id at 1, phone at 2, data at 3.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfRefreshBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement; keep the two
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives the base class the key for its identity-scope lookup; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfRefreshBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset plus 2, so with offset 4 the data field comes from column
        // 6.
        TableOfRefreshBean entity = new TableOfRefreshBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfRefreshBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfRefreshBean entity, long rowId) {
        // If the highest rowid was 2, the inserted row gets 3 and so does the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfRefreshBean entity) {
        // Returns null for a null entity, while hasKey throws NullPointerException on one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfRefreshBean entity) {
        // A null id means the entity is new, so save() inserts it.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
