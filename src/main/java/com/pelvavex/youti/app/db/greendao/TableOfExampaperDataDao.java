/*
 * Persists TableOfExampaperData objects in the "exampaperdata_table" SQLite table through
 * greenDAO's AbstractDao hooks. The key primary_id is a nullable Long over an AUTOINCREMENT "_id"
 * column. A new entity can therefore be inserted without a key; SQLite assigns one and
 * updateKeyAfterInsert writes it back. bindValues fills parameters 1–6 and readEntity reads
 * offset+0 to offset+5 in the order of Properties, so the schema, the bindings and the reads must
 * change together. The key and every TEXT column may be null; only PAPER_TYPE is NOT NULL.
 */
package com.pelvavex.youti.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.youti.app.db.entity.TableOfExampaperData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "exampaperdata_table".
*/
public class TableOfExampaperDataDao extends AbstractDao<TableOfExampaperData, Long> {

    public static final String TABLENAME = "exampaperdata_table";

    /**
     * Properties of entity TableOfExampaperData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class makes the key nullable, which hasKey and readKey depend on.
         */
        public final static Property Primary_id = new Property(0, Long.class, "primary_id", true, "_id");
        public final static Property Flag = new Property(1, String.class, "flag", false, "FLAG");
        public final static Property Ctype = new Property(2, String.class, "ctype", false, "CTYPE");
        public final static Property Exampaper_id = new Property(3, String.class, "exampaper_id", false, "EXAMPAPER_ID");
        /**
         * A primitive int, so it always has a value to bind into the NOT NULL PAPER_TYPE column.
         */
        public final static Property Paper_type = new Property(4, int.class, "paper_type", false, "PAPER_TYPE");
        public final static Property Jsenoftheexampaperbean = new Property(5, String.class, "jsenoftheexampaperbean", false, "JSENOFTHEEXAMPAPERBEAN");
    }

    public TableOfExampaperDataDao(DaoConfig config) {
        super(config);
    }

    public TableOfExampaperDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so a
        // second call does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row: after rows 1 to 5 exist
        // and row 5 is deleted, the next insert still gets 6.
        db.execSQL("CREATE TABLE " + constraint + "\"exampaperdata_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primary_id
                "\"FLAG\" TEXT," + // 1: flag
                "\"CTYPE\" TEXT," + // 2: ctype
                "\"EXAMPAPER_ID\" TEXT," + // 3: exampaper_id
                "\"PAPER_TYPE\" INTEGER NOT NULL ," + // 4: paper_type
                "\"JSENOFTHEEXAMPAPERBEAN\" TEXT);"); // 5: jsenoftheexampaperbean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"exampaperdata_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfExampaperData entity) {
        // Clearing is required because each nullable field is bound only when set; without it a
        // null field would reuse the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // When primary_id is null, parameter 1 stays unbound and so is NULL, and SQLite picks the
        // next id on insert.
        Long primary_id = entity.getPrimary_id();
        if (primary_id != null) {
            stmt.bindLong(1, primary_id);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(2, flag);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
        // Always bound, since paper_type is a primitive int and its column is NOT NULL.
        stmt.bindLong(5, entity.getPaper_type());
 
        String jsenoftheexampaperbean = entity.getJsenoftheexampaperbean();
        if (jsenoftheexampaperbean != null) {
            stmt.bindString(6, jsenoftheexampaperbean);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfExampaperData entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must bind
        // the same parameters in the same order.
        stmt.clearBindings();
 
        Long primary_id = entity.getPrimary_id();
        if (primary_id != null) {
            stmt.bindLong(1, primary_id);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(2, flag);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
        stmt.bindLong(5, entity.getPaper_type());
 
        String jsenoftheexampaperbean = entity.getJsenoftheexampaperbean();
        if (jsenoftheexampaperbean != null) {
            stmt.bindString(6, jsenoftheexampaperbean);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL "_id", in line with the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfExampaperData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and every index is shifted by offset so the
        // columns may start anywhere in the cursor.
        TableOfExampaperData entity = new TableOfExampaperData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primary_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // flag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ctype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exampaper_id
            cursor.getInt(offset + 4), // paper_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // jsenoftheexampaperbean
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfExampaperData entity, int offset) {
        // Refills an existing entity in place, using the same columns and null checks as the
        // constructing readEntity.
        entity.setPrimary_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCtype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExampaper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check here because PAPER_TYPE is NOT NULL.
        entity.setPaper_type(cursor.getInt(offset + 4));
        entity.setJsenoftheexampaperbean(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfExampaperData entity, long rowId) {
        // rowId equals the new "_id", e.g. inserting with a null primary_id that gets row 7 sets
        // primary_id to 7, so later updates and deletes find that row.
        entity.setPrimary_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfExampaperData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPrimary_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfExampaperData entity) {
        // Only a null primary_id counts as "no key"; a value of 0 counts as set.
        return entity.getPrimary_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write back into entities, such as the key set after an
        // insert.
        return true;
    }
    
}
