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
 * DAO for table "TABLE_OF_COLLECT_BEAN".
*/
public class TableOfCollectBeanDao extends AbstractDao<TableOfCollectBean, Long> {

    public static final String TABLENAME = "TABLE_OF_COLLECT_BEAN";

    /**
     * Properties of entity TableOfCollectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Exampaper_id = new Property(0, long.class, "exampaper_id", true, "_id");
        public final static Property Questionid = new Property(1, String.class, "questionid", false, "QUESTIONID");
        public final static Property Collection_state = new Property(2, boolean.class, "collection_state", false, "COLLECTION_STATE");
        public final static Property Submit_state = new Property(3, boolean.class, "submit_state", false, "SUBMIT_STATE");
    }

    public TableOfCollectBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfCollectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_COLLECT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: exampaper_id
                "\"QUESTIONID\" TEXT," + // 1: questionid
                "\"COLLECTION_STATE\" INTEGER NOT NULL ," + // 2: collection_state
                "\"SUBMIT_STATE\" INTEGER NOT NULL );"); // 3: submit_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_COLLECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfCollectBean entity) {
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
    protected final void bindValues(SQLiteStatement stmt, TableOfCollectBean entity) {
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
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfCollectBean readEntity(Cursor cursor, int offset) {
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
        entity.setCollection_state(cursor.getShort(offset + 2) != 0);
        entity.setSubmit_state(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfCollectBean entity, long rowId) {
        entity.setExampaper_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfCollectBean entity) {
        if(entity != null) {
            return entity.getExampaper_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfCollectBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
