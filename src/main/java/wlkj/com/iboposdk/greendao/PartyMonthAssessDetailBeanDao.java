/*
 * Persists PartyMonthAssessDetailBean objects through greenDAO's AbstractDao as one-column rows
 * whose only column is the text primary key. bindValues writes that key into statements. readKey
 * and both readEntity methods read it back from cursor position offset + 0. getKey, hasKey and
 * updateKeyAfterInsert let the base class identify each entity by MEMBER_ID.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyMonthAssessDetailBean;

/** 
 * DAO for table "PARTY_MONTH_ASSESS_DETAIL_BEAN".
 * MEMBER_ID is a TEXT primary key; insertOrReplace replaces the row with the same MEMBER_ID.
*/
public class PartyMonthAssessDetailBeanDao extends AbstractDao<PartyMonthAssessDetailBean, String> {

    public static final String TABLENAME = "PARTY_MONTH_ASSESS_DETAIL_BEAN";

    /**
     * Properties of entity PartyMonthAssessDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java property is MEMBER_ID, but the SQL column is MEMBER__ID with a doubled
         * underscore, so hand-written SQL must use this Property's column name, not the property
         * name.
         */
        public final static Property MEMBER_ID = new Property(0, String.class, "MEMBER_ID", true, "MEMBER__ID");
    }


    public PartyMonthAssessDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyMonthAssessDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the key means an entity whose MEMBER_ID is null fails to insert, because
        // bindValues then leaves parameter 1 as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_MONTH_ASSESS_DETAIL_BEAN\" (" +
                "\"MEMBER__ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: MEMBER_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_MONTH_ASSESS_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds only the key at index 1; clearBindings makes a null key NULL instead of a value left
     * from an earlier use of the statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyMonthAssessDetailBean entity) {
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyMonthAssessDetailBean entity) {
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
    }

    /**
     * The key is the whole row, so it is read at offset + 0; a NULL column gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PartyMonthAssessDetailBean readEntity(Cursor cursor, int offset) {
        PartyMonthAssessDetailBean entity = new PartyMonthAssessDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // MEMBER_ID
        );
        return entity;
    }
     
    /**
     * A refresh can only change MEMBER_ID, since it is the only stored column.
     */
    @Override
    public void readEntity(Cursor cursor, PartyMonthAssessDetailBean entity, int offset) {
        entity.setMEMBER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * rowId is ignored because the entity's own text MEMBER_ID is its key.
     */
    @Override
    protected final String updateKeyAfterInsert(PartyMonthAssessDetailBean entity, long rowId) {
        return entity.getMEMBER_ID();
    }
    
    @Override
    public String getKey(PartyMonthAssessDetailBean entity) {
        if(entity != null) {
            return entity.getMEMBER_ID();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so it must not be null; a null MEMBER_ID counts as not having a key.
     */
    @Override
    public boolean hasKey(PartyMonthAssessDetailBean entity) {
        return entity.getMEMBER_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
