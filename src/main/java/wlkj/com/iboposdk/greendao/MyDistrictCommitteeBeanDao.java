/*
 * Maps MyDistrictCommitteeBean entities to and from rows of a SQLite table through greenDAO, for a
 * table with no primary key, so the key type is Void. Properties ordinals fix each field's column
 * position in createTable, its bind slot (ordinal + 1) in both bindValues overloads, and its
 * cursor column (offset + ordinal) in both readEntity methods. String fields may be NULL in the
 * table. The four counters are primitive ints in NOT NULL columns. Every key method reports that
 * no key exists.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.MyDistrictCommitteeBean;

/** 
 * DAO for table "MY_DISTRICT_COMMITTEE_BEAN".
*/
public class MyDistrictCommitteeBeanDao extends AbstractDao<MyDistrictCommitteeBean, Void> {

    /**
     * This name is repeated literally in createTable and dropTable.
     */
    public static final String TABLENAME = "MY_DISTRICT_COMMITTEE_BEAN";

    /**
     * Properties of entity MyDistrictCommitteeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Every Property is created with the primary-key flag set to false, which is why the DAO's
         * key type is Void.
         */
        public final static Property Org_id = new Property(0, String.class, "org_id", false, "ORG_ID");
        public final static Property Org_name = new Property(1, String.class, "org_name", false, "ORG_NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Secretary = new Property(3, String.class, "secretary", false, "SECRETARY");
        /**
         * These four counters are primitive ints, so they are never null and map to NOT NULL
         * INTEGER columns.
         */
        public final static Property Party_count = new Property(4, int.class, "party_count", false, "PARTY_COUNT");
        public final static Property Org_count = new Property(5, int.class, "org_count", false, "ORG_COUNT");
        public final static Property OrgLifeMonthNum = new Property(6, int.class, "orgLifeMonthNum", false, "ORG_LIFE_MONTH_NUM");
        public final static Property OrgLifeYearNum = new Property(7, int.class, "orgLifeYearNum", false, "ORG_LIFE_YEAR_NUM");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
    }


    public MyDistrictCommitteeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MyDistrictCommitteeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a table that already exists causes no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY. The column order must match the ordinals in
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_DISTRICT_COMMITTEE_BEAN\" (" +
                "\"ORG_ID\" TEXT," + // 0: org_id
                "\"ORG_NAME\" TEXT," + // 1: org_name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"SECRETARY\" TEXT," + // 3: secretary
                "\"PARTY_COUNT\" INTEGER NOT NULL ," + // 4: party_count
                "\"ORG_COUNT\" INTEGER NOT NULL ," + // 5: org_count
                "\"ORG_LIFE_MONTH_NUM\" INTEGER NOT NULL ," + // 6: orgLifeMonthNum
                "\"ORG_LIFE_YEAR_NUM\" INTEGER NOT NULL ," + // 7: orgLifeYearNum
                "\"DESCRIPTION\" TEXT);"); // 8: description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_DISTRICT_COMMITTEE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyDistrictCommitteeBean entity) {
        // Clearing first makes each skipped null string go in as NULL rather than a value left
        // from an earlier entity.
        stmt.clearBindings();
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(1, org_id);
        }
 
        String org_name = entity.getOrg_name();
        if (org_name != null) {
            stmt.bindString(2, org_name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String secretary = entity.getSecretary();
        if (secretary != null) {
            stmt.bindString(4, secretary);
        }
        // The ints are always bound. For example, party_count has ordinal 4 and so binds to slot
        // 5.
        stmt.bindLong(5, entity.getParty_count());
        stmt.bindLong(6, entity.getOrg_count());
        stmt.bindLong(7, entity.getOrgLifeMonthNum());
        stmt.bindLong(8, entity.getOrgLifeYearNum());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyDistrictCommitteeBean entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, so any change must be
        // made in both.
        stmt.clearBindings();
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(1, org_id);
        }
 
        String org_name = entity.getOrg_name();
        if (org_name != null) {
            stmt.bindString(2, org_name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String secretary = entity.getSecretary();
        if (secretary != null) {
            stmt.bindString(4, secretary);
        }
        stmt.bindLong(5, entity.getParty_count());
        stmt.bindLong(6, entity.getOrg_count());
        stmt.bindLong(7, entity.getOrgLifeMonthNum());
        stmt.bindLong(8, entity.getOrgLifeYearNum());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so this returns null whatever the cursor holds.
        return null;
    }    

    @Override
    public MyDistrictCommitteeBean readEntity(Cursor cursor, int offset) {
        // Strings are null-checked, while the NOT NULL int columns are read directly. For example,
        // party_count comes from cursor column offset + 4.
        MyDistrictCommitteeBean entity = new MyDistrictCommitteeBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // org_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // org_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // secretary
            cursor.getInt(offset + 4), // party_count
            cursor.getInt(offset + 5), // org_count
            cursor.getInt(offset + 6), // orgLifeMonthNum
            cursor.getInt(offset + 7), // orgLifeYearNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // description
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyDistrictCommitteeBean entity, int offset) {
        // Same column mapping as the constructor path, applied to an existing instance.
        entity.setOrg_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrg_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSecretary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParty_count(cursor.getInt(offset + 4));
        entity.setOrg_count(cursor.getInt(offset + 5));
        entity.setOrgLifeMonthNum(cursor.getInt(offset + 6));
        entity.setOrgLifeYearNum(cursor.getInt(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * The generated rowId is discarded because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MyDistrictCommitteeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * This is null for every entity, including a null one.
     */
    @Override
    public Void getKey(MyDistrictCommitteeBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(MyDistrictCommitteeBean entity) {
        // This is false for every entity, keeping it consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing instances may be refilled through the three-argument readEntity.
        return true;
    }
    
}
