/*
 * Maps MyPartyCommitteeBean objects to and from the MY_PARTY_COMMITTEE_BEAN SQLite table through
 * greenDAO's AbstractDao, with no key. Its nine columns are the same as those of the branch table,
 * in the same order. createTable and dropTable handle the schema, the bindValues overloads write
 * fields into parameters 1 to 9, and the readEntity overloads read them back from consecutive
 * cursor columns after an offset. Property ordinals, the createTable column order, bind indexes
 * and cursor offsets must move together whenever a field changes. The key methods return null or
 * false because the key type is Void.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.MyPartyCommitteeBean;

/** DAO for table "MY_PARTY_COMMITTEE_BEAN". */
public class MyPartyCommitteeBeanDao extends AbstractDao<MyPartyCommitteeBean, Void> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MY_PARTY_COMMITTEE_BEAN";

    /**
     * Properties of entity MyPartyCommitteeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property Org_id = new Property(0, String.class, "org_id", false, "ORG_ID");
        /**
         * The remaining properties keep the createTable column order, and their column name
         * strings must be spelled exactly as in the CREATE statement.
         */
        public final static Property Org_name = new Property(1, String.class, "org_name", false, "ORG_NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Secretary = new Property(3, String.class, "secretary", false, "SECRETARY");
        /**
         * Counts are int, so they are stored in INTEGER NOT NULL columns and are never read back
         * as null.
         */
        public final static Property Party_count = new Property(4, int.class, "party_count", false, "PARTY_COUNT");
        public final static Property Org_count = new Property(5, int.class, "org_count", false, "ORG_COUNT");
        public final static Property OrgLifeMonthNum = new Property(6, int.class, "orgLifeMonthNum", false, "ORG_LIFE_MONTH_NUM");
        public final static Property OrgLifeYearNum = new Property(7, int.class, "orgLifeYearNum", false, "ORG_LIFE_YEAR_NUM");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
    }


    /**
     * Creates the DAO from its config without a session.
     */
    public MyPartyCommitteeBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to the base class along with the config.
     */
    public MyPartyCommitteeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so a second call on an existing database leaves the
        // table as it is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_PARTY_COMMITTEE_BEAN\" (" +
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
        // With ifExists true a missing table is ignored; with false, SQLite reports an error for
        // it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_PARTY_COMMITTEE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyPartyCommitteeBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // Each String field is bound only when it is non-null; otherwise its parameter stays
        // cleared and the column gets NULL.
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
 
        // Primitive ints are widened to long by bindLong and always bound, which satisfies the NOT
        // NULL columns 5 to 8.
        stmt.bindLong(5, entity.getParty_count());
 
        stmt.bindLong(6, entity.getOrg_count());
 
        stmt.bindLong(7, entity.getOrgLifeMonthNum());
 
        stmt.bindLong(8, entity.getOrgLifeYearNum());
 
        // Description fills parameter 9, the ninth and last column.
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyPartyCommitteeBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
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
        // There is no key column.
        return null;
    }    

    @Override
    public MyPartyCommitteeBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 8 in property order; for offset 0, org_id is column 0
        // and description is column 8. A string column that is NULL becomes a null field.
        MyPartyCommitteeBean entity = new MyPartyCommitteeBean(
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
     
    /**
     * Fills an existing instance through its setters from the same column positions that the
     * constructor form uses.
     */
    @Override
    public void readEntity(Cursor cursor, MyPartyCommitteeBean entity, int offset) {
        entity.setOrg_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrg_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSecretary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getInt is used without an isNull check because these columns are declared NOT NULL.
        entity.setParty_count(cursor.getInt(offset + 4));
        entity.setOrg_count(cursor.getInt(offset + 5));
        entity.setOrgLifeMonthNum(cursor.getInt(offset + 6));
        entity.setOrgLifeYearNum(cursor.getInt(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MyPartyCommitteeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, since the table defines no key column.
     */
    @Override
    public Void getKey(MyPartyCommitteeBean entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(MyPartyCommitteeBean entity) {
        return false;
    }

    /**
     * Always true; the setter-based readEntity overload updates existing objects in place.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
