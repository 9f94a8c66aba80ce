/*
 * Persists MessagePushBean objects in the SQLite table MESSAGE_PUSH_BEAN through greenDAO's
 * AbstractDao, keyed by a String ID held on the entity. There are thirteen columns: ten text
 * columns including the key, then three Boolean fields stored as INTEGER. The Properties ordinals
 * set one order for all reads and writes: bindValues puts ordinal n at parameter n plus one, and
 * readEntity takes it from cursor column offset plus n. Every field except ID may be null, so each
 * one is null-checked on write and on read, and a null Boolean is stored as SQL NULL rather than
 * 0.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.MessagePushBean;

/**
 * DAO for table "MESSAGE_PUSH_BEAN".
*/
public class MessagePushBeanDao extends AbstractDao<MessagePushBean, String> {

    /**
     * createTable and dropTable write this name as a literal instead of using the constant, so the
     * three must be kept equal.
     */
    public static final String TABLENAME = "MESSAGE_PUSH_BEAN";
    public MessagePushBeanDao(DaoConfig config) {
        super(config);
    }
    public MessagePushBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }/** Properties of entity MessagePushBean.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties{
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; ID is
         * the single primary key and the only NOT NULL column.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * Each underscore in the property name is doubled in the column name, e.g.
         * MODULE_TYPE_NAME becomes MODULE__TYPE__NAME, so filters should use these Property
         * objects rather than typed column names.
         */
        public final static Property PARAM_ID = new Property(1, String.class, "PARAM_ID", false, "PARAM__ID");
        public final static Property TYPE_ID = new Property(2, String.class, "TYPE_ID", false, "TYPE__ID");
        public final static Property TYPE_NAME = new Property(3, String.class, "TYPE_NAME", false, "TYPE__NAME");
        public final static Property MODULE_TYPE_NAME = new Property(4, String.class, "MODULE_TYPE_NAME", false, "MODULE__TYPE__NAME");
        public final static Property TITLE = new Property(5, String.class, "TITLE", false, "TITLE");
        public final static Property CONTENT = new Property(6, String.class, "CONTENT", false, "CONTENT");
        public final static Property TIME = new Property(7, String.class, "TIME", false, "TIME");
        public final static Property MEMBER_ID = new Property(8, String.class, "MEMBER_ID", false, "MEMBER__ID");
        /**
         * MEMEBER_NAME and IS_VISIBIE_SELECT are spelled this way in the getters, setters and
         * columns alike, so renaming one of them without the others breaks the mapping.
         */
        public final static Property MEMEBER_NAME = new Property(9, String.class, "MEMEBER_NAME", false, "MEMEBER__NAME");
        /**
         * Boolean wrappers rather than primitives, so each of the last three fields has three
         * states: true, false and null.
         */
        public final static Property STATUS = new Property(10, Boolean.class, "STATUS", false, "STATUS");
        public final static Property IS_SELECT = new Property(11, Boolean.class, "IS_SELECT", false, "IS__SELECT");
        public final static Property IS_VISIBIE_SELECT = new Property(12, Boolean.class, "IS_VISIBIE_SELECT", false, "IS__VISIBIE__SELECT");
    }

    /**
     * With ifNotExists true an existing table is left alone; with false SQLite raises an error if
     * it already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID carries NOT NULL; the three INTEGER columns at the end hold 1, 0 or NULL for the
        // Boolean fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_PUSH_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"PARAM__ID\" TEXT," + // 1: PARAM_ID
                "\"TYPE__ID\" TEXT," + // 2: TYPE_ID
                "\"TYPE__NAME\" TEXT," + // 3: TYPE_NAME
                "\"MODULE__TYPE__NAME\" TEXT," + // 4: MODULE_TYPE_NAME
                "\"TITLE\" TEXT," + // 5: TITLE
                "\"CONTENT\" TEXT," + // 6: CONTENT
                "\"TIME\" TEXT," + // 7: TIME
                "\"MEMBER__ID\" TEXT," + // 8: MEMBER_ID
                "\"MEMEBER__NAME\" TEXT," + // 9: MEMEBER_NAME
                "\"STATUS\" INTEGER," + // 10: STATUS
                "\"IS__SELECT\" INTEGER," + // 11: IS_SELECT
                "\"IS__VISIBIE__SELECT\" INTEGER);"); // 12: IS_VISIBIE_SELECT
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes SQLite raise an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_PUSH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessagePushBean entity) {
        // Clears whatever a previous entity bound, so that skipping a null field below really
        // leaves NULL.
        stmt.clearBindings();

        // A null ID leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String PARAM_ID = entity.getPARAM_ID();
        if (PARAM_ID != null) {
            stmt.bindString(2, PARAM_ID);
        }
 
        String TYPE_ID = entity.getTYPE_ID();
        if (TYPE_ID != null) {
            stmt.bindString(3, TYPE_ID);
        }
 
        String TYPE_NAME = entity.getTYPE_NAME();
        if (TYPE_NAME != null) {
            stmt.bindString(4, TYPE_NAME);
        }
 
        String MODULE_TYPE_NAME = entity.getMODULE_TYPE_NAME();
        if (MODULE_TYPE_NAME != null) {
            stmt.bindString(5, MODULE_TYPE_NAME);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(6, TITLE);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(7, CONTENT);
        }
 
        String TIME = entity.getTIME();
        if (TIME != null) {
            stmt.bindString(8, TIME);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(9, MEMBER_ID);
        }
 
        String MEMEBER_NAME = entity.getMEMEBER_NAME();
        if (MEMEBER_NAME != null) {
            stmt.bindString(10, MEMEBER_NAME);
        }
 
        // Booleans become 1L or 0L; e.g. STATUS true, ordinal 10, binds 1 at parameter 11, while a
        // null STATUS binds nothing and is stored as NULL, not as false.
        Boolean STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindLong(11, STATUS ? 1L: 0L);
        }
 
        Boolean IS_SELECT = entity.getIS_SELECT();
        if (IS_SELECT != null) {
            stmt.bindLong(12, IS_SELECT ? 1L: 0L);
        }
 
        // IS_VISIBIE_SELECT, ordinal 12, is the last parameter, 13, matching the thirteen columns
        // in createTable.
        Boolean IS_VISIBIE_SELECT = entity.getIS_VISIBIE_SELECT();
        if (IS_VISIBIE_SELECT != null) {
            stmt.bindLong(13, IS_VISIBIE_SELECT ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessagePushBean entity) {
        // Same binding as the DatabaseStatement overload but for the native SQLiteStatement; both
        // must keep identical parameter order and Boolean encoding.
        stmt.clearBindings();

        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String PARAM_ID = entity.getPARAM_ID();
        if (PARAM_ID != null) {
            stmt.bindString(2, PARAM_ID);
        }
 
        String TYPE_ID = entity.getTYPE_ID();
        if (TYPE_ID != null) {
            stmt.bindString(3, TYPE_ID);
        }
 
        String TYPE_NAME = entity.getTYPE_NAME();
        if (TYPE_NAME != null) {
            stmt.bindString(4, TYPE_NAME);
        }
 
        String MODULE_TYPE_NAME = entity.getMODULE_TYPE_NAME();
        if (MODULE_TYPE_NAME != null) {
            stmt.bindString(5, MODULE_TYPE_NAME);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(6, TITLE);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(7, CONTENT);
        }
 
        String TIME = entity.getTIME();
        if (TIME != null) {
            stmt.bindString(8, TIME);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(9, MEMBER_ID);
        }
 
        String MEMEBER_NAME = entity.getMEMEBER_NAME();
        if (MEMEBER_NAME != null) {
            stmt.bindString(10, MEMEBER_NAME);
        }
 
        Boolean STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindLong(11, STATUS ? 1L: 0L);
        }
 
        Boolean IS_SELECT = entity.getIS_SELECT();
        if (IS_SELECT != null) {
            stmt.bindLong(12, IS_SELECT ? 1L: 0L);
        }
 
        Boolean IS_VISIBIE_SELECT = entity.getIS_VISIBIE_SELECT();
        if (IS_VISIBIE_SELECT != null) {
            stmt.bindLong(13, IS_VISIBIE_SELECT ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key only, from the first of this entity's columns; offset is where those
        // columns begin in a possibly wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MessagePushBean readEntity(Cursor cursor, int offset) {
        // Creates a new entity from thirteen columns in ordinal order; text columns map NULL to
        // null, and Boolean columns map NULL to null and anything else through getShort, so 0
        // reads as false and 1, or any other non-zero value, reads as true.
        MessagePushBean entity = new MessagePushBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PARAM_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TYPE_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TYPE_NAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MODULE_TYPE_NAME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TITLE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CONTENT
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TIME
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // MEMBER_ID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // MEMEBER_NAME
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // STATUS
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // IS_SELECT
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // IS_VISIBIE_SELECT
        );
        // The returned instance is newly built here, so changing its fields does not touch the
        // cursor.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessagePushBean entity, int offset) {
        // Refills an existing instance through its setters, with the same positions and
        // conversions as the constructor path.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPARAM_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTYPE_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTYPE_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMODULE_TYPE_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTITLE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCONTENT(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTIME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMEMBER_ID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMEMEBER_NAME(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Worked example: a STATUS column holding 1 gives true, 0 gives false and NULL gives null,
        // so the tri-state written by bindValues comes back unchanged.
        entity.setSTATUS(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIS_SELECT(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setIS_VISIBIE_SELECT(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(MessagePushBean entity, long rowId) {
        // rowId is unused because the key is the text ID already on the entity; insert leaves that
        // key as it was.
        return entity.getID();
    }
    
    @Override
    public String getKey(MessagePushBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessagePushBean entity) {
        // Calls getID on entity directly, so the entity must not be null; a null ID counts as
        // having no key.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that these entities can be modified after creation, as the
        // setter-based readEntity overload does.
        return true;
    }
    
}
