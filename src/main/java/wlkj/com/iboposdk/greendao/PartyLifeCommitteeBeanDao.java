/*
 * Maps PartyLifeCommitteeBean objects to rows of a SQLite table with nineteen columns, keyed by
 * the entity's own text ID, on top of greenDAO's AbstractDao. createTable and dropTable manage the
 * schema. Each bindValues copies an entity's fields into an insert or update statement's
 * parameters in column order. readKey and the two readEntity methods turn a cursor row back into a
 * key or an entity, starting at a given column offset. A column's position is shared by its
 * Properties ordinal, its place in CREATE TABLE, its bind index (ordinal plus one) and its cursor
 * offset, so all four must change together.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;

/**
 * DAO for table "PARTY_LIFE_COMMITTEE_BEAN".
*/
public class PartyLifeCommitteeBeanDao extends AbstractDao<PartyLifeCommitteeBean, String> {

    /**
     * Must match the quoted table name inside createTable and dropTable, which repeat it as a
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "PARTY_LIFE_COMMITTEE_BEAN";

    /**
     * Properties of entity PartyLifeCommitteeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and SQL column name. A
         * property name and its column name can differ: CREATE_TIME is stored in column
         * CREATE__TIME, while ID, ROWNUM_ and CONTENT keep their names. Raw SQL must therefore use
         * the last argument, not the property name.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property AVATOR = new Property(1, String.class, "AVATOR", false, "AVATOR");
        public final static Property CREATE_TIME = new Property(2, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property ROWNUM_ = new Property(3, String.class, "ROWNUM_", false, "ROWNUM_");
        public final static Property ACTY_TYPE_NAME = new Property(4, String.class, "ACTY_TYPE_NAME", false, "ACTY__TYPE__NAME");
        public final static Property CONTENT = new Property(5, String.class, "CONTENT", false, "CONTENT");
        public final static Property HEAD_URL = new Property(6, String.class, "HEAD_URL", false, "HEAD__URL");
        public final static Property MEMBER_ID = new Property(7, String.class, "MEMBER_ID", false, "MEMBER__ID");
        public final static Property MEMBER_NAME = new Property(8, String.class, "MEMBER_NAME", false, "MEMBER__NAME");
        public final static Property PARTY_NAME = new Property(9, String.class, "PARTY_NAME", false, "PARTY__NAME");
        public final static Property ORG_ID = new Property(10, String.class, "ORG_ID", false, "ORG__ID");
        public final static Property ORG_NAME = new Property(11, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property LABLE_NAME = new Property(12, String.class, "LABLE_NAME", false, "LABLE__NAME");
        public final static Property RECORD_FILES_ID = new Property(13, String.class, "RECORD_FILES_ID", false, "RECORD__FILES__ID");
        /**
         * The two int properties and the long TIMESTAMP map to INTEGER NOT NULL columns. They are
         * always bound and are read back without a null check, unlike the String properties.
         */
        public final static Property COMMENT_NUM = new Property(14, int.class, "COMMENT_NUM", false, "COMMENT__NUM");
        public final static Property PRAISE_NUM = new Property(15, int.class, "PRAISE_NUM", false, "PRAISE__NUM");
        public final static Property TIMESTAMP = new Property(16, long.class, "TIMESTAMP", false, "TIMESTAMP");
        public final static Property PROCESS_FLAG = new Property(17, String.class, "PROCESS_FLAG", false, "PROCESS__FLAG");
        public final static Property DEL_FLAG = new Property(18, String.class, "DEL_FLAG", false, "DEL__FLAG");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the second one also passes a
     * DaoSession.
     */
    public PartyLifeCommitteeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyLifeCommitteeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is. With false, execSQL raises an
        // SQLite error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor offsets used by readEntity. ID is TEXT PRIMARY
        // KEY NOT NULL, so inserting an entity whose ID is null is rejected by SQLite: bindValues
        // leaves parameter 1 unbound, and after clearBindings that means NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_LIFE_COMMITTEE_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"AVATOR\" TEXT," + // 1: AVATOR
                "\"CREATE__TIME\" TEXT," + // 2: CREATE_TIME
                "\"ROWNUM_\" TEXT," + // 3: ROWNUM_
                "\"ACTY__TYPE__NAME\" TEXT," + // 4: ACTY_TYPE_NAME
                "\"CONTENT\" TEXT," + // 5: CONTENT
                "\"HEAD__URL\" TEXT," + // 6: HEAD_URL
                "\"MEMBER__ID\" TEXT," + // 7: MEMBER_ID
                "\"MEMBER__NAME\" TEXT," + // 8: MEMBER_NAME
                "\"PARTY__NAME\" TEXT," + // 9: PARTY_NAME
                "\"ORG__ID\" TEXT," + // 10: ORG_ID
                "\"ORG__NAME\" TEXT," + // 11: ORG_NAME
                "\"LABLE__NAME\" TEXT," + // 12: LABLE_NAME
                "\"RECORD__FILES__ID\" TEXT," + // 13: RECORD_FILES_ID
                "\"COMMENT__NUM\" INTEGER NOT NULL ," + // 14: COMMENT_NUM
                "\"PRAISE__NUM\" INTEGER NOT NULL ," + // 15: PRAISE_NUM
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 16: TIMESTAMP
                "\"PROCESS__FLAG\" TEXT," + // 17: PROCESS_FLAG
                "\"DEL__FLAG\" TEXT);"); // 18: DEL_FLAG
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_LIFE_COMMITTEE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 19 of a prepared statement from the entity, with parameter n holding
     * the column at ordinal n-1. A String field that is null is skipped and ends up bound as NULL.
     * The next method repeats this exact binding for Android's SQLiteStatement, so any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyLifeCommitteeBean entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Without this clear, a field left null would keep the previous entity's value. For
        // example, if entity A with AVATOR "x" is bound and then entity B with a null AVATOR, B
        // would be written with "x".
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String AVATOR = entity.getAVATOR();
        if (AVATOR != null) {
            stmt.bindString(2, AVATOR);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(3, CREATE_TIME);
        }
 
        String ROWNUM_ = entity.getROWNUM_();
        if (ROWNUM_ != null) {
            stmt.bindString(4, ROWNUM_);
        }
 
        String ACTY_TYPE_NAME = entity.getACTY_TYPE_NAME();
        if (ACTY_TYPE_NAME != null) {
            stmt.bindString(5, ACTY_TYPE_NAME);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(6, CONTENT);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(7, HEAD_URL);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(8, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(9, MEMBER_NAME);
        }
 
        String PARTY_NAME = entity.getPARTY_NAME();
        if (PARTY_NAME != null) {
            stmt.bindString(10, PARTY_NAME);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(11, ORG_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(12, ORG_NAME);
        }
 
        String LABLE_NAME = entity.getLABLE_NAME();
        if (LABLE_NAME != null) {
            stmt.bindString(13, LABLE_NAME);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(14, RECORD_FILES_ID);
        }
        // Primitive fields cannot be null, so they are bound unconditionally. The int counts are
        // widened to long; a COMMENT_NUM of 5 is bound as 5L at parameter 15, which is column 14.
        stmt.bindLong(15, entity.getCOMMENT_NUM());
        stmt.bindLong(16, entity.getPRAISE_NUM());
        stmt.bindLong(17, entity.getTIMESTAMP());
 
        String PROCESS_FLAG = entity.getPROCESS_FLAG();
        if (PROCESS_FLAG != null) {
            stmt.bindString(18, PROCESS_FLAG);
        }
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(19, DEL_FLAG);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, parameter for parameter, but for Android's
     * SQLiteStatement. Both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyLifeCommitteeBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String AVATOR = entity.getAVATOR();
        if (AVATOR != null) {
            stmt.bindString(2, AVATOR);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(3, CREATE_TIME);
        }
 
        String ROWNUM_ = entity.getROWNUM_();
        if (ROWNUM_ != null) {
            stmt.bindString(4, ROWNUM_);
        }
 
        String ACTY_TYPE_NAME = entity.getACTY_TYPE_NAME();
        if (ACTY_TYPE_NAME != null) {
            stmt.bindString(5, ACTY_TYPE_NAME);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(6, CONTENT);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(7, HEAD_URL);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(8, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(9, MEMBER_NAME);
        }
 
        String PARTY_NAME = entity.getPARTY_NAME();
        if (PARTY_NAME != null) {
            stmt.bindString(10, PARTY_NAME);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(11, ORG_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(12, ORG_NAME);
        }
 
        String LABLE_NAME = entity.getLABLE_NAME();
        if (LABLE_NAME != null) {
            stmt.bindString(13, LABLE_NAME);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(14, RECORD_FILES_ID);
        }
        stmt.bindLong(15, entity.getCOMMENT_NUM());
        stmt.bindLong(16, entity.getPRAISE_NUM());
        stmt.bindLong(17, entity.getTIMESTAMP());
 
        String PROCESS_FLAG = entity.getPROCESS_FLAG();
        if (PROCESS_FLAG != null) {
            stmt.bindString(18, PROCESS_FLAG);
        }
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(19, DEL_FLAG);
        }
    }

    /**
     * The key is the first of this entity's columns. offset says where those columns begin in the
     * cursor row, so the same code works when they follow other columns. SQL NULL is returned as
     * null rather than read as a string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity by passing all nineteen columns to the constructor in column order; the
     * argument order must match that constructor's parameter order. With offset 0, CONTENT comes
     * from cursor column 5; with offset 3, it comes from column 8. Each nullable text column is
     * checked with isNull first, so SQL NULL becomes a Java null.
     */
    @Override
    public PartyLifeCommitteeBean readEntity(Cursor cursor, int offset) {
        PartyLifeCommitteeBean entity = new PartyLifeCommitteeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AVATOR
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CREATE_TIME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ROWNUM_
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ACTY_TYPE_NAME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CONTENT
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // HEAD_URL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MEMBER_ID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // MEMBER_NAME
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PARTY_NAME
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ORG_ID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ORG_NAME
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // LABLE_NAME
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // RECORD_FILES_ID
            cursor.getInt(offset + 14), // COMMENT_NUM
            cursor.getInt(offset + 15), // PRAISE_NUM
            cursor.getLong(offset + 16), // TIMESTAMP
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // PROCESS_FLAG
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // DEL_FLAG
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, including its ID, rather
     * than allocating a new object. It uses the same offsets as the constructor-based readEntity
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, PartyLifeCommitteeBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAVATOR(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCREATE_TIME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setROWNUM_(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setACTY_TYPE_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCONTENT(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHEAD_URL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMEMBER_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMEMBER_NAME(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPARTY_NAME(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setORG_ID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setORG_NAME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLABLE_NAME(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRECORD_FILES_ID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCOMMENT_NUM(cursor.getInt(offset + 14));
        entity.setPRAISE_NUM(cursor.getInt(offset + 15));
        entity.setTIMESTAMP(cursor.getLong(offset + 16));
        entity.setPROCESS_FLAG(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDEL_FLAG(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * Returns the entity's existing ID and ignores rowId, because the key is the text ID column
     * rather than SQLite's row id, so inserting never assigns a key.
     */
    @Override
    protected final String updateKeyAfterInsert(PartyLifeCommitteeBean entity, long rowId) {
        return entity.getID();
    }
    
    /**
     * Returns null both for a null entity and for an entity whose ID is null, so callers cannot
     * tell those two cases apart from the result.
     */
    @Override
    public String getKey(PartyLifeCommitteeBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, since the entity is dereferenced without a check. It reports a
     * key only when ID is non-null.
     */
    @Override
    public boolean hasKey(PartyLifeCommitteeBean entity) {
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
