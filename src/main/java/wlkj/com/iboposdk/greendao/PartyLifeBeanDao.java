/*
 * Maps PartyLifeBean objects to rows of the SQLite table PARTY_LIFE_BEAN and back, with the String
 * ID as primary key, on top of greenDAO's AbstractDao. createTable and dropTable manage the
 * schema. bindValues writes an entity's 21 fields into statement slots 1 to 21 for inserts and
 * updates. readEntity and readKey turn cursor columns starting at an offset back into objects. The
 * column order in the CREATE statement, the Properties ordinals, the bind indexes and the cursor
 * offsets must all stay in step: ordinal n is bind slot n+1 and cursor column offset+n.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyLifeBean;

/** 
 * DAO for table "PARTY_LIFE_BEAN".
*/
public class PartyLifeBeanDao extends AbstractDao<PartyLifeBean, String> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL; renaming one without
     * the others points the statements at a different table.
     */
    public static final String TABLENAME = "PARTY_LIFE_BEAN";

    /**
     * Properties of entity PartyLifeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used everywhere else. Ordinal 0 is ID, bound
         * at slot 1 and read at offset+0; the true flag marks it as the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property AVATOR = new Property(1, String.class, "AVATOR", false, "AVATOR");
        /**
         * The Java property is CREATE_TIME but the SQL column is CREATE__TIME with a doubled
         * underscore, so raw SQL must use the last argument, not the property name.
         */
        public final static Property CREATE_TIME = new Property(2, String.class, "CREATE_TIME", false, "CREATE__TIME");
        /**
         * Unlike the other underscored names, ROWNUM_ keeps its name unchanged as its column name.
         */
        public final static Property ROWNUM_ = new Property(3, String.class, "ROWNUM_", false, "ROWNUM_");
        public final static Property ACTY_TYPE_NAME = new Property(4, String.class, "ACTY_TYPE_NAME", false, "ACTY__TYPE__NAME");
        public final static Property CONTENT = new Property(5, String.class, "CONTENT", false, "CONTENT");
        public final static Property HEAD_URL = new Property(6, String.class, "HEAD_URL", false, "HEAD__URL");
        public final static Property MEMBER_ID = new Property(7, String.class, "MEMBER_ID", false, "MEMBER__ID");
        public final static Property MEMBER_NAME = new Property(8, String.class, "MEMBER_NAME", false, "MEMBER__NAME");
        public final static Property PARTY_NAME = new Property(9, String.class, "PARTY_NAME", false, "PARTY__NAME");
        public final static Property ORG_ID = new Property(10, String.class, "ORG_ID", false, "ORG__ID");
        public final static Property ORG_NAME = new Property(11, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property RECORD_FILES_ID = new Property(12, String.class, "RECORD_FILES_ID", false, "RECORD__FILES__ID");
        public final static Property LABLE_NAME = new Property(13, String.class, "LABLE_NAME", false, "LABLE__NAME");
        /**
         * The int, long and boolean properties (ordinals 14, 15, 16, 19 and 20) map to INTEGER NOT
         * NULL columns, because primitive fields can never hold null.
         */
        public final static Property COMMENT_NUM = new Property(14, int.class, "COMMENT_NUM", false, "COMMENT__NUM");
        public final static Property PRAISE_NUM = new Property(15, int.class, "PRAISE_NUM", false, "PRAISE__NUM");
        public final static Property TIMESTAMP = new Property(16, long.class, "TIMESTAMP", false, "TIMESTAMP");
        public final static Property PROCESS_FLAG = new Property(17, String.class, "PROCESS_FLAG", false, "PROCESS__FLAG");
        public final static Property DEL_FLAG = new Property(18, String.class, "DEL_FLAG", false, "DEL__FLAG");
        public final static Property STATUS = new Property(19, int.class, "STATUS", false, "STATUS");
        /**
         * The boolean is stored as an INTEGER 1 or 0 and decoded by comparing against zero in
         * readEntity.
         */
        public final static Property IS_PRAISE = new Property(20, boolean.class, "IS_PRAISE", false, "IS__PRAISE");
    };


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public PartyLifeBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the owning DaoSession to AbstractDao.
     */
    public PartyLifeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "PARTY_LIFE_BEAN",
        // so repeated calls on an existing table do nothing; with false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 20. A column added or moved here needs the same
        // change in Properties, both bindValues methods and both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_LIFE_BEAN\" (" + //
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
                "\"RECORD__FILES__ID\" TEXT," + // 12: RECORD_FILES_ID
                "\"LABLE__NAME\" TEXT," + // 13: LABLE_NAME
                "\"COMMENT__NUM\" INTEGER NOT NULL ," + // 14: COMMENT_NUM
                "\"PRAISE__NUM\" INTEGER NOT NULL ," + // 15: PRAISE_NUM
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 16: TIMESTAMP
                "\"PROCESS__FLAG\" TEXT," + // 17: PROCESS_FLAG
                "\"DEL__FLAG\" TEXT," + // 18: DEL_FLAG
                "\"STATUS\" INTEGER NOT NULL ," + // 19: STATUS
                "\"IS__PRAISE\" INTEGER NOT NULL );"); // 20: IS_PRAISE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "PARTY_LIFE_BEAN", which does not
        // fail when the table is absent; false gives a plain DROP TABLE that fails in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_LIFE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's Database statement wrapper; the SQLiteStatement overload below does
     * the same work, and the two bodies must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyLifeBean entity) {
        // Resetting every slot to NULL first is what makes skipping a null string work: a skipped
        // slot stores NULL instead of a value left from an earlier entity bound to the same
        // statement.
        stmt.clearBindings();
 
        // A null ID leaves slot 1 NULL, which the NOT NULL primary key column rejects, so the
        // insert fails rather than storing a keyless row.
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
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(13, RECORD_FILES_ID);
        }
 
        String LABLE_NAME = entity.getLABLE_NAME();
        if (LABLE_NAME != null) {
            stmt.bindString(14, LABLE_NAME);
        }
        // The primitive getters are always bound, with no null check; the int values are widened
        // to long for bindLong.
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
        stmt.bindLong(20, entity.getSTATUS());
        // Slot 21 receives 1 for true and 0 for false, matching the INTEGER column IS__PRAISE.
        stmt.bindLong(21, entity.getIS_PRAISE() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyLifeBean entity) {
        // Same reset as the other overload, for the raw Android SQLiteStatement path.
        stmt.clearBindings();
 
        // Slot numbering here must mirror the other overload exactly: string slots 1 to 14, 18 and
        // 19 are bound only when non-null.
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
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(13, RECORD_FILES_ID);
        }
 
        String LABLE_NAME = entity.getLABLE_NAME();
        if (LABLE_NAME != null) {
            stmt.bindString(14, LABLE_NAME);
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
        stmt.bindLong(20, entity.getSTATUS());
        // The boolean is encoded as 1L or 0L exactly as in the DatabaseStatement overload.
        stmt.bindLong(21, entity.getIS_PRAISE() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column. The offset lets the entity's columns begin
        // later in a wider row; a NULL ID yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PartyLifeBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order 0 to 20, so the order of its parameters in
        // PartyLifeBean must match the schema order.
        PartyLifeBean entity = new PartyLifeBean( //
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
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // RECORD_FILES_ID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // LABLE_NAME
            cursor.getInt(offset + 14), // COMMENT_NUM
            cursor.getInt(offset + 15), // PRAISE_NUM
            cursor.getLong(offset + 16), // TIMESTAMP
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // PROCESS_FLAG
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DEL_FLAG
            cursor.getInt(offset + 19), // STATUS
            cursor.getShort(offset + 20) != 0 // IS_PRAISE
        );
        // Returns a new entity each call; nothing from the cursor is cached here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PartyLifeBean entity, int offset) {
        // Overwrites every field of an existing entity in place from the same columns the
        // constructor path reads, so both readEntity methods must change together.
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
        entity.setRECORD_FILES_ID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLABLE_NAME(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The NOT NULL INTEGER columns are read straight into the primitive setters without an
        // isNull check.
        entity.setCOMMENT_NUM(cursor.getInt(offset + 14));
        entity.setPRAISE_NUM(cursor.getInt(offset + 15));
        entity.setTIMESTAMP(cursor.getLong(offset + 16));
        entity.setPROCESS_FLAG(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDEL_FLAG(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSTATUS(cursor.getInt(offset + 19));
        // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives false; the
        // value written by bindValues is always one of these two.
        entity.setIS_PRAISE(cursor.getShort(offset + 20) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PartyLifeBean entity, long rowId) {
        // The rowId from the insert is ignored, because the key is the caller-set String ID, not
        // an SQLite row number; the entity's own ID is returned unchanged.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PartyLifeBean entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PartyLifeBean entity) {
        // An entity counts as keyed only when its ID is non-null; an empty string still counts as
        // a key.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be updated by key, not only
        // inserted or deleted.
        return true;
    }
    
}
