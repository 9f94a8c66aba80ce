/*
 * Maps NoticeBean objects to and from the NOTICE_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by the text column ID. createTable and dropTable handle the schema, the bindValues
 * overloads write the eight fields into parameters 1 to 8, and the readEntity overloads read them
 * back from consecutive cursor columns after an offset. The boolean ISREAD is stored as an
 * integer, 1 or 0, and is turned back into a boolean on read. The key methods all return the
 * entity's own ID, so an insert never changes the key.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.NoticeBean;

/** 
 * DAO for table "NOTICE_BEAN".
 * ID is a TEXT primary key; insertOrReplace replaces the row with the same ID.
*/
public class NoticeBeanDao extends AbstractDao<NoticeBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "NOTICE_BEAN";

    /**
     * Properties of entity NoticeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only ID is marked as the primary key (true); its ordinal 0 maps to bind index 1 and to
         * cursor offset + 0.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * Column names double the inner underscores, so ORG_TYPE_ID is stored as ORG__TYPE__ID;
         * these strings must match the CREATE statement exactly.
         */
        public final static Property ORG_TYPE_ID = new Property(1, String.class, "ORG_TYPE_ID", false, "ORG__TYPE__ID");
        public final static Property ORG_NAME = new Property(2, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property SUBJECT = new Property(3, String.class, "SUBJECT", false, "SUBJECT");
        public final static Property DATA = new Property(4, String.class, "DATA", false, "DATA");
        public final static Property CREATE_TIME = new Property(5, String.class, "CREATE_TIME", false, "CREATE__TIME");
        /**
         * TIMESTAMP is a primitive long in an INTEGER NOT NULL column, so it is always written.
         */
        public final static Property TIMESTAMP = new Property(6, long.class, "TIMESTAMP", false, "TIMESTAMP");
        /**
         * ISREAD is a boolean held in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property ISREAD = new Property(7, boolean.class, "ISREAD", false, "ISREAD");
    }


    public NoticeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so each row needs a distinct non-null ID.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"ORG__TYPE__ID\" TEXT," + // 1: ORG_TYPE_ID
                "\"ORG__NAME\" TEXT," + // 2: ORG_NAME
                "\"SUBJECT\" TEXT," + // 3: SUBJECT
                "\"DATA\" TEXT," + // 4: DATA
                "\"CREATE__TIME\" TEXT," + // 5: CREATE_TIME
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 6: TIMESTAMP
                "\"ISREAD\" INTEGER NOT NULL );"); // 7: ISREAD
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeBean entity) {
        // Null strings are skipped below, so clearing first stops values left over from an earlier
        // use of the statement.
        stmt.clearBindings();
 
        // A null ID leaves parameter 1 as NULL, which the NOT NULL primary key rejects, so the
        // write fails with a constraint error.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String ORG_TYPE_ID = entity.getORG_TYPE_ID();
        if (ORG_TYPE_ID != null) {
            stmt.bindString(2, ORG_TYPE_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(3, ORG_NAME);
        }
 
        String SUBJECT = entity.getSUBJECT();
        if (SUBJECT != null) {
            stmt.bindString(4, SUBJECT);
        }
 
        String DATA = entity.getDATA();
        if (DATA != null) {
            stmt.bindString(5, DATA);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(6, CREATE_TIME);
        }
        // TIMESTAMP and ISREAD are bound on every call, which keeps their NOT NULL columns filled.
        stmt.bindLong(7, entity.getTIMESTAMP());
        // true is bound as 1 and false as 0.
        stmt.bindLong(8, entity.getISREAD() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeBean entity) {
        // Same binding as the DatabaseStatement overload, so both must change together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String ORG_TYPE_ID = entity.getORG_TYPE_ID();
        if (ORG_TYPE_ID != null) {
            stmt.bindString(2, ORG_TYPE_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(3, ORG_NAME);
        }
 
        String SUBJECT = entity.getSUBJECT();
        if (SUBJECT != null) {
            stmt.bindString(4, SUBJECT);
        }
 
        String DATA = entity.getDATA();
        if (DATA != null) {
            stmt.bindString(5, DATA);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(6, CREATE_TIME);
        }
        stmt.bindLong(7, entity.getTIMESTAMP());
        stmt.bindLong(8, entity.getISREAD() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads ID from the first column of this entity's slice, giving null when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NoticeBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; with offset 2, for example, ID comes from column 2
        // and ISREAD from column 9.
        NoticeBean entity = new NoticeBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ORG_TYPE_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ORG_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SUBJECT
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DATA
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CREATE_TIME
            cursor.getLong(offset + 6), // TIMESTAMP
            cursor.getShort(offset + 7) != 0 // ISREAD
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the same positions as the constructor
     * form.
     */
    @Override
    public void readEntity(Cursor cursor, NoticeBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setORG_TYPE_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setORG_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSUBJECT(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDATA(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCREATE_TIME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTIMESTAMP(cursor.getLong(offset + 6));
        entity.setISREAD(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(NoticeBean entity, long rowId) {
        // Returns the entity's own ID and ignores the SQLite rowId, so the key stays the same
        // after an insert.
        return entity.getID();
    }
    
    @Override
    public String getKey(NoticeBean entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticeBean entity) {
        // Unlike getKey, this reads the entity without a null check, so callers must pass a
        // non-null entity; it returns true whenever ID is set.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, which lets the setter-based readEntity overload refresh existing instances.
        return true;
    }
    
}
