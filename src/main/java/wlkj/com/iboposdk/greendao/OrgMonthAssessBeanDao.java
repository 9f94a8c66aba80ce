/*
 * Maps OrgMonthAssessBean objects to rows of one SQLite table whose key is the text column ORG_ID,
 * on top of greenDAO's AbstractDao. createTable and dropTable manage the schema. The two
 * bindValues overloads write the eight fields into statement parameters 1 to 8, and the two
 * readEntity methods read them back from a cursor, starting at a given column offset. Column
 * position is the shared contract: the Properties ordinals, the CREATE TABLE column order, the
 * bind indices and the cursor offsets must all agree, so adding or moving a field means changing
 * every one of them.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.OrgMonthAssessBean;

/** DAO for table "ORG_MONTH_ASSESS_BEAN". */
public class OrgMonthAssessBeanDao extends AbstractDao<OrgMonthAssessBean, String> {

    public static final String TABLENAME = "ORG_MONTH_ASSESS_BEAN";

    /**
     * Properties of entity OrgMonthAssessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, the column position used by the cursor reads, the field
         * type, the entity field name, a flag that is true only here for the primary key, and the
         * SQL column name used by query builders.
         */
        public final static Property Org_id = new Property(0, String.class, "org_id", true, "ORG_ID");
        public final static Property Org_njl = new Property(1, String.class, "org_njl", false, "ORG_NJL");
        public final static Property Org_zdl = new Property(2, String.class, "org_zdl", false, "ORG_ZDL");
        public final static Property Org_zch = new Property(3, String.class, "org_zch", false, "ORG_ZCH");
        public final static Property Org_total = new Property(4, String.class, "org_total", false, "ORG_TOTAL");
        /**
         * The three ratio properties are primitive doubles, so their columns are REAL NOT NULL and
         * they are bound and read with no null check.
         */
        public final static Property Ratio_org_njl = new Property(5, double.class, "ratio_org_njl", false, "RATIO_ORG_NJL");
        public final static Property Ratio_org_zdl = new Property(6, double.class, "ratio_org_zdl", false, "RATIO_ORG_ZDL");
        public final static Property Ratio_org_zch = new Property(7, double.class, "ratio_org_zch", false, "RATIO_ORG_ZCH");
    }


    public OrgMonthAssessBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrgMonthAssessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a database that already has the table does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_MONTH_ASSESS_BEAN\" (" +
                "\"ORG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: org_id
                "\"ORG_NJL\" TEXT," + // 1: org_njl
                "\"ORG_ZDL\" TEXT," + // 2: org_zdl
                "\"ORG_ZCH\" TEXT," + // 3: org_zch
                "\"ORG_TOTAL\" TEXT," + // 4: org_total
                "\"RATIO_ORG_NJL\" REAL NOT NULL ," + // 5: ratio_org_njl
                "\"RATIO_ORG_ZDL\" REAL NOT NULL ," + // 6: ratio_org_zdl
                "\"RATIO_ORG_ZCH\" REAL NOT NULL );"); // 7: ratio_org_zch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_MONTH_ASSESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgMonthAssessBean entity) {
        // Clearing first makes any parameter skipped below for a null field stay NULL, rather than
        // keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null org_id leaves parameter 1 NULL, which the table's NOT NULL primary key rejects.
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(1, org_id);
        }
 
        String org_njl = entity.getOrg_njl();
        if (org_njl != null) {
            stmt.bindString(2, org_njl);
        }
 
        String org_zdl = entity.getOrg_zdl();
        if (org_zdl != null) {
            stmt.bindString(3, org_zdl);
        }
 
        String org_zch = entity.getOrg_zch();
        if (org_zch != null) {
            stmt.bindString(4, org_zch);
        }
 
        String org_total = entity.getOrg_total();
        if (org_total != null) {
            stmt.bindString(5, org_total);
        }
        // Bind index is the property ordinal plus one, so ratio_org_njl at ordinal 5 goes to
        // parameter 6; a ratio of zero is stored as 0.0, never NULL.
        stmt.bindDouble(6, entity.getRatio_org_njl());
        stmt.bindDouble(7, entity.getRatio_org_zdl());
        stmt.bindDouble(8, entity.getRatio_org_zch());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgMonthAssessBean entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; a
        // change to either overload must be repeated in the other.
        stmt.clearBindings();
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(1, org_id);
        }
 
        String org_njl = entity.getOrg_njl();
        if (org_njl != null) {
            stmt.bindString(2, org_njl);
        }
 
        String org_zdl = entity.getOrg_zdl();
        if (org_zdl != null) {
            stmt.bindString(3, org_zdl);
        }
 
        String org_zch = entity.getOrg_zch();
        if (org_zch != null) {
            stmt.bindString(4, org_zch);
        }
 
        String org_total = entity.getOrg_total();
        if (org_total != null) {
            stmt.bindString(5, org_total);
        }
        stmt.bindDouble(6, entity.getRatio_org_njl());
        stmt.bindDouble(7, entity.getRatio_org_zdl());
        stmt.bindDouble(8, entity.getRatio_org_zch());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrgMonthAssessBean readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's eight columns begin in the cursor, so with offset 2,
        // org_id comes from column 2 and ratio_org_zch from column 9.
        OrgMonthAssessBean entity = new OrgMonthAssessBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // org_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // org_njl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // org_zdl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // org_zch
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // org_total
            cursor.getDouble(offset + 5), // ratio_org_njl
            cursor.getDouble(offset + 6), // ratio_org_zdl
            cursor.getDouble(offset + 7) // ratio_org_zch
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgMonthAssessBean entity, int offset) {
        // Overwrites every field of an existing instance from the same eight columns, in the same
        // order as the constructor call above.
        entity.setOrg_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrg_njl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrg_zdl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg_zch(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrg_total(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRatio_org_njl(cursor.getDouble(offset + 5));
        entity.setRatio_org_zdl(cursor.getDouble(offset + 6));
        entity.setRatio_org_zch(cursor.getDouble(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OrgMonthAssessBean entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId is ignored and the key set
        // before the insert is returned unchanged.
        return entity.getOrg_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrgMonthAssessBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getOrg_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrgMonthAssessBean entity) {
        return entity.getOrg_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls change rows of this table in place, matched on ORG_ID.
        return true;
    }
    
}
