/*
 * Stores PartyBean objects in a one-column SQLite table whose only column, MEMBER__ID, is also the
 * primary key, so each row records only that a member id is present. AbstractDao calls createTable
 * to build the table and bindValues to fill statement slot 1. readKey and readEntity rebuild
 * objects from a cursor column offset, and getKey, hasKey and updateKeyAfterInsert link an object
 * to its row.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyBean;

/** 
 * DAO for table "PARTY_BEAN".
 * MEMBER_ID is a TEXT primary key; insertOrReplace replaces the row with the same MEMBER_ID.
*/
public class PartyBeanDao extends AbstractDao<PartyBean, String> {

    public static final String TABLENAME = "PARTY_BEAN";

    /**
     * Properties of entity PartyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 gives cursor offset 0 and bind index 1. The SQL column is MEMBER__ID, not
         * MEMBER_ID, and the true flag makes it the key.
         */
        public final static Property MEMBER_ID = new Property(0, String.class, "MEMBER_ID", true, "MEMBER__ID");
    }


    public PartyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) runs CREATE TABLE IF NOT EXISTS "PARTY_BEAN" (...),
        // which is harmless on an existing schema; with false it throws instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_BEAN\" (" +
                "\"MEMBER__ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: MEMBER_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyBean entity) {
        // A null MEMBER_ID skips the bind, so clearing is what keeps the last entity's id out of a
        // reused statement.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyBean entity) {
        // Must stay in step with the DatabaseStatement overload above.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Key and entity come from the same single column, so readKey(cursor, 0) equals
        // readEntity(cursor, 0).getMEMBER_ID().
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PartyBean readEntity(Cursor cursor, int offset) {
        PartyBean entity = new PartyBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // MEMBER_ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyBean entity, int offset) {
        entity.setMEMBER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PartyBean entity, long rowId) {
        // Returns the entity's own id and discards rowId; the NOT NULL column refuses an insert
        // that has no id.
        return entity.getMEMBER_ID();
    }
    
    @Override
    public String getKey(PartyBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getMEMBER_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyBean entity) {
        // Requires a non-null entity, since there is no null check here.
        return entity.getMEMBER_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
