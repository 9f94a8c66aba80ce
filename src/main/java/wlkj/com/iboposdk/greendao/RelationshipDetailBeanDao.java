/*
 * Persists RelationshipDetailBean objects as two columns, an INTEGER status that may not be NULL
 * and a nullable TEXT org_name. Status is a primitive int, so it is bound on every insert and read
 * without a null check, while org_name is bound only when present and read back as null from SQL
 * NULL. There is no key, so every key method returns null or false, rows cannot be looked up or
 * updated by key, and save always inserts.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.RelationshipDetailBean;

/** 
 * DAO for table "RELATIONSHIP_DETAIL_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class RelationshipDetailBeanDao extends AbstractDao<RelationshipDetailBean, Void> {

    public static final String TABLENAME = "RELATIONSHIP_DETAIL_BEAN";

    /**
     * Properties of entity RelationshipDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * int.class pairs with the INTEGER NOT NULL column; ordinal 0 is the cursor offset, and
         * bind index 1 in bindValues.
         */
        public final static Property Status = new Property(0, int.class, "status", false, "STATUS");
        /**
         * Ordinal 1 means bind index 2 and cursor offset + 1.
         */
        public final static Property Org_name = new Property(1, String.class, "org_name", false, "ORG_NAME");
    }


    public RelationshipDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RelationshipDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATUS being NOT NULL matches the primitive int field, which can never hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"RELATIONSHIP_DETAIL_BEAN\" (" +
                "\"STATUS\" INTEGER NOT NULL ," + // 0: status
                "\"ORG_NAME\" TEXT);"); // 1: org_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATIONSHIP_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelationshipDetailBean entity) {
        // Only org_name can be skipped, so clearing keeps a previous entity's org_name from
        // staying bound at index 2.
        stmt.clearBindings();
        // The int widens to long for bindLong, so there is no null case; a status of 0 is stored
        // as 0, not as NULL.
        stmt.bindLong(1, entity.getStatus());
 
        String org_name = entity.getOrg_name();
        if (org_name != null) {
            stmt.bindString(2, org_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelationshipDetailBean entity) {
        stmt.clearBindings();
        // Same indexes as the DatabaseStatement overload, status at 1 and org_name at 2; change
        // both together.
        stmt.bindLong(1, entity.getStatus());
 
        String org_name = entity.getOrg_name();
        if (org_name != null) {
            stmt.bindString(2, org_name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public RelationshipDetailBean readEntity(Cursor cursor, int offset) {
        // status is read with getInt and no isNull check, since the column is NOT NULL and each
        // insert binds it; org_name at offset + 1 turns SQL NULL into null.
        RelationshipDetailBean entity = new RelationshipDetailBean(
            cursor.getInt(offset + 0), // status
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // org_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RelationshipDetailBean entity, int offset) {
        // Same order as the constructor path: offset + 0 into status, offset + 1 into org_name.
        entity.setStatus(cursor.getInt(offset + 0));
        entity.setOrg_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(RelationshipDetailBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(RelationshipDetailBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RelationshipDetailBean entity) {
        // With false here, saving the same object twice adds two rows.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
