/*
 * Maps LearnReadBean objects to rows of the SQLite table LEARN_READ_BEAN through greenDAO's
 * AbstractDao, keyed by a String ID that the entity carries itself. createTable and dropTable
 * manage the schema. The Properties ordinals fix one column order that both bindValues overloads
 * write and both readEntity overloads read, so a field's statement parameter is its ordinal plus
 * one and its cursor column is offset plus its ordinal. Null String fields are left unbound and
 * stored as SQL NULL, while TIMESTAMP is a primitive long that is always bound.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.LearnReadBean;

/**
 * DAO for table "LEARN_READ_BEAN".
*/
public class LearnReadBeanDao extends AbstractDao<LearnReadBean, String> {

    /**
     * Must agree with the quoted table name in createTable and dropTable, which spell it out
     * literally instead of using this constant.
     */
    public static final String TABLENAME = "LEARN_READ_BEAN";
    public LearnReadBeanDao(DaoConfig config) {
        super(config);
    }
    public LearnReadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }/** Properties of entity LearnReadBean.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties{
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * ID is the only primary key, and its ordinal 0 is the column readKey reads.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property CONTENT = new Property(1, String.class, "CONTENT", false, "CONTENT");
        /**
         * The column name doubles the underscore, so TOPIC_ID is stored as TOPIC__ID; queries
         * should go through this Property rather than a hand-typed column name.
         */
        public final static Property TOPIC_ID = new Property(2, String.class, "TOPIC_ID", false, "TOPIC__ID");
        public final static Property CREATE_TIME = new Property(3, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property RELEASE_DATE = new Property(4, String.class, "RELEASE_DATE", false, "RELEASE__DATE");
        public final static Property TITLE = new Property(5, String.class, "TITLE", false, "TITLE");
        /**
         * TIMESTAMP is the only primitive field, which is why its column is NOT NULL and why it is
         * bound and read with no null check.
         */
        public final static Property TIMESTAMP = new Property(6, long.class, "TIMESTAMP", false, "TIMESTAMP");
    }

    /**
     * With ifNotExists true, calling this against an existing table does nothing; with false,
     * SQLite raises an error if the table is already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEARN_READ_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"CONTENT\" TEXT," + // 1: CONTENT
                "\"TOPIC__ID\" TEXT," + // 2: TOPIC_ID
                "\"CREATE__TIME\" TEXT," + // 3: CREATE_TIME
                "\"RELEASE__DATE\" TEXT," + // 4: RELEASE_DATE
                "\"TITLE\" TEXT," + // 5: TITLE
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 6: TIMESTAMP
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEARN_READ_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LearnReadBean entity) {
        // The statement may still hold values from an earlier entity, so clearing first is what
        // turns a null field into NULL instead of a stale value.
        stmt.clearBindings();

        // A null ID leaves parameter 1 as NULL, which the NOT NULL primary key rejects, so an
        // entity needs its ID set before insert.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(2, CONTENT);
        }
 
        String TOPIC_ID = entity.getTOPIC_ID();
        if (TOPIC_ID != null) {
            stmt.bindString(3, TOPIC_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(4, CREATE_TIME);
        }
 
        String RELEASE_DATE = entity.getRELEASE_DATE();
        if (RELEASE_DATE != null) {
            stmt.bindString(5, RELEASE_DATE);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(6, TITLE);
        }
        // Worked example: TITLE, ordinal 5, went to parameter 6 above; TIMESTAMP, ordinal 6, goes
        // to parameter 7 and is bound even when it is 0.
        stmt.bindLong(7, entity.getTIMESTAMP());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LearnReadBean entity) {
        // Same binding as the DatabaseStatement overload but for Android's own SQLiteStatement;
        // both must keep the same parameter order and null handling or rows written through the
        // two paths would differ.
        stmt.clearBindings();

        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(2, CONTENT);
        }
 
        String TOPIC_ID = entity.getTOPIC_ID();
        if (TOPIC_ID != null) {
            stmt.bindString(3, TOPIC_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(4, CREATE_TIME);
        }
 
        String RELEASE_DATE = entity.getRELEASE_DATE();
        if (RELEASE_DATE != null) {
            stmt.bindString(5, RELEASE_DATE);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(6, TITLE);
        }
        stmt.bindLong(7, entity.getTIMESTAMP());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key; offset lets this entity's columns start later in a wider cursor, so
        // with offset 3 the ID comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LearnReadBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity in ordinal order; NULL text becomes null, and getLong on TIMESTAMP
        // relies on that column being NOT NULL.
        LearnReadBean entity = new LearnReadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CONTENT
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TOPIC_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CREATE_TIME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RELEASE_DATE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TITLE
            cursor.getLong(offset + 6) // TIMESTAMP
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LearnReadBean entity, int offset) {
        // Overwrites every field of an instance the caller already holds, using the same column
        // positions as the constructor path above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCONTENT(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTOPIC_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCREATE_TIME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRELEASE_DATE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTITLE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTIMESTAMP(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LearnReadBean entity, long rowId) {
        // rowId is ignored because the key is the text ID the entity already holds, so inserting
        // never changes the entity's key.
        return entity.getID();
    }
    
    @Override
    public String getKey(LearnReadBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LearnReadBean entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws; a null ID
        // means the entity has no key.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that these entities may be written after creation, matching the
        // setter-based readEntity overload.
        return true;
    }
    
}
