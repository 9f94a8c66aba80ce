/*
 * Maps UserBean objects to rows of the USER_BEAN SQLite table for greenDAO, with one TEXT column
 * per string field. Properties fixes each field's ordinal, which is both its cursor position
 * relative to an offset and its statement bind index minus one. createTable, both bindValues
 * overloads and both readEntity methods must keep that same order. Writes go through bindValues
 * and reads through readEntity and readKey, while the base class uses getKey, hasKey and
 * updateKeyAfterInsert to track entities by MEMBER_ID. createTable must have run on the database
 * before any insert or query reaches the table.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.UserBean;

/** 
 * DAO for table "USER_BEAN".
 * MEMBER_ID is a TEXT primary key; insertOrReplace replaces the row with the same MEMBER_ID.
*/
public class UserBeanDao extends AbstractDao<UserBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable, since the SQL strings there
     * do not use this constant.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged true as primary key. Column names differ from
         * property names by doubled underscores (MEMBER__ID), so raw SQL must use the column name,
         * while QueryBuilder resolves it from the Property.
         */
        public final static Property MEMBER_ID = new Property(0, String.class, "MEMBER_ID", true, "MEMBER__ID");
        public final static Property MEMBER_NAME = new Property(1, String.class, "MEMBER_NAME", false, "MEMBER__NAME");
        public final static Property TEL = new Property(2, String.class, "TEL", false, "TEL");
        public final static Property SEX = new Property(3, String.class, "SEX", false, "SEX");
        public final static Property BIRTHDAY = new Property(4, String.class, "BIRTHDAY", false, "BIRTHDAY");
        /**
         * Ordinal 5 means this value is read at cursor offset + 5 and bound at index 6. Inserting
         * a property in the middle shifts every later ordinal, bind index and createTable column
         * together.
         */
        public final static Property JOIN_PARTY_TIME = new Property(5, String.class, "JOIN_PARTY_TIME", false, "JOIN__PARTY__TIME");
        public final static Property WORK_NICK_NAME = new Property(6, String.class, "WORK_NICK_NAME", false, "WORK__NICK__NAME");
        public final static Property URL_HEAD = new Property(7, String.class, "URL_HEAD", false, "URL__HEAD");
        public final static Property AREA_NAME = new Property(8, String.class, "AREA_NAME", false, "AREA__NAME");
        public final static Property ORG_ID = new Property(9, String.class, "ORG_ID", false, "ORG__ID");
        public final static Property ORG_NAME = new Property(10, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property ORG_PROPERTY = new Property(11, String.class, "ORG_PROPERTY", false, "ORG__PROPERTY");
        public final static Property PARTYLIFE_CHECK_PRI = new Property(12, String.class, "PARTYLIFE_CHECK_PRI", false, "PARTYLIFE__CHECK__PRI");
        public final static Property SUPERVISION_PRI = new Property(13, String.class, "SUPERVISION_PRI", false, "SUPERVISION__PRI");
    }


    /**
     * The config-only form passes no session; the two-argument form below also hands the
     * DaoSession to the base class.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing; with false, SQLite raises an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the Properties ordinals 0 to 13. MEMBER__ID is the only
        // constrained column, so every other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" +
                "\"MEMBER__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MEMBER_ID
                "\"MEMBER__NAME\" TEXT," + // 1: MEMBER_NAME
                "\"TEL\" TEXT," + // 2: TEL
                "\"SEX\" TEXT," + // 3: SEX
                "\"BIRTHDAY\" TEXT," + // 4: BIRTHDAY
                "\"JOIN__PARTY__TIME\" TEXT," + // 5: JOIN_PARTY_TIME
                "\"WORK__NICK__NAME\" TEXT," + // 6: WORK_NICK_NAME
                "\"URL__HEAD\" TEXT," + // 7: URL_HEAD
                "\"AREA__NAME\" TEXT," + // 8: AREA_NAME
                "\"ORG__ID\" TEXT," + // 9: ORG_ID
                "\"ORG__NAME\" TEXT," + // 10: ORG_NAME
                "\"ORG__PROPERTY\" TEXT," + // 11: ORG_PROPERTY
                "\"PARTYLIFE__CHECK__PRI\" TEXT," + // 12: PARTYLIFE_CHECK_PRI
                "\"SUPERVISION__PRI\" TEXT);"); // 13: SUPERVISION_PRI
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing; dropping removes
        // every stored UserBean row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Null fields below are skipped rather than bound, so clearing first resets every
        // parameter to NULL. Without it, a reused statement would keep, say, TEL "123" from the
        // previous entity when the next one has TEL null.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            // A null MEMBER_ID leaves parameter 1 NULL, which the NOT NULL primary key rejects on
            // insert.
            stmt.bindString(1, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(2, MEMBER_NAME);
        }
 
        String TEL = entity.getTEL();
        if (TEL != null) {
            stmt.bindString(3, TEL);
        }
 
        String SEX = entity.getSEX();
        if (SEX != null) {
            stmt.bindString(4, SEX);
        }
 
        String BIRTHDAY = entity.getBIRTHDAY();
        if (BIRTHDAY != null) {
            stmt.bindString(5, BIRTHDAY);
        }
 
        String JOIN_PARTY_TIME = entity.getJOIN_PARTY_TIME();
        if (JOIN_PARTY_TIME != null) {
            stmt.bindString(6, JOIN_PARTY_TIME);
        }
 
        String WORK_NICK_NAME = entity.getWORK_NICK_NAME();
        if (WORK_NICK_NAME != null) {
            stmt.bindString(7, WORK_NICK_NAME);
        }
 
        String URL_HEAD = entity.getURL_HEAD();
        if (URL_HEAD != null) {
            stmt.bindString(8, URL_HEAD);
        }
 
        String AREA_NAME = entity.getAREA_NAME();
        if (AREA_NAME != null) {
            stmt.bindString(9, AREA_NAME);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            // The bind index is ordinal + 1: ORG_ID has ordinal 9 and binds at 10.
            stmt.bindString(10, ORG_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(11, ORG_NAME);
        }
 
        String ORG_PROPERTY = entity.getORG_PROPERTY();
        if (ORG_PROPERTY != null) {
            stmt.bindString(12, ORG_PROPERTY);
        }
 
        String PARTYLIFE_CHECK_PRI = entity.getPARTYLIFE_CHECK_PRI();
        if (PARTYLIFE_CHECK_PRI != null) {
            stmt.bindString(13, PARTYLIFE_CHECK_PRI);
        }
 
        String SUPERVISION_PRI = entity.getSUPERVISION_PRI();
        if (SUPERVISION_PRI != null) {
            stmt.bindString(14, SUPERVISION_PRI);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // the two must change together or rows would differ depending on which statement type
        // writes them.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(2, MEMBER_NAME);
        }
 
        String TEL = entity.getTEL();
        if (TEL != null) {
            stmt.bindString(3, TEL);
        }
 
        String SEX = entity.getSEX();
        if (SEX != null) {
            stmt.bindString(4, SEX);
        }
 
        String BIRTHDAY = entity.getBIRTHDAY();
        if (BIRTHDAY != null) {
            stmt.bindString(5, BIRTHDAY);
        }
 
        String JOIN_PARTY_TIME = entity.getJOIN_PARTY_TIME();
        if (JOIN_PARTY_TIME != null) {
            stmt.bindString(6, JOIN_PARTY_TIME);
        }
 
        String WORK_NICK_NAME = entity.getWORK_NICK_NAME();
        if (WORK_NICK_NAME != null) {
            stmt.bindString(7, WORK_NICK_NAME);
        }
 
        String URL_HEAD = entity.getURL_HEAD();
        if (URL_HEAD != null) {
            stmt.bindString(8, URL_HEAD);
        }
 
        String AREA_NAME = entity.getAREA_NAME();
        if (AREA_NAME != null) {
            stmt.bindString(9, AREA_NAME);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(10, ORG_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(11, ORG_NAME);
        }
 
        String ORG_PROPERTY = entity.getORG_PROPERTY();
        if (ORG_PROPERTY != null) {
            stmt.bindString(12, ORG_PROPERTY);
        }
 
        String PARTYLIFE_CHECK_PRI = entity.getPARTYLIFE_CHECK_PRI();
        if (PARTYLIFE_CHECK_PRI != null) {
            stmt.bindString(13, PARTYLIFE_CHECK_PRI);
        }
 
        String SUPERVISION_PRI = entity.getSUPERVISION_PRI();
        if (SUPERVISION_PRI != null) {
            stmt.bindString(14, SUPERVISION_PRI);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the base class can look up an entity by MEMBER_ID without
        // building the whole object; a NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column, which lets it start past
        // other columns in a joined query. With offset 0, MEMBER_ID is column 0 and
        // SUPERVISION_PRI is column 13. SQL NULL becomes a null field instead of a getString call.
        UserBean entity = new UserBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MEMBER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MEMBER_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TEL
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SEX
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BIRTHDAY
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // JOIN_PARTY_TIME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // WORK_NICK_NAME
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // URL_HEAD
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // AREA_NAME
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ORG_ID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ORG_NAME
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ORG_PROPERTY
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PARTYLIFE_CHECK_PRI
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // SUPERVISION_PRI
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Overwrites every field of an existing instance in place, including the key, using the
        // same offsets as the constructor form.
        entity.setMEMBER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMEMBER_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTEL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSEX(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBIRTHDAY(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJOIN_PARTY_TIME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWORK_NICK_NAME(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setURL_HEAD(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAREA_NAME(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setORG_ID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setORG_NAME(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setORG_PROPERTY(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPARTYLIFE_CHECK_PRI(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSUPERVISION_PRI(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserBean entity, long rowId) {
        // rowId is ignored because the key is the entity's own text MEMBER_ID, not SQLite's row
        // id. After inserting with MEMBER_ID "m1" and rowId 7, this returns "m1".
        return entity.getMEMBER_ID();
    }
    
    @Override
    public String getKey(UserBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getMEMBER_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // Dereferences entity, so entity must not be null; an entity whose MEMBER_ID is null
        // counts as having no key.
        return entity.getMEMBER_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class the entity is mutable, in line with the setter-based readEntity
        // above that changes an instance in place.
        return true;
    }
    
}
