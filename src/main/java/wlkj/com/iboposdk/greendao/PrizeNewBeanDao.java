/*
 * Maps PrizeNewBean objects to a table with one nullable TEXT column, ID, kept at position 0 in
 * Properties, createTable, bind index 1 and cursor offset + 0. The table must be created before
 * inserts or queries, and dropTable removes it. bindValues writes getID into the insert statement,
 * and the readEntity methods turn that column back into a new or existing PrizeNewBean. Every key
 * method gives null or false, so no row can be found or updated by key and each save inserts.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PrizeNewBean;

/** 
 * DAO for table "PRIZE_NEW_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class PrizeNewBeanDao extends AbstractDao<PrizeNewBean, Void> {

    public static final String TABLENAME = "PRIZE_NEW_BEAN";

    /**
     * Properties of entity PrizeNewBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 doubles as the cursor offset added in readEntity and, plus one, as the bind
         * index in bindValues.
         */
        public final static Property ID = new Property(0, String.class, "ID", false, "ID");
    }


    public PrizeNewBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PrizeNewBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so calling createTable on an existing table is a
        // no-op; false makes execSQL throw in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRIZE_NEW_BEAN\" (" +
                "\"ID\" TEXT);"); // 0: ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIZE_NEW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrizeNewBean entity) {
        // Because a null ID is not bound, clearing first is what turns it into SQL NULL rather
        // than a value left from the previous entity.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PrizeNewBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    /**
     * Nothing is read from the cursor; every row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PrizeNewBean readEntity(Cursor cursor, int offset) {
        // offset shifts the column read, for example offset 1 takes the ID from column 1.
        PrizeNewBean entity = new PrizeNewBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PrizeNewBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The SQLite rowId passed in is dropped, leaving the inserted entity without a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(PrizeNewBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PrizeNewBean entity) {
        return null;
    }

    /**
     * With false here, greenDAO's save always inserts, so the same object saved twice produces two
     * rows.
     */
    @Override
    public boolean hasKey(PrizeNewBean entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
