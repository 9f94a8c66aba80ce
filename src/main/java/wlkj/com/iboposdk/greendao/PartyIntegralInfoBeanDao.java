/*
 * Stores PartyIntegralInfoBean objects in a table with one nullable ID text column and no key.
 * greenDAO can therefore write and read rows but cannot address a single row by key. bindValues
 * fills slot 1 and readEntity rebuilds the object from cursor offset 0. readKey, getKey,
 * updateKeyAfterInsert and hasKey all report that there is no key.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyIntegralInfoBean;

/** 
 * DAO for table "PARTY_INTEGRAL_INFO_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class PartyIntegralInfoBeanDao extends AbstractDao<PartyIntegralInfoBean, Void> {

    public static final String TABLENAME = "PARTY_INTEGRAL_INFO_BEAN";

    /**
     * Properties of entity PartyIntegralInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag makes ID an ordinary column, not a key.
         */
        public final static Property ID = new Property(0, String.class, "ID", false, "ID");
    }


    public PartyIntegralInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyIntegralInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The single ID column has no NOT NULL or UNIQUE constraint, so null or repeated ids are
        // stored as given.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_INTEGRAL_INFO_BEAN\" (" +
                "\"ID\" TEXT);"); // 0: ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_INTEGRAL_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyIntegralInfoBean entity) {
        // Clearing keeps a reused statement from carrying the previous entity's ID when this
        // entity's ID is null.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyIntegralInfoBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, because there is no key column to read.
        return null;
    }    

    @Override
    public PartyIntegralInfoBean readEntity(Cursor cursor, int offset) {
        PartyIntegralInfoBean entity = new PartyIntegralInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyIntegralInfoBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The SQLite rowId is discarded, so nothing links an inserted object back to its row
     * afterwards.
     */
    @Override
    protected final Void updateKeyAfterInsert(PartyIntegralInfoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PartyIntegralInfoBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PartyIntegralInfoBean entity) {
        // With false, AbstractDao.save treats every object as new and inserts it, so saving the
        // same object twice writes two rows.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows the three-argument readEntity to overwrite the fields of an existing instance.
        return true;
    }
    
}
