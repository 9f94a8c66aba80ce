/*
 * Stores VoteBean objects in the VOTE_BEAN table, keyed by the text ID column, with six string
 * columns and one integer vote count. Both bindValues overloads write fields at ordinal + 1, and
 * both readEntity methods read them at offset + ordinal. createTable lists the columns in that
 * same order. The base class uses getKey, hasKey and updateKeyAfterInsert to identify entities by
 * ID.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.VoteBean;

/** 
 * DAO for table "VOTE_BEAN".
 * ID is a TEXT primary key; insertOrReplace replaces the row with the same ID.
*/
public class VoteBeanDao extends AbstractDao<VoteBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "VOTE_BEAN";

    /**
     * Properties of entity VoteBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property TITLE = new Property(1, String.class, "TITLE", false, "TITLE");
        public final static Property DESCRIPTION = new Property(2, String.class, "DESCRIPTION", false, "DESCRIPTION");
        /**
         * VOTE_NUM is the only primitive property and cannot be null in the entity. Its column is
         * therefore NOT NULL, and it is bound and read without null checks.
         */
        public final static Property VOTE_NUM = new Property(3, int.class, "VOTE_NUM", false, "VOTE__NUM");
        public final static Property IS_OPEN = new Property(4, String.class, "IS_OPEN", false, "IS__OPEN");
        public final static Property START_TIME = new Property(5, String.class, "START_TIME", false, "START__TIME");
        public final static Property END_TIME = new Property(6, String.class, "END_TIME", false, "END__TIME");
    }


    public VoteBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VoteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows ordinals 0 to 6. VOTE__NUM is NOT NULL like the key, while the
        // other string columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VOTE_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"TITLE\" TEXT," + // 1: TITLE
                "\"DESCRIPTION\" TEXT," + // 2: DESCRIPTION
                "\"VOTE__NUM\" INTEGER NOT NULL ," + // 3: VOTE_NUM
                "\"IS__OPEN\" TEXT," + // 4: IS_OPEN
                "\"START__TIME\" TEXT," + // 5: START_TIME
                "\"END__TIME\" TEXT);"); // 6: END_TIME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOTE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoteBean entity) {
        // Clearing matters because null strings are skipped; without it, a reused statement would
        // carry the previous entity's TITLE or times into this row.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(2, TITLE);
        }
 
        String DESCRIPTION = entity.getDESCRIPTION();
        if (DESCRIPTION != null) {
            stmt.bindString(3, DESCRIPTION);
        }
        // Always bound, so a VoteBean with 0 votes stores 0 and never NULL; the int widens to long
        // for bindLong.
        stmt.bindLong(4, entity.getVOTE_NUM());
 
        String IS_OPEN = entity.getIS_OPEN();
        if (IS_OPEN != null) {
            stmt.bindString(5, IS_OPEN);
        }
 
        String START_TIME = entity.getSTART_TIME();
        if (START_TIME != null) {
            stmt.bindString(6, START_TIME);
        }
 
        String END_TIME = entity.getEND_TIME();
        if (END_TIME != null) {
            stmt.bindString(7, END_TIME);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoteBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep indexes 1 to
        // 7 identical in both.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(2, TITLE);
        }
 
        String DESCRIPTION = entity.getDESCRIPTION();
        if (DESCRIPTION != null) {
            stmt.bindString(3, DESCRIPTION);
        }
        stmt.bindLong(4, entity.getVOTE_NUM());
 
        String IS_OPEN = entity.getIS_OPEN();
        if (IS_OPEN != null) {
            stmt.bindString(5, IS_OPEN);
        }
 
        String START_TIME = entity.getSTART_TIME();
        if (START_TIME != null) {
            stmt.bindString(6, START_TIME);
        }
 
        String END_TIME = entity.getEND_TIME();
        if (END_TIME != null) {
            stmt.bindString(7, END_TIME);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just column offset + 0, so the base class can find an entity by ID without
        // constructing it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public VoteBean readEntity(Cursor cursor, int offset) {
        // Column k of the entity sits at offset + k. VOTE_NUM at offset + 3 is read with getInt
        // directly because the NOT NULL column never holds NULL, while string columns map NULL to
        // null.
        VoteBean entity = new VoteBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TITLE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DESCRIPTION
            cursor.getInt(offset + 3), // VOTE_NUM
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IS_OPEN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // START_TIME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // END_TIME
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoteBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTITLE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDESCRIPTION(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Sets the vote count in place with the same unchecked getInt as the constructor form.
        entity.setVOTE_NUM(cursor.getInt(offset + 3));
        entity.setIS_OPEN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSTART_TIME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEND_TIME(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(VoteBean entity, long rowId) {
        // The SQLite rowId is ignored: the key is the entity's own ID string, and the base class
        // attaches the inserted entity under that string.
        return entity.getID();
    }
    
    @Override
    public String getKey(VoteBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoteBean entity) {
        // entity must be non-null here, unlike in getKey. A null ID means no key, and a null ID
        // also fails the NOT NULL constraint on insert.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
