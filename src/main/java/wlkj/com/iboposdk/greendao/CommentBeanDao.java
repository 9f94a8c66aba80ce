/*
 * Keeps CommentBean objects in the SQLite table COMMENT_BEAN through greenDAO's AbstractDao, keyed
 * by the entity's text ID. The nine columns, ordinals 0 to 8 in Properties, fix the order used in
 * several places. These are the CREATE statement, the two bindValues overloads that write an
 * entity into a statement, and readKey and the two readEntity methods that read a cursor row back.
 * Any column change has to be made in all of them together.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.CommentBean;

/** DAO for table "COMMENT_BEAN". */
public class CommentBeanDao extends AbstractDao<CommentBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMENT_BEAN";

    /**
     * Properties of entity CommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * Property names map to column names with doubled underscores, so CREATE_TIME is stored in
         * CREATE__TIME and SUBJECT_RECORD_ID in SUBJECT__RECORD__ID.
         */
        public final static Property CREATE_TIME = new Property(1, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property COMMENT_CONTENT = new Property(2, String.class, "COMMENT_CONTENT", false, "COMMENT__CONTENT");
        public final static Property HEAD_URL = new Property(3, String.class, "HEAD_URL", false, "HEAD__URL");
        public final static Property MEMBER_ID = new Property(4, String.class, "MEMBER_ID", false, "MEMBER__ID");
        public final static Property NAME = new Property(5, String.class, "NAME", false, "NAME");
        public final static Property SUBJECT_RECORD_ID = new Property(6, String.class, "SUBJECT_RECORD_ID", false, "SUBJECT__RECORD__ID");
        /**
         * The only primitive field: a long in an INTEGER NOT NULL column, bound at index 8 and
         * read at offset + 7 without a null check.
         */
        public final static Property TIMESTAMP = new Property(7, long.class, "TIMESTAMP", false, "TIMESTAMP");
        /**
         * Last column, at ordinal 8; it is nullable TEXT, so its bind is guarded and the CREATE
         * statement closes after it.
         */
        public final static Property DEL_FLAG = new Property(8, String.class, "DEL_FLAG", false, "DEL__FLAG");
    }


    public CommentBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives AbstractDao the owning DaoSession.
     */
    public CommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is included only when ifNotExists is true; otherwise execSQL throws if
        // COMMENT_BEAN already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID and TIMESTAMP are NOT NULL; the seven other TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"CREATE__TIME\" TEXT," + // 1: CREATE_TIME
                "\"COMMENT__CONTENT\" TEXT," + // 2: COMMENT_CONTENT
                "\"HEAD__URL\" TEXT," + // 3: HEAD_URL
                "\"MEMBER__ID\" TEXT," + // 4: MEMBER_ID
                "\"NAME\" TEXT," + // 5: NAME
                "\"SUBJECT__RECORD__ID\" TEXT," + // 6: SUBJECT_RECORD_ID
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 7: TIMESTAMP
                "\"DEL__FLAG\" TEXT);"); // 8: DEL_FLAG
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with its rows; without ifExists, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Each field goes to its ordinal plus one; for example, NAME at ordinal 5 goes to index 6.
     * Null Strings are not bound and so end up NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        String ID = entity.getID();
        // Leaving index 1 unbound for a null ID makes the NOT NULL primary key reject the row.
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(2, CREATE_TIME);
        }
 
        String COMMENT_CONTENT = entity.getCOMMENT_CONTENT();
        if (COMMENT_CONTENT != null) {
            stmt.bindString(3, COMMENT_CONTENT);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(5, MEMBER_ID);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(6, NAME);
        }
 
        String SUBJECT_RECORD_ID = entity.getSUBJECT_RECORD_ID();
        if (SUBJECT_RECORD_ID != null) {
            stmt.bindString(7, SUBJECT_RECORD_ID);
        }
 
        // TIMESTAMP is a primitive long, so it is always bound.
        stmt.bindLong(8, entity.getTIMESTAMP());
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(9, DEL_FLAG);
        }
    }

    /**
     * Chosen by AbstractDao when the statement wraps the platform SQLiteStatement; indexes match
     * the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(2, CREATE_TIME);
        }
 
        String COMMENT_CONTENT = entity.getCOMMENT_CONTENT();
        if (COMMENT_CONTENT != null) {
            stmt.bindString(3, COMMENT_CONTENT);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(5, MEMBER_ID);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(6, NAME);
        }
 
        String SUBJECT_RECORD_ID = entity.getSUBJECT_RECORD_ID();
        if (SUBJECT_RECORD_ID != null) {
            stmt.bindString(7, SUBJECT_RECORD_ID);
        }
 
        stmt.bindLong(8, entity.getTIMESTAMP());
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(9, DEL_FLAG);
        }
    }

    /**
     * Reads the ID at offset, the position of this table's first column in the cursor row; NULL
     * gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CommentBean readEntity(Cursor cursor, int offset) {
        // Eight text values go through the isNull check, and TIMESTAMP is read directly with
        // getLong, all in ordinal order.
        CommentBean entity = new CommentBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CREATE_TIME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // COMMENT_CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HEAD_URL
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MEMBER_ID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // NAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SUBJECT_RECORD_ID
            cursor.getLong(offset + 7), // TIMESTAMP
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // DEL_FLAG
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommentBean entity, int offset) {
        // Overwrites each field of the given instance from the current row, the key included.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCREATE_TIME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCOMMENT_CONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHEAD_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMEMBER_ID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSUBJECT_RECORD_ID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTIMESTAMP(cursor.getLong(offset + 7));
        entity.setDEL_FLAG(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Returns the entity's own ID, under which AbstractDao registers the inserted entity.
     */
    @Override
    protected final String updateKeyAfterInsert(CommentBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(CommentBean entity) {
        // A null entity gives null rather than an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentBean entity) {
        // Calls getID() on entity directly, so a null entity cannot be passed. true only means an
        // ID is set.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Constant true: greenDAO may change instances of CommentBean in place.
        return true;
    }
    
}
