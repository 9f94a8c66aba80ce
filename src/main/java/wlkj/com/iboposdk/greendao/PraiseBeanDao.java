/*
 * Maps PraiseBean objects to PRAISE_BEAN through greenDAO's AbstractDao, using four String fields
 * and a primitive long TIMESTAMP, keyed by MEMBER_ID. bindValues writes the strings to parameters
 * 1 to 4 only when they are non-null and always writes TIMESTAMP to parameter 5. The readEntity
 * overloads reverse this, reading from a cursor offset. Because MEMBER_ID alone is the primary
 * key, the table holds at most one row per MEMBER_ID, whatever SUBJECT_RECORD_ID that row has.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PraiseBean;

/** 
 * DAO for table "PRAISE_BEAN".
 * MEMBER_ID is a TEXT primary key; insertOrReplace replaces the row with the same MEMBER_ID.
*/
public class PraiseBeanDao extends AbstractDao<PraiseBean, String> {

    /**
     * The same name appears as a literal in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "PRAISE_BEAN";

    /**
     * Properties of entity PraiseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field names with underscores map to columns with doubled underscores: MEMBER__ID,
         * SUBJECT__RECORD__ID and HEAD__URL. NAME and TIMESTAMP map unchanged.
         */
        public final static Property MEMBER_ID = new Property(0, String.class, "MEMBER_ID", true, "MEMBER__ID");
        public final static Property SUBJECT_RECORD_ID = new Property(1, String.class, "SUBJECT_RECORD_ID", false, "SUBJECT__RECORD__ID");
        public final static Property NAME = new Property(2, String.class, "NAME", false, "NAME");
        public final static Property HEAD_URL = new Property(3, String.class, "HEAD_URL", false, "HEAD__URL");
        /**
         * long.class is a primitive, which is why TIMESTAMP is an INTEGER NOT NULL column that is
         * always bound.
         */
        public final static Property TIMESTAMP = new Property(4, long.class, "TIMESTAMP", false, "TIMESTAMP");
    }


    public PraiseBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PraiseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS keeps an existing PRAISE_BEAN table; without it SQLite reports that the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRAISE_BEAN\" (" +
                "\"MEMBER__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MEMBER_ID
                "\"SUBJECT__RECORD__ID\" TEXT," + // 1: SUBJECT_RECORD_ID
                "\"NAME\" TEXT," + // 2: NAME
                "\"HEAD__URL\" TEXT," + // 3: HEAD_URL
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 4: TIMESTAMP
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping a missing table harmless; false makes SQLite raise an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRAISE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PraiseBean entity) {
        // Cleared first because null strings are skipped, and a reused statement would otherwise
        // keep the previous entity's values in those parameters.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            // A null MEMBER_ID stays NULL at parameter 1 and is rejected by the primary key's NOT
            // NULL constraint.
            stmt.bindString(1, MEMBER_ID);
        }
 
        String SUBJECT_RECORD_ID = entity.getSUBJECT_RECORD_ID();
        if (SUBJECT_RECORD_ID != null) {
            stmt.bindString(2, SUBJECT_RECORD_ID);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(3, NAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
        // No null test is needed, because a primitive long always carries a value.
        stmt.bindLong(5, entity.getTIMESTAMP());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same five parameters in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PraiseBean entity) {
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
 
        String SUBJECT_RECORD_ID = entity.getSUBJECT_RECORD_ID();
        if (SUBJECT_RECORD_ID != null) {
            stmt.bindString(2, SUBJECT_RECORD_ID);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(3, NAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
        stmt.bindLong(5, entity.getTIMESTAMP());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only MEMBER__ID at offset + 0, returning null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PraiseBean readEntity(Cursor cursor, int offset) {
        // The strings are null-checked, while TIMESTAMP is read with getLong directly, relying on
        // its NOT NULL column. With offset 0, HEAD_URL comes from column 3 and TIMESTAMP from
        // column 4.
        PraiseBean entity = new PraiseBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MEMBER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SUBJECT_RECORD_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HEAD_URL
            cursor.getLong(offset + 4) // TIMESTAMP
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PraiseBean entity, int offset) {
        // Refills a given instance through its setters, reading the same columns as the
        // constructor path.
        entity.setMEMBER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSUBJECT_RECORD_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHEAD_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTIMESTAMP(cursor.getLong(offset + 4));
     }
    
    /**
     * rowId is ignored, because the key is the MEMBER_ID text the caller set before inserting.
     */
    @Override
    protected final String updateKeyAfterInsert(PraiseBean entity, long rowId) {
        return entity.getMEMBER_ID();
    }
    
    @Override
    public String getKey(PraiseBean entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getMEMBER_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PraiseBean entity) {
        // Dereferences entity, so callers must pass a non-null one.
        return entity.getMEMBER_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
