/*
 * Maps ReportOrgBean objects to a table holding one nullable TEXT column, ID, which keeps position
 * 0 in Properties and createTable, bind index 1 in bindValues and offset + 0 in readEntity. The
 * table has to exist before inserts or queries; createTable and dropTable make and remove it.
 * bindValues copies getID into an insert statement, and the two readEntity methods build or refill
 * a ReportOrgBean from a cursor row. Key methods return only null or false, so rows are never
 * matched by key and each save inserts a new row.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.ReportOrgBean;

/** 
 * DAO for table "REPORT_ORG_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class ReportOrgBeanDao extends AbstractDao<ReportOrgBean, Void> {

    public static final String TABLENAME = "REPORT_ORG_BEAN";

    /**
     * Properties of entity ReportOrgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset added in readEntity and, plus one, the bind index in
         * bindValues.
         */
        public final static Property ID = new Property(0, String.class, "ID", false, "ID");
    }


    public ReportOrgBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ReportOrgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, making repeat calls harmless; with
        // false an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_ORG_BEAN\" (" +
                "\"ID\" TEXT);"); // 0: ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_ORG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportOrgBean entity) {
        // Clearing first is needed because a null ID is not bound below; it then goes in as SQL
        // NULL instead of an earlier entity's value.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportOrgBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
    }

    /**
     * The cursor is not touched; each row gets a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ReportOrgBean readEntity(Cursor cursor, int offset) {
        // offset moves the column read, for example offset 4 reads the ID from column 4.
        ReportOrgBean entity = new ReportOrgBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportOrgBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The rowId from SQLite is discarded, so the inserted entity keeps no key.
     */
    @Override
    protected final Void updateKeyAfterInsert(ReportOrgBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ReportOrgBean entity) {
        return null;
    }

    /**
     * Returning false makes save always insert, so saving one object twice yields two rows.
     */
    @Override
    public boolean hasKey(ReportOrgBean entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
