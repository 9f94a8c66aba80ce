/*
 * Persists PartyLifeHotBean objects in a keyless table whose only column is a nullable ID text.
 * bindValues puts the ID in statement slot 1 and readEntity rebuilds the object from cursor offset
 * 0. The key methods return null or false, so AbstractDao can write and list rows but not fetch,
 * update or delete one by key.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyLifeHotBean;

/** 
 * DAO for table "PARTY_LIFE_HOT_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class PartyLifeHotBeanDao extends AbstractDao<PartyLifeHotBean, Void> {

    public static final String TABLENAME = "PARTY_LIFE_HOT_BEAN";

    /**
     * Properties of entity PartyLifeHotBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared with the false flag, so it is an ordinary column that can repeat.
         */
        public final static Property ID = new Property(0, String.class, "ID", false, "ID");
    }


    public PartyLifeHotBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyLifeHotBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No NOT NULL or UNIQUE here, so duplicates and nulls are stored unchanged.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_LIFE_HOT_BEAN\" (" +
                "\"ID\" TEXT);"); // 0: ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_LIFE_HOT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyLifeHotBean entity) {
        // Without clearing, a null ID would leave slot 1 holding the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyLifeHotBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Null because the table has no key column.
        return null;
    }    

    @Override
    public PartyLifeHotBean readEntity(Cursor cursor, int offset) {
        PartyLifeHotBean entity = new PartyLifeHotBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyLifeHotBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The rowId SQLite assigned is thrown away, leaving the object without a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(PartyLifeHotBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PartyLifeHotBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PartyLifeHotBean entity) {
        // False makes save fall through to insert, so repeated saves of one object add rows.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks the entity as mutable, matching the setter-based readEntity overload.
        return true;
    }
    
}
