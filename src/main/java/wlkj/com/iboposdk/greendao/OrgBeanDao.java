/*
 * Maps OrgBean objects to rows of a two-column SQLite table through greenDAO, keyed by an
 * organisation id held as text. AbstractDao drives the calls: createTable builds the schema,
 * bindValues fills insert and update statements, and readKey and readEntity turn cursor rows back
 * into objects. getKey, hasKey and updateKeyAfterInsert tell the base class which row an object
 * belongs to. All of them share one column order: ORG__ID is cursor column 0 and bind slot 1, and
 * ORG__NAME is column 1 and bind slot 2.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.OrgBean;

/** 
 * DAO for table "ORG_BEAN".
 * ORG_ID is a TEXT primary key; insertOrReplace replaces the row with the same ORG_ID.
*/
public class OrgBeanDao extends AbstractDao<OrgBean, String> {

    public static final String TABLENAME = "ORG_BEAN";

    /**
     * Properties of entity OrgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The third argument is the property name and the last is the real column name, which has
         * a doubled underscore, so raw SQL must say ORG__ID. The true flag marks this as the key
         * property.
         */
        public final static Property ORG_ID = new Property(0, String.class, "ORG_ID", true, "ORG__ID");
        public final static Property ORG_NAME = new Property(1, String.class, "ORG_NAME", false, "ORG__NAME");
    }


    public OrgBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, the CREATE fails when the table already exists; with true, a repeat call
        // leaves the table as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_BEAN\" (" +
                "\"ORG__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ORG_ID
                "\"ORG__NAME\" TEXT);"); // 1: ORG_NAME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgBean entity) {
        // Null fields below are left unbound, and SQLite reads an unbound slot as NULL. Clearing
        // first stops a reused statement from keeping the previous entity's values.
        stmt.clearBindings();
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(1, ORG_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(2, ORG_NAME);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgBean entity) {
        // Binds the same slots as the DatabaseStatement overload, so a new column has to be added
        // to both.
        stmt.clearBindings();
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(1, ORG_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(2, ORG_NAME);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // ORG__ID is the first column, so the key is at offset + 0. The offset lets the row be
        // read from a wider cursor that begins at another column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OrgBean readEntity(Cursor cursor, int offset) {
        OrgBean entity = new OrgBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ORG_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // ORG_NAME
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgBean entity, int offset) {
        // Refills an existing instance in place, using the same column offsets as the constructor
        // call above.
        entity.setORG_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setORG_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OrgBean entity, long rowId) {
        // rowId is ignored and the key is the ORG_ID the entity already holds. Because the column
        // is NOT NULL, an entity without an id is refused at insert.
        return entity.getORG_ID();
    }
    
    @Override
    public String getKey(OrgBean entity) {
        if(entity != null) {
            return entity.getORG_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgBean entity) {
        // Unlike getKey, this has no null check, so entity must be non-null.
        return entity.getORG_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that an entity's fields can be rewritten after construction, as the
        // three-argument readEntity does.
        return true;
    }
    
}
