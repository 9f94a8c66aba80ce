/*
 * Maps PartyLifeTypeBean objects to a three-column SQLite table keyed by a type id held as text.
 * AbstractDao uses createTable for the schema and bindValues for insert and update statements.
 * readKey and both readEntity overloads convert cursor rows back, and getKey, hasKey and
 * updateKeyAfterInsert identify an object's row. The shared column order is TYPE__ID, TYPE__NAME,
 * SORT: cursor offsets 0 to 2 and bind slots 1 to 3.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyLifeTypeBean;

/** 
 * DAO for table "PARTY_LIFE_TYPE_BEAN".
 * TYPE_ID is a TEXT primary key; insertOrReplace replaces the row with the same TYPE_ID.
*/
public class PartyLifeTypeBeanDao extends AbstractDao<PartyLifeTypeBean, String> {

    public static final String TABLENAME = "PARTY_LIFE_TYPE_BEAN";

    /**
     * Properties of entity PartyLifeTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column is TYPE__ID with a doubled underscore; queries built from this Property get
         * the right name, but raw SQL must spell it that way.
         */
        public final static Property TYPE_ID = new Property(0, String.class, "TYPE_ID", true, "TYPE__ID");
        public final static Property TYPE_NAME = new Property(1, String.class, "TYPE_NAME", false, "TYPE__NAME");
        /**
         * SORT is a String stored as TEXT, so ordering on it compares text: "10" sorts before "9".
         */
        public final static Property SORT = new Property(2, String.class, "SORT", false, "SORT");
    }


    public PartyLifeTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyLifeTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the offsets used by readEntity and the slots used by bindValues;
        // all three must change together.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_LIFE_TYPE_BEAN\" (" +
                "\"TYPE__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: TYPE_ID
                "\"TYPE__NAME\" TEXT," + // 1: TYPE_NAME
                "\"SORT\" TEXT);"); // 2: SORT
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_LIFE_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyLifeTypeBean entity) {
        // Null fields are skipped below, so clearing is what keeps values from a reused statement
        // out of this row.
        stmt.clearBindings();
 
        String TYPE_ID = entity.getTYPE_ID();
        if (TYPE_ID != null) {
            stmt.bindString(1, TYPE_ID);
        }
 
        String TYPE_NAME = entity.getTYPE_NAME();
        if (TYPE_NAME != null) {
            stmt.bindString(2, TYPE_NAME);
        }
 
        String SORT = entity.getSORT();
        if (SORT != null) {
            stmt.bindString(3, SORT);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyLifeTypeBean entity) {
        // Same slots as the DatabaseStatement overload; keep both in step.
        stmt.clearBindings();
 
        String TYPE_ID = entity.getTYPE_ID();
        if (TYPE_ID != null) {
            stmt.bindString(1, TYPE_ID);
        }
 
        String TYPE_NAME = entity.getTYPE_NAME();
        if (TYPE_NAME != null) {
            stmt.bindString(2, TYPE_NAME);
        }
 
        String SORT = entity.getSORT();
        if (SORT != null) {
            stmt.bindString(3, SORT);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset 0 is TYPE__ID; offset shifts the read when the row starts later in a wider
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PartyLifeTypeBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. For example, a row ("3", "Meeting", NULL)
        // gives TYPE_ID "3", TYPE_NAME "Meeting" and SORT null.
        PartyLifeTypeBean entity = new PartyLifeTypeBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // TYPE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TYPE_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // SORT
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyLifeTypeBean entity, int offset) {
        // Overwrites every field, setting it to null where the column is NULL, so no stale value
        // survives on the instance.
        entity.setTYPE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTYPE_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSORT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PartyLifeTypeBean entity, long rowId) {
        // The key is the entity's own TYPE_ID and rowId is unused; the NOT NULL key column refuses
        // an insert without one.
        return entity.getTYPE_ID();
    }
    
    @Override
    public String getKey(PartyLifeTypeBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getTYPE_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyLifeTypeBean entity) {
        // entity must be non-null here; a null TYPE_ID makes save insert instead of update.
        return entity.getTYPE_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class entities can be changed after construction, as the setter-based
        // readEntity does.
        return true;
    }
    
}
