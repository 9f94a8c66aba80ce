/*
 * Maps PartyGuideBean objects to the greenDAO table PARTY_GUIDE_BEAN, which has three TEXT columns
 * and uses the text ID as its key. createTable and dropTable set up and remove the schema. Both
 * bindValues overloads copy entity fields into an insert or update statement, and the readEntity
 * methods copy cursor columns back into an entity. The key methods return the entity's ID, so the
 * base class finds, updates and deletes rows by it. Properties, the CREATE statement, the binds
 * and the reads must all keep the same column order.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;

/** DAO for table "PARTY_GUIDE_BEAN". */
public class PartyGuideBeanDao extends AbstractDao<PartyGuideBean, String> {

    public static final String TABLENAME = "PARTY_GUIDE_BEAN";

    /**
     * Properties of entity PartyGuideBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * CONTENT and STATUS are nullable columns, bound at indexes 2 and 3.
         */
        public final static Property CONTENT = new Property(1, String.class, "CONTENT", false, "CONTENT");
        public final static Property STATUS = new Property(2, String.class, "STATUS", false, "STATUS");
    }


    public PartyGuideBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyGuideBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, so with offset 0 a cursor holds ID at 0, CONTENT
        // at 1 and STATUS at 2.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_GUIDE_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"CONTENT\" TEXT," + // 1: CONTENT
                "\"STATUS\" TEXT);"); // 2: STATUS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_GUIDE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyGuideBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // A null ID leaves index 1 as NULL, which the NOT NULL primary key rejects on insert.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(2, CONTENT);
        }
 
        String STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindString(3, STATUS);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyGuideBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement; the two
        // must change together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(2, CONTENT);
        }
 
        String STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindString(3, STATUS);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and ID is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PartyGuideBean readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field, because getString is called only when isNull is
        // false.
        PartyGuideBean entity = new PartyGuideBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CONTENT
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // STATUS
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyGuideBean entity, int offset) {
        // Refills an existing entity in place, using the same columns as the constructor call
        // above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCONTENT(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSTATUS(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PartyGuideBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(PartyGuideBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyGuideBean entity) {
        // An empty-string ID still counts as a key; only null does not.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets the base class update existing rows, matching them by ID.
        return true;
    }
    
}
