/*
 * Maps LearnBean objects to rows of the LEARN_BEAN SQLite table through greenDAO's AbstractDao,
 * which calls these hooks on every insert, update and load. createTable and dropTable manage the
 * schema. bindValues writes the six fields into statement parameters 1 to 6, and both readEntity
 * methods read them back from cursor columns offset to offset+5 in the same order. The text ID is
 * the primary key, so readKey, getKey, hasKey and updateKeyAfterInsert all resolve to that string.
 * Every step addresses columns by position only, so the order in createTable, Properties,
 * bindValues and readEntity must stay aligned.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.LearnBean;

/** DAO for table "LEARN_BEAN". */
public class LearnBeanDao extends AbstractDao<LearnBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "LEARN_BEAN";

    /**
     * Properties of entity LearnBean.<br/>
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
         * The fifth Property argument is the SQL column name and must match createTable exactly;
         * KNOWN_ID and RELEASE_DATE map to KNOWN__ID and RELEASE__DATE, while the other fields
         * keep their own names.
         */
        public final static Property KNOWN_ID = new Property(3, String.class, "KNOWN_ID", false, "KNOWN__ID");
        public final static Property RELEASE_DATE = new Property(4, String.class, "RELEASE_DATE", false, "RELEASE__DATE");
        /**
         * STATUS is a primitive boolean, stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property STATUS = new Property(5, boolean.class, "STATUS", false, "STATUS");
    }


    public LearnBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LearnBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "LEARN_BEAN"
        // (...), so running it against an existing table does nothing instead of raising an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so two rows can't share an ID and a row without one is
        // rejected; the four other text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LEARN_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"TITLE\" TEXT," + // 1: TITLE
                "\"CONTENT\" TEXT," + // 2: CONTENT
                "\"KNOWN__ID\" TEXT," + // 3: KNOWN_ID
                "\"RELEASE__DATE\" TEXT," + // 4: RELEASE_DATE
                "\"STATUS\" INTEGER NOT NULL );"); // 5: STATUS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEARN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LearnBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // A null ID leaves parameter 1 unbound, that is NULL, which the NOT NULL primary key
        // rejects when the statement runs.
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
 
        String KNOWN_ID = entity.getKNOWN_ID();
        if (KNOWN_ID != null) {
            stmt.bindString(4, KNOWN_ID);
        }
 
        String RELEASE_DATE = entity.getRELEASE_DATE();
        if (RELEASE_DATE != null) {
            stmt.bindString(5, RELEASE_DATE);
        }
 
        // true is bound as 1 and false as 0, the pair that the != 0 test in readEntity turns back
        // into a boolean.
        stmt.bindLong(6, entity.getSTATUS() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LearnBean entity) {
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
 
        String KNOWN_ID = entity.getKNOWN_ID();
        if (KNOWN_ID != null) {
            stmt.bindString(4, KNOWN_ID);
        }
 
        String RELEASE_DATE = entity.getRELEASE_DATE();
        if (RELEASE_DATE != null) {
            stmt.bindString(5, RELEASE_DATE);
        }
 
        stmt.bindLong(6, entity.getSTATUS() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the given offset; the result is null only when that cursor
        // column is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LearnBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; STATUS uses getShort != 0, so any nonzero stored value,
        // for example 2, reads as true.
        LearnBean entity = new LearnBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TITLE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // KNOWN_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RELEASE_DATE
            cursor.getShort(offset + 5) != 0 // STATUS
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LearnBean entity, int offset) {
        // Overwrites every field of the given object in place from the same six columns, so an
        // existing instance is refreshed instead of a new one being built.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTITLE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKNOWN_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRELEASE_DATE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSTATUS(cursor.getShort(offset + 5) != 0);
     }
    
    /**
     * A TEXT primary key is not an alias of SQLite's rowid, so the rowid that insert returns
     * differs from the key and the entity's own ID is returned instead.
     */
    @Override
    protected final String updateKeyAfterInsert(LearnBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(LearnBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LearnBean entity) {
        // Needs a non-null entity; true whenever an ID is set, which greenDAO's save uses to
        // choose update over insert.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which the three-argument readEntity needs
        // to refill an existing object.
        return true;
    }
    
}
