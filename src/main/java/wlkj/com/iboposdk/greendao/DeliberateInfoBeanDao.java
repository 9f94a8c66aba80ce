/*
 * Maps DeliberateInfoBean objects to a keyless SQLite table of three text columns through
 * greenDAO. bindValues writes the fields into statement slots 1 to 3, and readEntity reads them
 * back from the cursor at offset, offset + 1 and offset + 2. Both follow the Properties ordinal
 * order, so the columns in createTable, the bind indexes and the cursor offsets have to change
 * together.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.DeliberateInfoBean;

/** DAO for table "DELIBERATE_INFO_BEAN". */
public class DeliberateInfoBeanDao extends AbstractDao<DeliberateInfoBean, Void> {

    public static final String TABLENAME = "DELIBERATE_INFO_BEAN";

    /**
     * Properties of entity DeliberateInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property Examine_id = new Property(0, String.class, "examine_id", false, "EXAMINE_ID");
        /**
         * memberNum and reviewNum are stored as TEXT, so any ordering in SQL compares them as
         * strings. For example, "10" sorts before "9".
         */
        public final static Property MemberNum = new Property(1, String.class, "memberNum", false, "MEMBER_NUM");
        public final static Property ReviewNum = new Property(2, String.class, "reviewNum", false, "REVIEW_NUM");
    }


    public DeliberateInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeliberateInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. With
        // false, it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"DELIBERATE_INFO_BEAN\" (" +
                "\"EXAMINE_ID\" TEXT," + // 0: examine_id
                "\"MEMBER_NUM\" TEXT," + // 1: memberNum
                "\"REVIEW_NUM\" TEXT);"); // 2: reviewNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELIBERATE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Every column is nullable, so a null field is left unbound and stored as NULL. An entity with
     * all three fields null still inserts a row of NULLs.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeliberateInfoBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        String examine_id = entity.getExamine_id();
        if (examine_id != null) {
            stmt.bindString(1, examine_id);
        }
 
        String memberNum = entity.getMemberNum();
        if (memberNum != null) {
            stmt.bindString(2, memberNum);
        }
 
        String reviewNum = entity.getReviewNum();
        if (reviewNum != null) {
            stmt.bindString(3, reviewNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeliberateInfoBean entity) {
        stmt.clearBindings();
 
        String examine_id = entity.getExamine_id();
        if (examine_id != null) {
            stmt.bindString(1, examine_id);
        }
 
        String memberNum = entity.getMemberNum();
        if (memberNum != null) {
            stmt.bindString(2, memberNum);
        }
 
        String reviewNum = entity.getReviewNum();
        if (reviewNum != null) {
            stmt.bindString(3, reviewNum);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column.
        return null;
    }    

    @Override
    public DeliberateInfoBean readEntity(Cursor cursor, int offset) {
        // Each NULL column comes back as a Java null rather than an empty string, so callers have
        // to check for null.
        DeliberateInfoBean entity = new DeliberateInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // examine_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // reviewNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeliberateInfoBean entity, int offset) {
        // Overwrites every field of the given entity, including with null, so nothing from its
        // earlier state survives.
        entity.setExamine_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMemberNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReviewNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DeliberateInfoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * The key is always null and hasKey is always false, so a stored row can't be addressed by
     * key. Two inserts of equal entities leave two rows.
     */
    @Override
    public Void getKey(DeliberateInfoBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(DeliberateInfoBean entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
