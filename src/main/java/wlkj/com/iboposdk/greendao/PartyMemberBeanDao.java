/*
 * Maps PartyMemberBean objects to a four-column SQLite table keyed by a member id held as text. It
 * also stores a name, a head URL and an organisation id. AbstractDao builds the table with
 * createTable, writes through bindValues and reads back through readKey and the two readEntity
 * overloads. getKey, hasKey and updateKeyAfterInsert tie each object to its row. Every method
 * relies on one column order: MEMBER__ID, MEMBER__NAME, URL__HEAD, ORG__ID, at cursor offsets 0 to
 * 3 and bind slots 1 to 4.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyMemberBean;

/** 
 * DAO for table "PARTY_MEMBER_BEAN".
 * MEMBER_ID is a TEXT primary key; insertOrReplace replaces the row with the same MEMBER_ID.
*/
public class PartyMemberBeanDao extends AbstractDao<PartyMemberBean, String> {

    public static final String TABLENAME = "PARTY_MEMBER_BEAN";

    /**
     * Properties of entity PartyMemberBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property carries the true key flag; its SQL column is MEMBER__ID.
         */
        public final static Property MEMBER_ID = new Property(0, String.class, "MEMBER_ID", true, "MEMBER__ID");
        public final static Property MEMBER_NAME = new Property(1, String.class, "MEMBER_NAME", false, "MEMBER__NAME");
        public final static Property URL_HEAD = new Property(2, String.class, "URL_HEAD", false, "URL__HEAD");
        /**
         * ORG_ID is an ordinary nullable column here, and no constraint ties it to any other
         * table.
         */
        public final static Property ORG_ID = new Property(3, String.class, "ORG_ID", false, "ORG__ID");
    }


    public PartyMemberBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyMemberBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the offsets in readEntity and the slots in bindValues; changing
        // one without the others misreads data.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_MEMBER_BEAN\" (" +
                "\"MEMBER__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MEMBER_ID
                "\"MEMBER__NAME\" TEXT," + // 1: MEMBER_NAME
                "\"URL__HEAD\" TEXT," + // 2: URL_HEAD
                "\"ORG__ID\" TEXT);"); // 3: ORG_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_MEMBER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyMemberBean entity) {
        // Null fields leave their slot unbound, and clearing first makes an unbound slot mean NULL
        // rather than the prior entity's value. For example, an entity with only MEMBER_ID "7"
        // binds slot 1 and leaves slots 2 to 4 NULL.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(2, MEMBER_NAME);
        }
 
        String URL_HEAD = entity.getURL_HEAD();
        if (URL_HEAD != null) {
            stmt.bindString(3, URL_HEAD);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            // Slot 4 is ordinal 3 plus one, matching the last column.
            stmt.bindString(4, ORG_ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyMemberBean entity) {
        // Identical to the DatabaseStatement overload; a column change must be made in both.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(2, MEMBER_NAME);
        }
 
        String URL_HEAD = entity.getURL_HEAD();
        if (URL_HEAD != null) {
            stmt.bindString(3, URL_HEAD);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(4, ORG_ID);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PartyMemberBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; swapping two would silently put one field's text into
        // another.
        PartyMemberBean entity = new PartyMemberBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MEMBER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MEMBER_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // URL_HEAD
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ORG_ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyMemberBean entity, int offset) {
        // Sets all four fields, using null for NULL columns, so refreshed instances keep no stale
        // values.
        entity.setMEMBER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMEMBER_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setURL_HEAD(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setORG_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PartyMemberBean entity, long rowId) {
        // rowId is unused; the key is the entity's MEMBER_ID, and the NOT NULL key column rejects
        // an insert without one.
        return entity.getMEMBER_ID();
    }
    
    @Override
    public String getKey(PartyMemberBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getMEMBER_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyMemberBean entity) {
        // Needs a non-null entity; a null MEMBER_ID means save will try an insert.
        return entity.getMEMBER_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports the entity as mutable, matching the setter-based readEntity overload.
        return true;
    }
    
}
