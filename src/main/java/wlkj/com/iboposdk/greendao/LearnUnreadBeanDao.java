/*
 * Stores LearnUnreadBean objects in the SQLite table LEARN_UNREAD_BEAN through greenDAO's
 * AbstractDao, using the entity's own String ID as primary key. It has the same seven columns as
 * the learn-read table but separate schema and rows. Writing goes through bindValues, which puts
 * field ordinal n at parameter n plus one. Reading goes through readKey and the two readEntity
 * overloads, which take field ordinal n from cursor column offset plus n. Nullable text fields
 * round-trip as SQL NULL, and TIMESTAMP is a required long.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.LearnUnreadBean;

/**
 * DAO for table "LEARN_UNREAD_BEAN".
*/
public class LearnUnreadBeanDao extends AbstractDao<LearnUnreadBean, String> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "LEARN_UNREAD_BEAN";
    public LearnUnreadBeanDao(DaoConfig config) {
        super(config);
    }
    public LearnUnreadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }/** Properties of entity LearnUnreadBean.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties{
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * ID is flagged as primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property CONTENT = new Property(1, String.class, "CONTENT", false, "CONTENT");
        /**
         * Stored as TOPIC__ID with a doubled underscore; the same pattern applies to CREATE__TIME
         * and RELEASE__DATE, so refer to columns through these Property objects.
         */
        public final static Property TOPIC_ID = new Property(2, String.class, "TOPIC_ID", false, "TOPIC__ID");
        public final static Property CREATE_TIME = new Property(3, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property RELEASE_DATE = new Property(4, String.class, "RELEASE_DATE", false, "RELEASE__DATE");
        public final static Property TITLE = new Property(5, String.class, "TITLE", false, "TITLE");
        /**
         * Primitive long, so the column is declared NOT NULL and the DAO reads and binds it
         * without checking for NULL.
         */
        public final static Property TIMESTAMP = new Property(6, long.class, "TIMESTAMP", false, "TIMESTAMP");
    }

    /**
     * ifNotExists true tolerates an existing table; false lets SQLite fail if the table already
     * exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEARN_UNREAD_BEAN\" (" + //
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
        // ifExists false lets SQLite fail when the table is absent; true makes the drop a no-op in
        // that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEARN_UNREAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LearnUnreadBean entity) {
        // Cleared so that a field that is null now does not inherit the value bound for the
        // previous entity on a reused statement.
        stmt.clearBindings();

        // An entity with a null ID leaves parameter 1 NULL and is refused by the NOT NULL primary
        // key on insert.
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
        // TIMESTAMP is always bound, ordinal 6 to parameter 7, since a primitive has no null case.
        stmt.bindLong(7, entity.getTIMESTAMP());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LearnUnreadBean entity) {
        // Duplicate of the DatabaseStatement overload for the native SQLiteStatement type; changes
        // to column order or null handling must be made in both.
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
        // Returns only the ID at the entity's first column; offset is where this entity's columns
        // begin in the cursor, e.g. 0 for a plain query of this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LearnUnreadBean readEntity(Cursor cursor, int offset) {
        // Constructs a new entity from seven columns in ordinal order; NULL text columns become
        // null fields.
        LearnUnreadBean entity = new LearnUnreadBean( //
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
    public void readEntity(Cursor cursor, LearnUnreadBean entity, int offset) {
        // Refills an existing instance in place, field by field, from the same column positions
        // the constructor path uses.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCONTENT(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTOPIC_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCREATE_TIME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRELEASE_DATE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTITLE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTIMESTAMP(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LearnUnreadBean entity, long rowId) {
        // The text ID is the key, so SQLite's rowId plays no part and the entity keeps the key it
        // was inserted with.
        return entity.getID();
    }
    
    @Override
    public String getKey(LearnUnreadBean entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LearnUnreadBean entity) {
        // Needs a non-null entity, since it calls getID directly; a null ID is reported as no key.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks these entities as writable after creation for AbstractDao, consistent with the
        // setter-based readEntity.
        return true;
    }
    
}
