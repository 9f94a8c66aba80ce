/*
 * Maps OrgInfoBean objects to rows of the ORG_INFO_BEAN SQLite table for greenDAO's AbstractDao,
 * keyed by the text ORG_ID. Five places share one five-column order: the Properties ordinals, the
 * columns in createTable, the parameter indices in both bindValues overloads, and the cursor
 * offsets in readKey and readEntity. A change in one of them must be made in all. AbstractDao
 * calls bindValues to write an entity and readEntity to load one, and uses the key methods to tell
 * which row an entity belongs to.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.OrgInfoBean;

/**
 * DAO for table "ORG_INFO_BEAN".
*/
public class OrgInfoBeanDao extends AbstractDao<OrgInfoBean, String> {

    /**
     * createTable and dropTable spell this name out in their SQL rather than using this constant,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "ORG_INFO_BEAN";

    /**
     * Properties of entity OrgInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Each column name doubles the underscores of its property name, so ORG_ID is stored as
         * ORG__ID, and queries should take column names from these constants instead of spelling
         * them.
         */
        public final static Property ORG_ID = new Property(0, String.class, "ORG_ID", true, "ORG__ID");
        public final static Property ORG_TYPE = new Property(1, String.class, "ORG_TYPE", false, "ORG__TYPE");
        public final static Property NAME = new Property(2, String.class, "NAME", false, "NAME");
        public final static Property PARENT_ORG_ID = new Property(3, String.class, "PARENT_ORG_ID", false, "PARENT__ORG__ID");
        public final static Property PARENT_ORG_NAME = new Property(4, String.class, "PARENT_ORG_NAME", false, "PARENT__ORG__NAME");
    }


    public OrgInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrgInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat
        // call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_INFO_BEAN\" (" +
                "\"ORG__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ORG_ID
                "\"ORG__TYPE\" TEXT," + // 1: ORG_TYPE
                "\"NAME\" TEXT," + // 2: NAME
                "\"PARENT__ORG__ID\" TEXT," + // 3: PARENT_ORG_ID
                "\"PARENT__ORG__NAME\" TEXT);"); // 4: PARENT_ORG_NAME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgInfoBean entity) {
        // The statement may be reused across entities, so earlier values are cleared first; a null
        // field is then skipped and binds as NULL. The parameter index is the ordinal plus one, so
        // NAME, at ordinal 2, goes to index 3.
        stmt.clearBindings();
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            // ORG__ID is TEXT PRIMARY KEY NOT NULL, so an entity whose ORG_ID is null leaves this
            // parameter NULL and SQLite rejects the insert.
            stmt.bindString(1, ORG_ID);
        }
 
        String ORG_TYPE = entity.getORG_TYPE();
        if (ORG_TYPE != null) {
            stmt.bindString(2, ORG_TYPE);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(3, NAME);
        }
 
        String PARENT_ORG_ID = entity.getPARENT_ORG_ID();
        if (PARENT_ORG_ID != null) {
            stmt.bindString(4, PARENT_ORG_ID);
        }
 
        String PARENT_ORG_NAME = entity.getPARENT_ORG_NAME();
        if (PARENT_ORG_NAME != null) {
            stmt.bindString(5, PARENT_ORG_NAME);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgInfoBean entity) {
        // Binds exactly as the DatabaseStatement overload does, but for the Android
        // SQLiteStatement type; the two must change together.
        stmt.clearBindings();
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(1, ORG_ID);
        }
 
        String ORG_TYPE = entity.getORG_TYPE();
        if (ORG_TYPE != null) {
            stmt.bindString(2, ORG_TYPE);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(3, NAME);
        }
 
        String PARENT_ORG_ID = entity.getPARENT_ORG_ID();
        if (PARENT_ORG_ID != null) {
            stmt.bindString(4, PARENT_ORG_ID);
        }
 
        String PARENT_ORG_NAME = entity.getPARENT_ORG_NAME();
        if (PARENT_ORG_NAME != null) {
            stmt.bindString(5, PARENT_ORG_NAME);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity, so it is read at offset itself; offset lets
        // the entity's columns start later in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrgInfoBean readEntity(Cursor cursor, int offset) {
        OrgInfoBean entity = new OrgInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ORG_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ORG_TYPE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PARENT_ORG_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // PARENT_ORG_NAME
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgInfoBean entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructor form above.
        entity.setORG_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setORG_TYPE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPARENT_ORG_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The last read is at offset + 4, so the cursor must hold at least offset + 5 columns.
        entity.setPARENT_ORG_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OrgInfoBean entity, long rowId) {
        // The rowId that SQLite assigns is ignored, because the key is the caller-supplied ORG_ID
        // and the insert leaves it unchanged.
        return entity.getORG_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrgInfoBean entity) {
        // Returns null for a null entity, whereas hasKey below dereferences its argument and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getORG_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrgInfoBean entity) {
        return entity.getORG_ID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
