/*
 * Persists VoteInfoBean objects as rows of three TEXT columns in VOTE_INFO_BEAN, keyed by
 * MEMBER_ID. bindValues writes fields at ordinal + 1, readEntity and readKey read them at offset +
 * ordinal, and createTable fixes the same column order, so all three must change together. The key
 * methods let the base class track each entity by MEMBER_ID.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.VoteInfoBean;

/** 
 * DAO for table "VOTE_INFO_BEAN".
 * MEMBER_ID is a TEXT primary key; insertOrReplace replaces the row with the same MEMBER_ID.
*/
public class VoteInfoBeanDao extends AbstractDao<VoteInfoBean, String> {

    public static final String TABLENAME = "VOTE_INFO_BEAN";

    /**
     * Properties of entity VoteInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names take doubled underscores (MEMBER__ID, HEAD__URL), so hand-written SQL must
         * use these rather than the property names.
         */
        public final static Property MEMBER_ID = new Property(0, String.class, "MEMBER_ID", true, "MEMBER__ID");
        public final static Property MEMBER_NAME = new Property(1, String.class, "MEMBER_NAME", false, "MEMBER__NAME");
        public final static Property HEAD_URL = new Property(2, String.class, "HEAD_URL", false, "HEAD__URL");
    }


    public VoteInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VoteInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only MEMBER__ID is constrained; MEMBER__NAME and HEAD__URL may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VOTE_INFO_BEAN\" (" +
                "\"MEMBER__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MEMBER_ID
                "\"MEMBER__NAME\" TEXT," + // 1: MEMBER_NAME
                "\"HEAD__URL\" TEXT);"); // 2: HEAD_URL
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOTE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoteInfoBean entity) {
        // Null fields are skipped, so clearing first keeps a reused statement from carrying the
        // previous entity's name or head URL into this row.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            // A null MEMBER_ID leaves parameter 1 NULL, and the insert then fails the NOT NULL
            // key.
            stmt.bindString(1, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(2, MEMBER_NAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(3, HEAD_URL);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoteInfoBean entity) {
        // Same binding for Android's SQLiteStatement; indexes 1 to 3 must match the other
        // overload.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(2, MEMBER_NAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(3, HEAD_URL);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column is read, so the base class can resolve an entity by MEMBER_ID
        // without building the whole object.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public VoteInfoBean readEntity(Cursor cursor, int offset) {
        // With offset 0, MEMBER_ID, MEMBER_NAME and HEAD_URL come from columns 0, 1 and 2; SQL
        // NULL yields null without a getString call.
        VoteInfoBean entity = new VoteInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MEMBER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MEMBER_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // HEAD_URL
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoteInfoBean entity, int offset) {
        // Refreshes an existing instance in place, overwriting its key too.
        entity.setMEMBER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMEMBER_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHEAD_URL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(VoteInfoBean entity, long rowId) {
        // rowId is unused because the key is the text MEMBER_ID the caller set before the insert.
        return entity.getMEMBER_ID();
    }
    
    @Override
    public String getKey(VoteInfoBean entity) {
        if(entity != null) {
            return entity.getMEMBER_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoteInfoBean entity) {
        // Requires a non-null entity; returns false when MEMBER_ID is null.
        return entity.getMEMBER_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
