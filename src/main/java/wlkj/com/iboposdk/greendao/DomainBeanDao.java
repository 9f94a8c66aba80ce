package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.DomainBean;

/** DAO for table "DOMAIN_BEAN". */
public class DomainBeanDao extends AbstractDao<DomainBean, Void> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DOMAIN_BEAN";

    /**
     * Properties of entity DomainBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property DOMAIN = new Property(0, String.class, "DOMAIN", false, "DOMAIN");
        public final static Property DOMAIN_NAME = new Property(1, String.class, "DOMAIN_NAME", false, "DOMAIN__NAME");
    }


    public DomainBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DomainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"DOMAIN_BEAN\" (" +
                "\"DOMAIN\" TEXT," + // 0: DOMAIN
                "\"DOMAIN__NAME\" TEXT);"); // 1: DOMAIN_NAME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOMAIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DomainBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        String DOMAIN = entity.getDOMAIN();
        if (DOMAIN != null) {
            stmt.bindString(1, DOMAIN);
        }
 
        String DOMAIN_NAME = entity.getDOMAIN_NAME();
        if (DOMAIN_NAME != null) {
            stmt.bindString(2, DOMAIN_NAME);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DomainBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String DOMAIN = entity.getDOMAIN();
        if (DOMAIN != null) {
            stmt.bindString(1, DOMAIN);
        }
 
        String DOMAIN_NAME = entity.getDOMAIN_NAME();
        if (DOMAIN_NAME != null) {
            stmt.bindString(2, DOMAIN_NAME);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column.
        return null;
    }    

    @Override
    public DomainBean readEntity(Cursor cursor, int offset) {
        DomainBean entity = new DomainBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // DOMAIN
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // DOMAIN_NAME
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DomainBean entity, int offset) {
        entity.setDOMAIN(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDOMAIN_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DomainBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DomainBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(DomainBean entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
