/*
 * Stores SupervisionReportBean objects in a thirteen-column TEXT table keyed by the text column
 * ID. On write, bindValues copies each non-null getter result to bind index ordinal + 1; on read,
 * readEntity turns columns offset + 0 through offset + 12 back into fields, with SQL NULL becoming
 * null. The same column order appears in Properties, createTable, both bindValues overloads and
 * both readEntity methods, so adding or moving a field means changing all of them together.
 * getKey, hasKey and updateKeyAfterInsert all take the entity's own ID, so save updates and
 * insertOrReplace replaces the row with the same ID.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;

/** DAO for table "SUPERVISION_REPORT_BEAN". */
public class SupervisionReportBeanDao extends AbstractDao<SupervisionReportBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SUPERVISION_REPORT_BEAN";

    /**
     * Properties of entity SupervisionReportBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * Several column names double each underscore, so PROBLEM_CAPTION is stored in
         * PROBLEM__CAPTION; raw SQL must use the column name, while QueryBuilder code can use this
         * Property.
         */
        public final static Property PROBLEM_CAPTION = new Property(1, String.class, "PROBLEM_CAPTION", false, "PROBLEM__CAPTION");
        public final static Property PROBLEM_CONTENT = new Property(2, String.class, "PROBLEM_CONTENT", false, "PROBLEM__CONTENT");
        public final static Property APPELLEE = new Property(3, String.class, "APPELLEE", false, "APPELLEE");
        public final static Property MEMBERNAME = new Property(4, String.class, "MEMBERNAME", false, "MEMBERNAME");
        public final static Property HEAD_URL = new Property(5, String.class, "HEAD_URL", false, "HEAD__URL");
        public final static Property ORG_NAME = new Property(6, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property CARD_ID = new Property(7, String.class, "CARD_ID", false, "CARD__ID");
        public final static Property MOBILE_TEL = new Property(8, String.class, "MOBILE_TEL", false, "MOBILE__TEL");
        /**
         * ISREAL is a String like every other field here, so its value is stored and read back as
         * text with no conversion.
         */
        public final static Property ISREAL = new Property(9, String.class, "ISREAL", false, "ISREAL");
        public final static Property RECORD_FILES_ID = new Property(10, String.class, "RECORD_FILES_ID", false, "RECORD__FILES__ID");
        public final static Property CREATE_TIME = new Property(11, String.class, "CREATE_TIME", false, "CREATE__TIME");
        /**
         * STATUS is TEXT in this table, unlike the INTEGER status column of
         * RELATIONSHIP_DETAIL_BEAN, so a numeric status comes back as a string.
         */
        public final static Property STATUS = new Property(12, String.class, "STATUS", false, "STATUS");
    }


    public SupervisionReportBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form passes the DaoSession on to AbstractDao along with the config.
     */
    public SupervisionReportBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so createTable can run again once the table exists;
        // with false a second call makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null ID cannot be inserted, and a
        // second plain insert with the same ID conflicts unless insertOrReplace is used.
        db.execSQL("CREATE TABLE " + constraint + "\"SUPERVISION_REPORT_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"PROBLEM__CAPTION\" TEXT," + // 1: PROBLEM_CAPTION
                "\"PROBLEM__CONTENT\" TEXT," + // 2: PROBLEM_CONTENT
                "\"APPELLEE\" TEXT," + // 3: APPELLEE
                "\"MEMBERNAME\" TEXT," + // 4: MEMBERNAME
                "\"HEAD__URL\" TEXT," + // 5: HEAD_URL
                "\"ORG__NAME\" TEXT," + // 6: ORG_NAME
                "\"CARD__ID\" TEXT," + // 7: CARD_ID
                "\"MOBILE__TEL\" TEXT," + // 8: MOBILE_TEL
                "\"ISREAL\" TEXT," + // 9: ISREAL
                "\"RECORD__FILES__ID\" TEXT," + // 10: RECORD_FILES_ID
                "\"CREATE__TIME\" TEXT," + // 11: CREATE_TIME
                "\"STATUS\" TEXT);"); // 12: STATUS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUPERVISION_REPORT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SupervisionReportBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // ID goes to parameter 1; when it is null the parameter stays unbound and the NOT NULL key
        // column rejects the row.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        // This and the following fields share one pattern: a null getter result is skipped and,
        // thanks to clearBindings, lands as SQL NULL; for example a null ORG_NAME leaves index 7
        // empty.
        String PROBLEM_CAPTION = entity.getPROBLEM_CAPTION();
        if (PROBLEM_CAPTION != null) {
            stmt.bindString(2, PROBLEM_CAPTION);
        }
 
        String PROBLEM_CONTENT = entity.getPROBLEM_CONTENT();
        if (PROBLEM_CONTENT != null) {
            stmt.bindString(3, PROBLEM_CONTENT);
        }
 
        String APPELLEE = entity.getAPPELLEE();
        if (APPELLEE != null) {
            stmt.bindString(4, APPELLEE);
        }
 
        String MEMBERNAME = entity.getMEMBERNAME();
        if (MEMBERNAME != null) {
            stmt.bindString(5, MEMBERNAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(6, HEAD_URL);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(7, ORG_NAME);
        }
 
        String CARD_ID = entity.getCARD_ID();
        if (CARD_ID != null) {
            stmt.bindString(8, CARD_ID);
        }
 
        String MOBILE_TEL = entity.getMOBILE_TEL();
        if (MOBILE_TEL != null) {
            stmt.bindString(9, MOBILE_TEL);
        }
 
        String ISREAL = entity.getISREAL();
        if (ISREAL != null) {
            stmt.bindString(10, ISREAL);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(11, RECORD_FILES_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(12, CREATE_TIME);
        }
 
        // STATUS at index 13 is the last parameter, matching column 12 of createTable; a new field
        // would take index 14.
        String STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindString(13, STATUS);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SupervisionReportBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String PROBLEM_CAPTION = entity.getPROBLEM_CAPTION();
        if (PROBLEM_CAPTION != null) {
            stmt.bindString(2, PROBLEM_CAPTION);
        }
 
        String PROBLEM_CONTENT = entity.getPROBLEM_CONTENT();
        if (PROBLEM_CONTENT != null) {
            stmt.bindString(3, PROBLEM_CONTENT);
        }
 
        String APPELLEE = entity.getAPPELLEE();
        if (APPELLEE != null) {
            stmt.bindString(4, APPELLEE);
        }
 
        String MEMBERNAME = entity.getMEMBERNAME();
        if (MEMBERNAME != null) {
            stmt.bindString(5, MEMBERNAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(6, HEAD_URL);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(7, ORG_NAME);
        }
 
        String CARD_ID = entity.getCARD_ID();
        if (CARD_ID != null) {
            stmt.bindString(8, CARD_ID);
        }
 
        String MOBILE_TEL = entity.getMOBILE_TEL();
        if (MOBILE_TEL != null) {
            stmt.bindString(9, MOBILE_TEL);
        }
 
        String ISREAL = entity.getISREAL();
        if (ISREAL != null) {
            stmt.bindString(10, ISREAL);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(11, RECORD_FILES_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(12, CREATE_TIME);
        }
 
        // Index 13 here must match index 13 in the other overload and column 12 in createTable.
        String STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindString(13, STATUS);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the ID column at offset + 0 is read, so a key can be had without building the
        // entity; SQL NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SupervisionReportBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity with all thirteen values in constructor order; with offset 0,
        // column 9 fills ISREAL and column 12 STATUS.
        SupervisionReportBean entity = new SupervisionReportBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PROBLEM_CAPTION
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PROBLEM_CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // APPELLEE
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MEMBERNAME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // HEAD_URL
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ORG_NAME
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CARD_ID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // MOBILE_TEL
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ISREAL
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RECORD_FILES_ID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CREATE_TIME
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // STATUS
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SupervisionReportBean entity, int offset) {
        // Overwrites every field of an existing instance, so a NULL column sets its field to null
        // rather than keeping the old value.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPROBLEM_CAPTION(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPROBLEM_CONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAPPELLEE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMEMBERNAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHEAD_URL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setORG_NAME(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCARD_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMOBILE_TEL(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setISREAL(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRECORD_FILES_ID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCREATE_TIME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSTATUS(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SupervisionReportBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(SupervisionReportBean entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SupervisionReportBean entity) {
        // The entity must not be null, as there is no check; a null ID gives false, so save
        // inserts rather than updates.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
