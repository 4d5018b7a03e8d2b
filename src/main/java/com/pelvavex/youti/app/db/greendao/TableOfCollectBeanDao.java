/*
 * Maps TableOfCollectBean objects to rows of the "collect_questions" SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates and loads rows. Properties fixes
 * each field's column index and name, and createTable, bindValues and readEntity all follow that
 * order: parameters 1–4 when writing and cursor offset+0 to offset+3 when reading. The key is the
 * primitive exampaper_id stored in "_id", so an entity can never have a null key. Both booleans
 * are stored as INTEGER 0 or 1.
 */
package com.pelvavex.youti.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.youti.app.db.entity.TableOfCollectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "collect_questions".
*/
public class TableOfCollectBeanDao extends AbstractDao<TableOfCollectBean, Long> {

    public static final String TABLENAME = "collect_questions";

    /**
     * Properties of entity TableOfCollectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Flagged as the primary key and mapped to "_id"; because its type is long.class, it has
         * no null state.
         */
        public final static Property Exampaper_id = new Property(0, long.class, "exampaper_id",
                true, "_id");
        public final static Property Questionid = new Property(1, String.class, "questionid", false,
                "QUESTIONID");
        public final static Property Collection_state = new Property(2, boolean.class,
                "collection_state", false, "COLLECTION_STATE");
        public final static Property Submit_state = new Property(3, boolean.class, "submit_state",
                false, "SUBMIT_STATE");
    }

    public TableOfCollectBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passing the DaoSession as well as the config lets AbstractDao reach the session; otherwise
     * it behaves like the one-argument constructor.
     */
    public TableOfCollectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so a
        // second call does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" has no AUTOINCREMENT and is NOT NULL, so the exampaper_id value bound by the
        // caller is stored as given; QUESTIONID is the only nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"collect_questions\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: exampaper_id
                "\"QUESTIONID\" TEXT," + // 1: questionid
                "\"COLLECTION_STATE\" INTEGER NOT NULL ," + // 2: collection_state
                "\"SUBMIT_STATE\" INTEGER NOT NULL );"); // 3: submit_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"collect_questions\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfCollectBean entity) {
        // Clearing first matters because questionid is bound only when non-null; otherwise
        // parameter 2 would keep the previous entity's string instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getExampaper_id());
 
        String questionid = entity.getQuestionid();
        if (questionid != null) {
            stmt.bindString(2, questionid);
        }
        // Booleans are written as 1 or 0, e.g. collection_state true binds 1L, which satisfies the
        // NOT NULL column.
        stmt.bindLong(3, entity.getCollection_state() ? 1L: 0L);
        stmt.bindLong(4, entity.getSubmit_state() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfCollectBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must be changed together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getExampaper_id());
 
        String questionid = entity.getQuestionid();
        if (questionid != null) {
            stmt.bindString(2, questionid);
        }
        stmt.bindLong(3, entity.getCollection_state() ? 1L: 0L);
        stmt.bindLong(4, entity.getSubmit_state() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because "_id" is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfCollectBean readEntity(Cursor cursor, int offset) {
        // Every index is shifted by offset, so the entity's four columns may begin at any position
        // in the cursor.
        TableOfCollectBean entity = new TableOfCollectBean(
            cursor.getLong(offset + 0), // exampaper_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionid
            cursor.getShort(offset + 2) != 0, // collection_state
            cursor.getShort(offset + 3) != 0 // submit_state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfCollectBean entity, int offset) {
        entity.setExampaper_id(cursor.getLong(offset + 0));
        entity.setQuestionid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        entity.setCollection_state(cursor.getShort(offset + 2) != 0);
        entity.setSubmit_state(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfCollectBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the "_id" value, so storing rowId
        // keeps the entity's key equal to its row.
        entity.setExampaper_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfCollectBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getExampaper_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfCollectBean entity) {
        // Always throws, so callers cannot use this method to test whether an entity of this type
        // has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may write values back into entity objects, as
        // updateKeyAfterInsert does.
        return true;
    }
    
}
