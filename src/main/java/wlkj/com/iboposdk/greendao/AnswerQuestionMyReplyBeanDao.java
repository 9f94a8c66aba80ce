/*
 * Stores AnswerQuestionMyReplyBean objects in the SQLite table ANSWER_QUESTION_MY_REPLY_BEAN via
 * greenDAO's AbstractDao, using the entity's text ID as the key. The static createTable and
 * dropTable build and remove the fifteen-column schema. bindValues turns an entity into statement
 * parameters, and readKey and the readEntity pair turn a cursor row back into an entity. Each of
 * these walks the same column sequence given by the Properties ordinals, with SUBJECT at ordinal 2
 * and DEL_FLAG last, so all of them must change together when a column does.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionMyReplyBean;

/** DAO for table "ANSWER_QUESTION_MY_REPLY_BEAN". */
public class AnswerQuestionMyReplyBeanDao extends AbstractDao<AnswerQuestionMyReplyBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ANSWER_QUESTION_MY_REPLY_BEAN";

    /**
     * Properties of entity AnswerQuestionMyReplyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * Stored in column MEMBER__ID. The column name repeats each underscore of the property
         * name, which matters for hand-written SQL.
         */
        public final static Property MEMBER_ID = new Property(1, String.class, "MEMBER_ID", false, "MEMBER__ID");
        /**
         * SUBJECT is at ordinal 2, bind index 3 and cursor offset + 2; the columns after it are
         * numbered from 3 onward.
         */
        public final static Property SUBJECT = new Property(2, String.class, "SUBJECT", false, "SUBJECT");
        public final static Property CONTENT = new Property(3, String.class, "CONTENT", false, "CONTENT");
        public final static Property ORG_ID = new Property(4, String.class, "ORG_ID", false, "ORG__ID");
        public final static Property CREATE_TIME = new Property(5, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property MEMBERNAME = new Property(6, String.class, "MEMBERNAME", false, "MEMBERNAME");
        public final static Property HEAD_URL = new Property(7, String.class, "HEAD_URL", false, "HEAD__URL");
        public final static Property RECORD_FILES_ID = new Property(8, String.class, "RECORD_FILES_ID", false, "RECORD__FILES__ID");
        /**
         * Primitive int in an INTEGER NOT NULL column. It is bound with bindLong at index 10 and
         * read with getInt at offset + 9, and is never checked for null.
         */
        public final static Property COMMENT_NUM = new Property(9, int.class, "COMMENT_NUM", false, "COMMENT__NUM");
        public final static Property ORG_NAME = new Property(10, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property ANSWER_CONTENT = new Property(11, String.class, "ANSWER_CONTENT", false, "ANSWER__CONTENT");
        public final static Property CLOSE_TIME = new Property(12, String.class, "CLOSE_TIME", false, "CLOSE__TIME");
        /**
         * Primitive long in an INTEGER NOT NULL column, at bind index 14 and cursor offset + 13.
         */
        public final static Property TIMESTAMP = new Property(13, long.class, "TIMESTAMP", false, "TIMESTAMP");
        /**
         * Last column, at ordinal 14. It is nullable TEXT, so its bind is guarded, and the CREATE
         * statement closes after it.
         */
        public final static Property DEL_FLAG = new Property(14, String.class, "DEL_FLAG", false, "DEL__FLAG");
    }


    /**
     * Passes the DaoConfig to AbstractDao without a DaoSession.
     */
    public AnswerQuestionMyReplyBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoConfig and the owning DaoSession to AbstractDao.
     */
    public AnswerQuestionMyReplyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true prepends IF NOT EXISTS, so a repeated call leaves the existing table untouched.
        // false makes execSQL throw when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL. Of the rest, only COMMENT__NUM and TIMESTAMP are NOT
        // NULL; the other twelve TEXT columns take NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_QUESTION_MY_REPLY_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"MEMBER__ID\" TEXT," + // 1: MEMBER_ID
                "\"SUBJECT\" TEXT," + // 2: SUBJECT
                "\"CONTENT\" TEXT," + // 3: CONTENT
                "\"ORG__ID\" TEXT," + // 4: ORG_ID
                "\"CREATE__TIME\" TEXT," + // 5: CREATE_TIME
                "\"MEMBERNAME\" TEXT," + // 6: MEMBERNAME
                "\"HEAD__URL\" TEXT," + // 7: HEAD_URL
                "\"RECORD__FILES__ID\" TEXT," + // 8: RECORD_FILES_ID
                "\"COMMENT__NUM\" INTEGER NOT NULL ," + // 9: COMMENT_NUM
                "\"ORG__NAME\" TEXT," + // 10: ORG_NAME
                "\"ANSWER__CONTENT\" TEXT," + // 11: ANSWER_CONTENT
                "\"CLOSE__TIME\" TEXT," + // 12: CLOSE_TIME
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 13: TIMESTAMP
                "\"DEL__FLAG\" TEXT);"); // 14: DEL_FLAG
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; the table and all its rows are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_QUESTION_MY_REPLY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes each field at its ordinal plus one; for example, CONTENT at ordinal 3 goes to index
     * 4. String fields that are null are left unbound and so stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerQuestionMyReplyBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        String ID = entity.getID();
        // With a null ID, index 1 stays unbound and the NOT NULL primary key column rejects the
        // row.
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(2, MEMBER_ID);
        }
 
        String SUBJECT = entity.getSUBJECT();
        if (SUBJECT != null) {
            stmt.bindString(3, SUBJECT);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(4, CONTENT);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(5, ORG_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(6, CREATE_TIME);
        }
 
        String MEMBERNAME = entity.getMEMBERNAME();
        if (MEMBERNAME != null) {
            stmt.bindString(7, MEMBERNAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(8, HEAD_URL);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(9, RECORD_FILES_ID);
        }
 
        // A primitive int is never null, so COMMENT_NUM is always bound, widened to long.
        stmt.bindLong(10, entity.getCOMMENT_NUM());
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(11, ORG_NAME);
        }
 
        String ANSWER_CONTENT = entity.getANSWER_CONTENT();
        if (ANSWER_CONTENT != null) {
            stmt.bindString(12, ANSWER_CONTENT);
        }
 
        String CLOSE_TIME = entity.getCLOSE_TIME();
        if (CLOSE_TIME != null) {
            stmt.bindString(13, CLOSE_TIME);
        }
 
        stmt.bindLong(14, entity.getTIMESTAMP());
 
        // DEL_FLAG at index 15 is the final parameter; a null value leaves the column NULL.
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(15, DEL_FLAG);
        }
    }

    /**
     * Used by AbstractDao when the statement wraps the platform SQLiteStatement; the index for
     * every column matches the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerQuestionMyReplyBean entity) {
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
 
        String SUBJECT = entity.getSUBJECT();
        if (SUBJECT != null) {
            stmt.bindString(3, SUBJECT);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(4, CONTENT);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(5, ORG_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(6, CREATE_TIME);
        }
 
        String MEMBERNAME = entity.getMEMBERNAME();
        if (MEMBERNAME != null) {
            stmt.bindString(7, MEMBERNAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(8, HEAD_URL);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(9, RECORD_FILES_ID);
        }
 
        // COMMENT_NUM, at ordinal 9, takes index 10 here as well.
        stmt.bindLong(10, entity.getCOMMENT_NUM());
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(11, ORG_NAME);
        }
 
        String ANSWER_CONTENT = entity.getANSWER_CONTENT();
        if (ANSWER_CONTENT != null) {
            stmt.bindString(12, ANSWER_CONTENT);
        }
 
        String CLOSE_TIME = entity.getCLOSE_TIME();
        if (CLOSE_TIME != null) {
            stmt.bindString(13, CLOSE_TIME);
        }
 
        stmt.bindLong(14, entity.getTIMESTAMP());
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(15, DEL_FLAG);
        }
    }

    /**
     * Only the first column of this table's block is read. offset is 0 for a plain query on this
     * table, and is the start of its columns when the row holds other columns first.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AnswerQuestionMyReplyBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order: nullable text through the isNull check, and the
        // int and long columns straight from getInt and getLong.
        AnswerQuestionMyReplyBean entity = new AnswerQuestionMyReplyBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MEMBER_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SUBJECT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CONTENT
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ORG_ID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CREATE_TIME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // MEMBERNAME
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // HEAD_URL
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RECORD_FILES_ID
            cursor.getInt(offset + 9), // COMMENT_NUM
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ORG_NAME
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ANSWER_CONTENT
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CLOSE_TIME
            cursor.getLong(offset + 13), // TIMESTAMP
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // DEL_FLAG
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AnswerQuestionMyReplyBean entity, int offset) {
        // Copies every column, key included, into an instance that already exists, so the same
        // object reflects the row after the call.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMEMBER_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSUBJECT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCONTENT(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setORG_ID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCREATE_TIME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMEMBERNAME(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHEAD_URL(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRECORD_FILES_ID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCOMMENT_NUM(cursor.getInt(offset + 9));
        entity.setORG_NAME(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setANSWER_CONTENT(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCLOSE_TIME(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTIMESTAMP(cursor.getLong(offset + 13));
        entity.setDEL_FLAG(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Hands back the ID already on the entity; AbstractDao registers the inserted entity under
     * this key.
     */
    @Override
    protected final String updateKeyAfterInsert(AnswerQuestionMyReplyBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(AnswerQuestionMyReplyBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerQuestionMyReplyBean entity) {
        // Needs a non-null entity because getID() is called on it directly. It only checks that an
        // ID is set.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, marking instances of this entity as ones greenDAO may change in place.
        return true;
    }
    
}
