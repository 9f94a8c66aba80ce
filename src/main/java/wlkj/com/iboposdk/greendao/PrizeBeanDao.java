/*
 * Maps PrizeBean objects to a table with one nullable TEXT column, ID, which sits at position 0
 * everywhere: in Properties, in createTable, as bind index 1 and as cursor offset + 0. createTable
 * must have run before any insert or query, and dropTable removes the table again. On write,
 * bindValues copies getID into the insert statement; on read, readEntity builds a new PrizeBean or
 * refills one from the cursor. All key methods return null or false, so rows are never matched by
 * key and each save adds a row.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PrizeBean;

/** 
 * DAO for table "PRIZE_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class PrizeBeanDao extends AbstractDao<PrizeBean, Void> {

    public static final String TABLENAME = "PRIZE_BEAN";

    /**
     * Properties of entity PrizeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the offset added to readEntity's offset and, plus one, the bind index used
         * in bindValues.
         */
        public final static Property ID = new Property(0, String.class, "ID", false, "ID");
    }


    public PrizeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PrizeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PRIZE_BEAN", so a
        // repeat call does nothing; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRIZE_BEAN\" (" +
                "\"ID\" TEXT);"); // 0: ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIZE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrizeBean entity) {
        // A null ID is skipped below, so clearing first makes it go in as SQL NULL instead of
        // keeping an earlier entity's value.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PrizeBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    /**
     * No column is read, and null comes back for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PrizeBean readEntity(Cursor cursor, int offset) {
        // The offset lets the row start at a later cursor column; with offset 2 the ID comes from
        // column 2.
        PrizeBean entity = new PrizeBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PrizeBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The rowId SQLite assigns is discarded, so an inserted PrizeBean carries no key afterwards.
     */
    @Override
    protected final Void updateKeyAfterInsert(PrizeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PrizeBean entity) {
        return null;
    }

    /**
     * Returning false makes greenDAO's save always insert, so saving one object twice stores two
     * rows.
     */
    @Override
    public boolean hasKey(PrizeBean entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
