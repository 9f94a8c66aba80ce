/*
 * Maps OrgMonthAssessNewRuleBean objects to a thirteen-column SQLite table keyed by the text
 * column ORG_ID, on top of greenDAO's AbstractDao. Every field is a String. Every column except
 * the key may hold NULL, and each bind step skips a null field so that its parameter stays NULL.
 * createTable sets the column order. The Properties ordinals, the bind indices 1 to 13 in both
 * bindValues overloads and the cursor offsets 0 to 12 in both readEntity methods all follow that
 * order, so they must be changed together. The key methods all read org_id; the SQLite row id
 * plays no part.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.OrgMonthAssessNewRuleBean;

/** DAO for table "ORG_MONTH_ASSESS_NEW_RULE_BEAN". */
public class OrgMonthAssessNewRuleBeanDao extends AbstractDao<OrgMonthAssessNewRuleBean, String> {

    /**
     * The same name is also written out literally in the createTable and dropTable SQL, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "ORG_MONTH_ASSESS_NEW_RULE_BEAN";

    /**
     * Properties of entity OrgMonthAssessNewRuleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, the column position used by the cursor reads, the field
         * type, the entity field name, a flag that is true only here for the primary key, and the
         * SQL column name used by query builders.
         */
        public final static Property Org_id = new Property(0, String.class, "org_id", true, "ORG_ID");
        /**
         * Every property after the key is a String, so every non-key column is nullable TEXT and
         * is bound only when its value is non-null.
         */
        public final static Property Org_zzl = new Property(1, String.class, "org_zzl", false, "ORG_ZZL");
        public final static Property Max_zzl = new Property(2, String.class, "max_zzl", false, "MAX_ZZL");
        public final static Property Org_njl = new Property(3, String.class, "org_njl", false, "ORG_NJL");
        public final static Property Max_njl = new Property(4, String.class, "max_njl", false, "MAX_NJL");
        public final static Property Org_zdl = new Property(5, String.class, "org_zdl", false, "ORG_ZDL");
        public final static Property Max_zdl = new Property(6, String.class, "max_zdl", false, "MAX_ZDL");
        public final static Property Org_cxl = new Property(7, String.class, "org_cxl", false, "ORG_CXL");
        public final static Property Max_cxl = new Property(8, String.class, "max_cxl", false, "MAX_CXL");
        public final static Property Org_yxl = new Property(9, String.class, "org_yxl", false, "ORG_YXL");
        public final static Property Max_yxl = new Property(10, String.class, "max_yxl", false, "MAX_YXL");
        public final static Property Org_total = new Property(11, String.class, "org_total", false, "ORG_TOTAL");
        /**
         * Max_total at ordinal 12 is the last column, so insert statements carry 13 parameters,
         * one more than the highest ordinal.
         */
        public final static Property Max_total = new Property(12, String.class, "max_total", false, "MAX_TOTAL");
    }


    public OrgMonthAssessNewRuleBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrgMonthAssessNewRuleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a database that already has the table does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order sets the positions used everywhere else. ORG_ID comes first, followed
        // by the pairs zzl, njl, zdl, cxl, yxl and total, with each org_ column just before its
        // max_ column.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_MONTH_ASSESS_NEW_RULE_BEAN\" (" +
                "\"ORG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: org_id
                "\"ORG_ZZL\" TEXT," + // 1: org_zzl
                "\"MAX_ZZL\" TEXT," + // 2: max_zzl
                "\"ORG_NJL\" TEXT," + // 3: org_njl
                "\"MAX_NJL\" TEXT," + // 4: max_njl
                "\"ORG_ZDL\" TEXT," + // 5: org_zdl
                "\"MAX_ZDL\" TEXT," + // 6: max_zdl
                "\"ORG_CXL\" TEXT," + // 7: org_cxl
                "\"MAX_CXL\" TEXT," + // 8: max_cxl
                "\"ORG_YXL\" TEXT," + // 9: org_yxl
                "\"MAX_YXL\" TEXT," + // 10: max_yxl
                "\"ORG_TOTAL\" TEXT," + // 11: org_total
                "\"MAX_TOTAL\" TEXT);"); // 12: max_total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_MONTH_ASSESS_NEW_RULE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgMonthAssessNewRuleBean entity) {
        // Clearing first makes any parameter skipped below for a null field stay NULL, rather than
        // keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null org_id leaves parameter 1 NULL, which the table's NOT NULL primary key rejects.
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(1, org_id);
        }
 
        String org_zzl = entity.getOrg_zzl();
        if (org_zzl != null) {
            stmt.bindString(2, org_zzl);
        }
 
        // Bind index is the property ordinal plus one, because SQLite parameters start at 1;
        // max_zzl at ordinal 2 goes to parameter 3.
        String max_zzl = entity.getMax_zzl();
        if (max_zzl != null) {
            stmt.bindString(3, max_zzl);
        }
 
        String org_njl = entity.getOrg_njl();
        if (org_njl != null) {
            stmt.bindString(4, org_njl);
        }
 
        String max_njl = entity.getMax_njl();
        if (max_njl != null) {
            stmt.bindString(5, max_njl);
        }
 
        String org_zdl = entity.getOrg_zdl();
        if (org_zdl != null) {
            stmt.bindString(6, org_zdl);
        }
 
        String max_zdl = entity.getMax_zdl();
        if (max_zdl != null) {
            stmt.bindString(7, max_zdl);
        }
 
        String org_cxl = entity.getOrg_cxl();
        if (org_cxl != null) {
            stmt.bindString(8, org_cxl);
        }
 
        String max_cxl = entity.getMax_cxl();
        if (max_cxl != null) {
            stmt.bindString(9, max_cxl);
        }
 
        String org_yxl = entity.getOrg_yxl();
        if (org_yxl != null) {
            stmt.bindString(10, org_yxl);
        }
 
        String max_yxl = entity.getMax_yxl();
        if (max_yxl != null) {
            stmt.bindString(11, max_yxl);
        }
 
        String org_total = entity.getOrg_total();
        if (org_total != null) {
            stmt.bindString(12, org_total);
        }
 
        // A null max_total leaves parameter 13 NULL, because of the clearBindings call at the top.
        String max_total = entity.getMax_total();
        if (max_total != null) {
            stmt.bindString(13, max_total);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgMonthAssessNewRuleBean entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // both must use the same thirteen indices, so a change to one has to be repeated in the
        // other.
        stmt.clearBindings();
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(1, org_id);
        }
 
        String org_zzl = entity.getOrg_zzl();
        if (org_zzl != null) {
            stmt.bindString(2, org_zzl);
        }
 
        String max_zzl = entity.getMax_zzl();
        if (max_zzl != null) {
            stmt.bindString(3, max_zzl);
        }
 
        String org_njl = entity.getOrg_njl();
        if (org_njl != null) {
            stmt.bindString(4, org_njl);
        }
 
        String max_njl = entity.getMax_njl();
        if (max_njl != null) {
            stmt.bindString(5, max_njl);
        }
 
        String org_zdl = entity.getOrg_zdl();
        if (org_zdl != null) {
            stmt.bindString(6, org_zdl);
        }
 
        String max_zdl = entity.getMax_zdl();
        if (max_zdl != null) {
            stmt.bindString(7, max_zdl);
        }
 
        String org_cxl = entity.getOrg_cxl();
        if (org_cxl != null) {
            stmt.bindString(8, org_cxl);
        }
 
        String max_cxl = entity.getMax_cxl();
        if (max_cxl != null) {
            stmt.bindString(9, max_cxl);
        }
 
        String org_yxl = entity.getOrg_yxl();
        if (org_yxl != null) {
            stmt.bindString(10, org_yxl);
        }
 
        String max_yxl = entity.getMax_yxl();
        if (max_yxl != null) {
            stmt.bindString(11, max_yxl);
        }
 
        String org_total = entity.getOrg_total();
        if (org_total != null) {
            stmt.bindString(12, org_total);
        }
 
        String max_total = entity.getMax_total();
        if (max_total != null) {
            stmt.bindString(13, max_total);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so with offset 4, org_id is read
        // from cursor column 4; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrgMonthAssessNewRuleBean readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's thirteen columns begin in the cursor: with offset 0 they
        // are columns 0 to 12, and with offset 5 they are columns 5 to 17, so max_total would come
        // from column 17.
        OrgMonthAssessNewRuleBean entity = new OrgMonthAssessNewRuleBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // org_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // org_zzl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // max_zzl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // org_njl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // max_njl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // org_zdl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // max_zdl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // org_cxl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // max_cxl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // org_yxl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // max_yxl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // org_total
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // max_total
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgMonthAssessNewRuleBean entity, int offset) {
        // Overwrites every field of an existing instance from the same thirteen columns, in the
        // same order as the constructor call above, so every field is replaced and none is kept
        // from before.
        entity.setOrg_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrg_zzl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMax_zzl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg_njl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMax_njl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrg_zdl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMax_zdl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrg_cxl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMax_cxl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrg_yxl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMax_yxl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrg_total(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMax_total(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OrgMonthAssessNewRuleBean entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId is ignored and the key set
        // before the insert is returned unchanged.
        return entity.getOrg_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrgMonthAssessNewRuleBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getOrg_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrgMonthAssessNewRuleBean entity) {
        // Unlike getKey, this reads from entity directly, so it expects a non-null argument.
        return entity.getOrg_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls change rows of this table in place, matched on ORG_ID.
        return true;
    }
    
}
