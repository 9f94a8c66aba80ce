/*
 * Maps LearnBygoneBean objects to rows of the LEARN_BYGONE_BEAN SQLite table through greenDAO's
 * AbstractDao. bindValues writes the eight fields into statement parameters 1 to 8, and both
 * readEntity methods read cursor columns offset to offset+7 in the same order. The text ID is the
 * primary key, so the key methods all return that string. STATUS here is a nullable text value,
 * while the boolean flag is readStatus, stored in READ_STATUS as 1 or 0. Column positions must
 * stay aligned across createTable, Properties, bindValues and readEntity, since each step
 * addresses columns by index only.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;

/** DAO for table "LEARN_BYGONE_BEAN". */
public class LearnBygoneBeanDao extends AbstractDao<LearnBygoneBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "LEARN_BYGONE_BEAN";

    /**
     * Properties of entity LearnBygoneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property TITLE = new Property(1, String.class, "TITLE", false, "TITLE");
        public final static Property CONTENT = new Property(2, String.class, "CONTENT", false, "CONTENT");
        /**
         * CREATE_TIME and RELEASE_DATE map to the columns CREATE__TIME and RELEASE__DATE; the
         * fifth argument must match the name used in createTable.
         */
        public final static Property CREATE_TIME = new Property(3, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property RELEASE_DATE = new Property(4, String.class, "RELEASE_DATE", false, "RELEASE__DATE");
        /**
         * In this table STATUS is a nullable String stored as TEXT, unlike the boolean readStatus
         * at ordinal 7.
         */
        public final static Property STATUS = new Property(5, String.class, "STATUS", false, "STATUS");
        /**
         * TIMESTAMP is a primitive long, so its column is INTEGER NOT NULL and it is always bound.
         */
        public final static Property TIMESTAMP = new Property(6, long.class, "TIMESTAMP", false, "TIMESTAMP");
        /**
         * The constant ReadStatus, the Java property readStatus and the column READ_STATUS differ
         * in spelling; QueryBuilder conditions reach the column only through this constant.
         */
        public final static Property ReadStatus = new Property(7, boolean.class, "readStatus", false, "READ_STATUS");
    }


    public LearnBygoneBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LearnBygoneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL; TIMESTAMP and READ_STATUS are NOT NULL because they
        // come from primitives; the other five text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LEARN_BYGONE_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"TITLE\" TEXT," + // 1: TITLE
                "\"CONTENT\" TEXT," + // 2: CONTENT
                "\"CREATE__TIME\" TEXT," + // 3: CREATE_TIME
                "\"RELEASE__DATE\" TEXT," + // 4: RELEASE_DATE
                "\"STATUS\" TEXT," + // 5: STATUS
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 6: TIMESTAMP
                "\"READ_STATUS\" INTEGER NOT NULL );"); // 7: readStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEARN_BYGONE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LearnBygoneBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // A null ID leaves parameter 1 as NULL, which the NOT NULL primary key rejects when the
        // statement runs.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(2, TITLE);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(3, CONTENT);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(4, CREATE_TIME);
        }
 
        String RELEASE_DATE = entity.getRELEASE_DATE();
        if (RELEASE_DATE != null) {
            stmt.bindString(5, RELEASE_DATE);
        }
 
        // A null STATUS leaves parameter 6 unbound, so the column stores NULL and readEntity gives
        // back null.
        String STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindString(6, STATUS);
        }
 
        // Bound as a 64-bit integer and read back with getLong, so the full long range survives
        // the round trip.
        stmt.bindLong(7, entity.getTIMESTAMP());
 
        // readStatus true is stored as 1 and false as 0, the pair that readEntity's != 0 test
        // reverses.
        stmt.bindLong(8, entity.getReadStatus() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LearnBygoneBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(2, TITLE);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(3, CONTENT);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(4, CREATE_TIME);
        }
 
        String RELEASE_DATE = entity.getRELEASE_DATE();
        if (RELEASE_DATE != null) {
            stmt.bindString(5, RELEASE_DATE);
        }
 
        String STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindString(6, STATUS);
        }
 
        // Same index 7 for TIMESTAMP and 8 for readStatus as in the DatabaseStatement overload.
        stmt.bindLong(7, entity.getTIMESTAMP());
 
        stmt.bindLong(8, entity.getReadStatus() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the given offset; null only when that column is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LearnBygoneBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; readStatus uses getShort != 0, so any nonzero stored
        // value reads as true.
        LearnBygoneBean entity = new LearnBygoneBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TITLE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CREATE_TIME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RELEASE_DATE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // STATUS
            cursor.getLong(offset + 6), // TIMESTAMP
            cursor.getShort(offset + 7) != 0 // readStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LearnBygoneBean entity, int offset) {
        // Overwrites all eight fields of the given object from the same columns, refreshing an
        // existing instance instead of making a new one.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTITLE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCREATE_TIME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRELEASE_DATE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSTATUS(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTIMESTAMP(cursor.getLong(offset + 6));
        entity.setReadStatus(cursor.getShort(offset + 7) != 0);
     }
    
    /**
     * A TEXT primary key is not an alias of SQLite's rowid, so the rowid from insert differs from
     * the key and the entity's ID is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(LearnBygoneBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(LearnBygoneBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LearnBygoneBean entity) {
        // Needs a non-null entity; true once an ID is set, which greenDAO's save uses to choose
        // update over insert.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which the three-argument readEntity relies
        // on.
        return true;
    }
    
}
