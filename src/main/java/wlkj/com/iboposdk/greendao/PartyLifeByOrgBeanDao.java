/*
 * Stores PartyLifeByOrgBean objects in a keyless table with one nullable ID text column. The base
 * DAO can insert and query rows but never locate one by key. bindValues writes the ID into slot 1
 * and readEntity reads it back from cursor offset 0. The key methods return null or false
 * throughout.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyLifeByOrgBean;

/** 
 * DAO for table "PARTY_LIFE_BY_ORG_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class PartyLifeByOrgBeanDao extends AbstractDao<PartyLifeByOrgBean, Void> {

    public static final String TABLENAME = "PARTY_LIFE_BY_ORG_BEAN";

    /**
     * Properties of entity PartyLifeByOrgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Not a primary key (false flag), so the table may hold many rows with the same ID.
         */
        public final static Property ID = new Property(0, String.class, "ID", false, "ID");
    }


    public PartyLifeByOrgBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyLifeByOrgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column has no constraints, so a null or duplicate ID is accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_LIFE_BY_ORG_BEAN\" (" +
                "\"ID\" TEXT);"); // 0: ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_LIFE_BY_ORG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyLifeByOrgBean entity) {
        // Clearing first means a null ID leaves slot 1 as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyLifeByOrgBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is nothing to read and null is returned.
        return null;
    }    

    @Override
    public PartyLifeByOrgBean readEntity(Cursor cursor, int offset) {
        PartyLifeByOrgBean entity = new PartyLifeByOrgBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyLifeByOrgBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * rowId is not kept, so the object remains unlinked to its row after insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(PartyLifeByOrgBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PartyLifeByOrgBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PartyLifeByOrgBean entity) {
        // Always false, so save inserts a fresh row each time instead of updating.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets the base class refill an existing instance through the three-argument readEntity.
        return true;
    }
    
}
