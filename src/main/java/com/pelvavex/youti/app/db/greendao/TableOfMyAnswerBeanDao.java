/*
 * Maps TableOfMyAnswerBean objects to and from rows of an eleven-column SQLite table, on top of
 * greenDAO's AbstractDao. Properties, createTable, both bindValues overloads and both readEntity
 * methods share one column order (ordinals 0 to 10, bind positions 1 to 11), so adding or moving a
 * field means changing all of them in step. Apart from the Long key, every field is a nullable
 * String stored as TEXT, including values such as status, starttime and usetime. The key "_id" is
 * filled by SQLite when it is null on insert and copied back by updateKeyAfterInsert. hasKey then
 * decides between insert and update on save.
 */
package com.pelvavex.youti.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.youti.app.db.entity.TableOfMyAnswerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_OF_MY_ANSWER_BEAN".
*/
public class TableOfMyAnswerBeanDao extends AbstractDao<TableOfMyAnswerBean, Long> {

    public static final String TABLENAME = "TABLE_OF_MY_ANSWER_BEAN";

    /**
     * Properties of entity TableOfMyAnswerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here are cursor offsets relative to the row start, and bind positions are these
         * ordinals plus one; Id is the only primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        /**
         * The column name is the upper-case form of the property name; queries built through
         * QueryBuilder use these Property objects, so the names must match createTable.
         */
        public final static Property Answer_id = new Property(2, String.class, "answer_id", false, "ANSWER_ID");
        public final static Property Exampaper_id = new Property(3, String.class, "exampaper_id", false, "EXAMPAPER_ID");
        public final static Property Parameters = new Property(4, String.class, "parameters", false, "PARAMETERS");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Completion = new Property(6, String.class, "completion", false, "COMPLETION");
        public final static Property Paper_type = new Property(7, String.class, "paper_type", false, "PAPER_TYPE");
        public final static Property Starttime = new Property(8, String.class, "starttime", false, "STARTTIME");
        public final static Property Commit_complete = new Property(9, String.class, "commit_complete", false, "COMMIT_COMPLETE");
        public final static Property Usetime = new Property(10, String.class, "usetime", false, "USETIME");
    }

    public TableOfMyAnswerBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfMyAnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating a table that already exists is a no-op; when it is
        // false, SQLite reports an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_MY_ANSWER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"ANSWER_ID\" TEXT," + // 2: answer_id
                "\"EXAMPAPER_ID\" TEXT," + // 3: exampaper_id
                "\"PARAMETERS\" TEXT," + // 4: parameters
                "\"STATUS\" TEXT," + // 5: status
                "\"COMPLETION\" TEXT," + // 6: completion
                "\"PAPER_TYPE\" TEXT," + // 7: paper_type
                "\"STARTTIME\" TEXT," + // 8: starttime
                "\"COMMIT_COMPLETE\" TEXT," + // 9: commit_complete
                "\"USETIME\" TEXT);"); // 10: usetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_MY_ANSWER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfMyAnswerBean entity) {
        // The statement is reused between inserts, so old bindings are cleared; otherwise a null
        // field, which is skipped below, would inherit the previous entity's value instead of
        // being written as NULL.
        stmt.clearBindings();
 
        // Each field binds at its ordinal plus one; for example usetime has ordinal 10 and binds
        // at 11.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindString(3, answer_id);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
 
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(5, parameters);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindString(7, completion);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(8, paper_type);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(9, starttime);
        }
 
        String commit_complete = entity.getCommit_complete();
        if (commit_complete != null) {
            stmt.bindString(10, commit_complete);
        }
 
        String usetime = entity.getUsetime();
        if (usetime != null) {
            stmt.bindString(11, usetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfMyAnswerBean entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android statement; both must
        // keep the same positions and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindString(3, answer_id);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
 
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(5, parameters);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindString(7, completion);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(8, paper_type);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(9, starttime);
        }
 
        String commit_complete = entity.getCommit_complete();
        if (commit_complete != null) {
            stmt.bindString(10, commit_complete);
        }
 
        String usetime = entity.getUsetime();
        if (usetime != null) {
            stmt.bindString(11, usetime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column so the base class can check its identity scope before building
        // an entity; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfMyAnswerBean readEntity(Cursor cursor, int offset) {
        // offset shifts every column read. With offset 0, usetime comes from column 10; with
        // offset 3, when three other columns come first in the row, it comes from column 13.
        TableOfMyAnswerBean entity = new TableOfMyAnswerBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // answer_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exampaper_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // parameters
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // completion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // paper_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // starttime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // commit_complete
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // usetime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfMyAnswerBean entity, int offset) {
        // Refreshes an existing instance field by field from the row, using the same offsets as
        // the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExampaper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParameters(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompletion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPaper_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStarttime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommit_complete(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUsetime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfMyAnswerBean entity, long rowId) {
        // Stores the rowid SQLite returned for the insert. If the highest existing rowid was 7,
        // the new row and the entity both get 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfMyAnswerBean entity) {
        // A null entity yields null here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfMyAnswerBean entity) {
        // Throws NullPointerException on a null entity. A null id means not yet stored, and save()
        // inserts such entities instead of updating them.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write row data into existing instances through the
        // setter-based readEntity.
        return true;
    }
    
}
