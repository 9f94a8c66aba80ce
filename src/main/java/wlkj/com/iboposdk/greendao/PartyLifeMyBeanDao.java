/*
 * Keeps PartyLifeMyBean objects in a keyless table with one nullable ID text column. Writes bind
 * that ID to slot 1 and reads take it from cursor offset 0. Every key method answers that there is
 * no key, so rows can be inserted and queried but not addressed individually by the base DAO.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyLifeMyBean;

/** 
 * DAO for table "PARTY_LIFE_MY_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class PartyLifeMyBeanDao extends AbstractDao<PartyLifeMyBean, Void> {

    public static final String TABLENAME = "PARTY_LIFE_MY_BEAN";

    /**
     * Properties of entity PartyLifeMyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag leaves ID as a plain column, so several rows may share it.
         */
        public final static Property ID = new Property(0, String.class, "ID", false, "ID");
    }


    public PartyLifeMyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyLifeMyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column is unconstrained, accepting null and repeated IDs.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_LIFE_MY_BEAN\" (" +
                "\"ID\" TEXT);"); // 0: ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_LIFE_MY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyLifeMyBean entity) {
        // Clearing stops the prior entity's ID surviving in slot 1 when this entity's ID is null.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyLifeMyBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the key is always null.
        return null;
    }    

    @Override
    public PartyLifeMyBean readEntity(Cursor cursor, int offset) {
        PartyLifeMyBean entity = new PartyLifeMyBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyLifeMyBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * Discards rowId, so the inserted object is not tied to its row.
     */
    @Override
    protected final Void updateKeyAfterInsert(PartyLifeMyBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PartyLifeMyBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PartyLifeMyBean entity) {
        // Because this is always false, save inserts on every call.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows in-place refilling through the three-argument readEntity.
        return true;
    }
    
}
