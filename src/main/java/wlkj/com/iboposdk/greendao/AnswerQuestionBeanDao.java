/*
 * Persists AnswerQuestionBean objects in the SQLite table ANSWER_QUESTION_BEAN through greenDAO's
 * AbstractDao, keyed by the entity's own text ID. createTable and dropTable manage the
 * fifteen-column schema. The two bindValues overloads copy an entity's fields into insert and
 * update statement parameters, and readKey and both readEntity methods copy a cursor row back into
 * an entity. All of these share one column order, the ordinal in Properties. A column that is
 * added, removed or moved must therefore change in the CREATE statement, both bindValues overloads
 * and both readEntity methods at once, or values land in the wrong fields.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionBean;

/** DAO for table "ANSWER_QUESTION_BEAN". */
public class AnswerQuestionBeanDao extends AbstractDao<AnswerQuestionBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ANSWER_QUESTION_BEAN";

    /**
     * Properties of entity AnswerQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * The column name doubles each underscore of the property name, so MEMBER_ID is stored in
         * MEMBER__ID. Hand-written SQL must use the column name, while QueryBuilder code can use
         * this Property.
         */
        public final static Property MEMBER_ID = new Property(1, String.class, "MEMBER_ID", false, "MEMBER__ID");
        public final static Property CONTENT = new Property(2, String.class, "CONTENT", false, "CONTENT");
        public final static Property ORG_ID = new Property(3, String.class, "ORG_ID", false, "ORG__ID");
        public final static Property CREATE_TIME = new Property(4, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property MEMBERNAME = new Property(5, String.class, "MEMBERNAME", false, "MEMBERNAME");
        public final static Property HEAD_URL = new Property(6, String.class, "HEAD_URL", false, "HEAD__URL");
        public final static Property RECORD_FILES_ID = new Property(7, String.class, "RECORD_FILES_ID", false, "RECORD__FILES__ID");
        /**
         * A primitive int, so its column is INTEGER NOT NULL and it is bound and read without any
         * null check.
         */
        public final static Property COMMENT_NUM = new Property(8, int.class, "COMMENT_NUM", false, "COMMENT__NUM");
        public final static Property ORG_NAME = new Property(9, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property ANSWER_CONTENT = new Property(10, String.class, "ANSWER_CONTENT", false, "ANSWER__CONTENT");
        public final static Property CLOSE_TIME = new Property(11, String.class, "CLOSE_TIME", false, "CLOSE__TIME");
        /**
         * Primitive long stored in an INTEGER NOT NULL column; it is bound with bindLong at index
         * 13 and read with getLong at offset + 12.
         */
        public final static Property TIMESTAMP = new Property(12, long.class, "TIMESTAMP", false, "TIMESTAMP");
        public final static Property DEL_FLAG = new Property(13, String.class, "DEL_FLAG", false, "DEL__FLAG");
        /**
         * Last column, at ordinal 14; the end of the CREATE statement, bind index 15 and cursor
         * offset + 14 all depend on it staying last.
         */
        public final static Property STATUS = new Property(14, int.class, "STATUS", false, "STATUS");
    }


    /**
     * Passes the DaoConfig, which carries the table's properties and statements, to AbstractDao;
     * this form holds no DaoSession.
     */
    public AnswerQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to AbstractDao.
     */
    public AnswerQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "ANSWER_QUESTION_BEAN" (...) and does nothing when the table already exists. With false,
        // SQLite rejects it and execSQL throws if the table is there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Properties ordinals 0 to 14. Only ID and the three primitive columns
        // COMMENT__NUM, TIMESTAMP and STATUS are NOT NULL; every other TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_QUESTION_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"MEMBER__ID\" TEXT," + // 1: MEMBER_ID
                "\"CONTENT\" TEXT," + // 2: CONTENT
                "\"ORG__ID\" TEXT," + // 3: ORG_ID
                "\"CREATE__TIME\" TEXT," + // 4: CREATE_TIME
                "\"MEMBERNAME\" TEXT," + // 5: MEMBERNAME
                "\"HEAD__URL\" TEXT," + // 6: HEAD_URL
                "\"RECORD__FILES__ID\" TEXT," + // 7: RECORD_FILES_ID
                "\"COMMENT__NUM\" INTEGER NOT NULL ," + // 8: COMMENT_NUM
                "\"ORG__NAME\" TEXT," + // 9: ORG_NAME
                "\"ANSWER__CONTENT\" TEXT," + // 10: ANSWER_CONTENT
                "\"CLOSE__TIME\" TEXT," + // 11: CLOSE_TIME
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 12: TIMESTAMP
                "\"DEL__FLAG\" TEXT," + // 13: DEL_FLAG
                "\"STATUS\" INTEGER NOT NULL );"); // 14: STATUS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "ANSWER_QUESTION_BEAN", which is silent when
        // the table is absent, while false makes execSQL throw in that case. All rows are lost
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_QUESTION_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement greenDAO prepared for this table. Parameter indexes are one-based, so
     * each column's index is its ordinal plus one; for example, ORG_ID at ordinal 3 goes to index
     * 4. A null String is left unbound, and an unbound parameter is NULL in SQLite.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerQuestionBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        String ID = entity.getID();
        // A null ID leaves index 1 as NULL, which the PRIMARY KEY NOT NULL column rejects, so the
        // insert fails with a constraint error.
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(2, MEMBER_ID);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(3, CONTENT);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(4, ORG_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(5, CREATE_TIME);
        }
 
        String MEMBERNAME = entity.getMEMBERNAME();
        if (MEMBERNAME != null) {
            stmt.bindString(6, MEMBERNAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(7, HEAD_URL);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(8, RECORD_FILES_ID);
        }
 
        // Bound unconditionally because a primitive int cannot be null; bindLong widens it to
        // long.
        stmt.bindLong(9, entity.getCOMMENT_NUM());
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(10, ORG_NAME);
        }
 
        String ANSWER_CONTENT = entity.getANSWER_CONTENT();
        if (ANSWER_CONTENT != null) {
            stmt.bindString(11, ANSWER_CONTENT);
        }
 
        String CLOSE_TIME = entity.getCLOSE_TIME();
        if (CLOSE_TIME != null) {
            stmt.bindString(12, CLOSE_TIME);
        }
 
        stmt.bindLong(13, entity.getTIMESTAMP());
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(14, DEL_FLAG);
        }
 
        // Index 15 is the last parameter, so the statement's placeholder count must match the
        // fifteen columns.
        stmt.bindLong(15, entity.getSTATUS());
    }

    /**
     * Called by AbstractDao instead of the other overload when the statement wraps a platform
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerQuestionBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(2, MEMBER_ID);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(3, CONTENT);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(4, ORG_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(5, CREATE_TIME);
        }
 
        String MEMBERNAME = entity.getMEMBERNAME();
        if (MEMBERNAME != null) {
            stmt.bindString(6, MEMBERNAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(7, HEAD_URL);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(8, RECORD_FILES_ID);
        }
 
        // Same one-based mapping as above: COMMENT_NUM, at ordinal 8, goes to index 9.
        stmt.bindLong(9, entity.getCOMMENT_NUM());
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(10, ORG_NAME);
        }
 
        String ANSWER_CONTENT = entity.getANSWER_CONTENT();
        if (ANSWER_CONTENT != null) {
            stmt.bindString(11, ANSWER_CONTENT);
        }
 
        String CLOSE_TIME = entity.getCLOSE_TIME();
        if (CLOSE_TIME != null) {
            stmt.bindString(12, CLOSE_TIME);
        }
 
        stmt.bindLong(13, entity.getTIMESTAMP());
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(14, DEL_FLAG);
        }
 
        stmt.bindLong(15, entity.getSTATUS());
    }

    /**
     * Reads only the key column. offset is where this table's columns start in the cursor row: 0
     * for a plain query, and larger when other columns come first. A NULL column yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AnswerQuestionBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order. Text columns map NULL to null
        // through isNull, while the int and long columns are read directly.
        AnswerQuestionBean entity = new AnswerQuestionBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MEMBER_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ORG_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CREATE_TIME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // MEMBERNAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // HEAD_URL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // RECORD_FILES_ID
            cursor.getInt(offset + 8), // COMMENT_NUM
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ORG_NAME
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ANSWER_CONTENT
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CLOSE_TIME
            cursor.getLong(offset + 12), // TIMESTAMP
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DEL_FLAG
            cursor.getInt(offset + 14) // STATUS
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AnswerQuestionBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, including the key, so an
        // entity already held elsewhere is refreshed in place instead of replaced.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMEMBER_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setORG_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCREATE_TIME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMEMBERNAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHEAD_URL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRECORD_FILES_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCOMMENT_NUM(cursor.getInt(offset + 8));
        entity.setORG_NAME(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setANSWER_CONTENT(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCLOSE_TIME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTIMESTAMP(cursor.getLong(offset + 12));
        entity.setDEL_FLAG(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSTATUS(cursor.getInt(offset + 14));
     }
    
    /**
     * Returns the ID the entity already carries, and AbstractDao uses this value to register the
     * inserted entity under its key.
     */
    @Override
    protected final String updateKeyAfterInsert(AnswerQuestionBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(AnswerQuestionBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerQuestionBean entity) {
        // Reads entity.getID() without a null check, so the caller must pass a non-null entity.
        // true means the key is set, not that a row with it exists.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Constant true, so greenDAO treats instances of this entity as ones it may change, such
        // as when it reloads fields into them.
        return true;
    }
    
}
