/*
 * Maps DeliberateDetailBean objects to rows of a three-column SQLite table through greenDAO, with
 * no primary key. Writes go through bindValues, which fills statement slots 1 to 3 in the order of
 * the Properties ordinals. Reads go through readEntity, which takes the same columns from the
 * cursor starting at a given offset. Both sides rely on that one order, so a new column has to be
 * added at the same position in Properties, createTable, both bindValues methods and both
 * readEntity methods.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.DeliberateDetailBean;

/** DAO for table "DELIBERATE_DETAIL_BEAN". */
public class DeliberateDetailBeanDao extends AbstractDao<DeliberateDetailBean, Void> {

    public static final String TABLENAME = "DELIBERATE_DETAIL_BEAN";

    /**
     * Properties of entity DeliberateDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property QUESTION_NAME = new Property(0, String.class, "QUESTION_NAME", false, "QUESTION__NAME");
        /**
         * Column names double each underscore of the property name, so SELECT_ITEM_ID is stored as
         * SELECT__ITEM__ID. Raw SQL has to use the column name.
         */
        public final static Property SELECT_ITEM_ID = new Property(1, String.class, "SELECT_ITEM_ID", false, "SELECT__ITEM__ID");
        /**
         * A boolean kept as INTEGER NOT NULL. bindValues writes 1 for true and 0 for false, and
         * readEntity turns any non-zero value back into true.
         */
        public final static Property IS_SELECT_ITEM = new Property(2, boolean.class, "IS_SELECT_ITEM", false, "IS__SELECT__ITEM");
    }


    public DeliberateDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeliberateDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"DELIBERATE_DETAIL_BEAN\" (" +
                "\"QUESTION__NAME\" TEXT," + // 0: QUESTION_NAME
                "\"SELECT__ITEM__ID\" TEXT," + // 1: SELECT_ITEM_ID
                "\"IS__SELECT__ITEM\" INTEGER NOT NULL );"); // 2: IS_SELECT_ITEM
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELIBERATE_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * No column is unique, so inserting an entity equal to a stored one adds a second row rather
     * than replacing the first.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeliberateDetailBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        String QUESTION_NAME = entity.getQUESTION_NAME();
        if (QUESTION_NAME != null) {
            stmt.bindString(1, QUESTION_NAME);
        }
 
        String SELECT_ITEM_ID = entity.getSELECT_ITEM_ID();
        if (SELECT_ITEM_ID != null) {
            stmt.bindString(2, SELECT_ITEM_ID);
        }
 
        // The flag is always bound, unlike the text fields, because its column is NOT NULL. For
        // example, true binds 1L at index 3.
        stmt.bindLong(3, entity.getIS_SELECT_ITEM() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeliberateDetailBean entity) {
        stmt.clearBindings();
 
        String QUESTION_NAME = entity.getQUESTION_NAME();
        if (QUESTION_NAME != null) {
            stmt.bindString(1, QUESTION_NAME);
        }
 
        String SELECT_ITEM_ID = entity.getSELECT_ITEM_ID();
        if (SELECT_ITEM_ID != null) {
            stmt.bindString(2, SELECT_ITEM_ID);
        }
 
        stmt.bindLong(3, entity.getIS_SELECT_ITEM() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column.
        return null;
    }    

    @Override
    public DeliberateDetailBean readEntity(Cursor cursor, int offset) {
        // The entity's columns have to sit next to each other from offset, in ordinal order. With
        // offset 0 they are columns 0, 1 and 2.
        DeliberateDetailBean entity = new DeliberateDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // QUESTION_NAME
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SELECT_ITEM_ID
            cursor.getShort(offset + 2) != 0 // IS_SELECT_ITEM
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeliberateDetailBean entity, int offset) {
        // Refills an existing entity from the same columns, so a NULL text column overwrites an
        // earlier field value with null.
        entity.setQUESTION_NAME(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSELECT_ITEM_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIS_SELECT_ITEM(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DeliberateDetailBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DeliberateDetailBean entity) {
        return null;
    }

    /**
     * Every entity reports no key, so a single stored row can't be found, refreshed or deleted by
     * key. Rows are picked by queries on Properties instead.
     */
    @Override
    public boolean hasKey(DeliberateDetailBean entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
