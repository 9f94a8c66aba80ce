/*
 * Stores PartyQuarterAssessBean objects in PARTY_QUARTER_ASSESS_BEAN through greenDAO's
 * AbstractDao, with one row per member_id. Each row holds five nullable text fields and four
 * primitive double ratio fields. Text fields are bound only when non-null, while the doubles are
 * always bound and read back without a null check, matching their REAL NOT NULL columns. Column
 * positions are shared by the Properties ordinals, the CREATE TABLE order, the bind indices and
 * the cursor offsets, so changing one means changing all. The key is the caller-supplied member_id
 * string, which the key methods return unchanged.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyQuarterAssessBean;

/** 
 * DAO for table "PARTY_QUARTER_ASSESS_BEAN".
 * member_id is a TEXT primary key; insertOrReplace replaces the row with the same member_id.
*/
public class PartyQuarterAssessBeanDao extends AbstractDao<PartyQuarterAssessBean, String> {

    /**
     * Repeated as a literal in createTable and dropTable, so all three must be renamed together.
     */
    public static final String TABLENAME = "PARTY_QUARTER_ASSESS_BEAN";

    /**
     * Properties of entity PartyQuarterAssessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make member_id the primary key, which readKey reads from
         * offset + 0.
         */
        public final static Property Member_id = new Property(0, String.class, "member_id", true, "MEMBER_ID");
        public final static Property Party_xxjy = new Property(1, String.class, "party_xxjy", false, "PARTY_XXJY");
        public final static Property Party_zdl = new Property(2, String.class, "party_zdl", false, "PARTY_ZDL");
        public final static Property Party_yxl = new Property(3, String.class, "party_yxl", false, "PARTY_YXL");
        public final static Property Party_zch = new Property(4, String.class, "party_zch", false, "PARTY_ZCH");
        public final static Property Party_total = new Property(5, String.class, "party_total", false, "PARTY_TOTAL");
        /**
         * The four ratio properties are double.class, a primitive, so the bean always has a value
         * to bind. Their columns are correspondingly declared REAL NOT NULL.
         */
        public final static Property Ratio_party_xxjy = new Property(6, double.class, "ratio_party_xxjy", false, "RATIO_PARTY_XXJY");
        public final static Property Ratio_party_zdl = new Property(7, double.class, "ratio_party_zdl", false, "RATIO_PARTY_ZDL");
        public final static Property Ratio_party_yxl = new Property(8, double.class, "ratio_party_yxl", false, "RATIO_PARTY_YXL");
        public final static Property Ratio_party_zch = new Property(9, double.class, "ratio_party_zch", false, "RATIO_PARTY_ZCH");
    }


    public PartyQuarterAssessBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyQuarterAssessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as is; with false, SQLite fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five text columns after the key are nullable, but the four RATIO_ columns are REAL
        // NOT NULL, and MEMBER_ID, as primary key, also rejects NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_QUARTER_ASSESS_BEAN\" (" +
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"PARTY_XXJY\" TEXT," + // 1: party_xxjy
                "\"PARTY_ZDL\" TEXT," + // 2: party_zdl
                "\"PARTY_YXL\" TEXT," + // 3: party_yxl
                "\"PARTY_ZCH\" TEXT," + // 4: party_zch
                "\"PARTY_TOTAL\" TEXT," + // 5: party_total
                "\"RATIO_PARTY_XXJY\" REAL NOT NULL ," + // 6: ratio_party_xxjy
                "\"RATIO_PARTY_ZDL\" REAL NOT NULL ," + // 7: ratio_party_zdl
                "\"RATIO_PARTY_YXL\" REAL NOT NULL ," + // 8: ratio_party_yxl
                "\"RATIO_PARTY_ZCH\" REAL NOT NULL );"); // 9: ratio_party_zch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes a missing table an SQLite error; true turns the drop into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_QUARTER_ASSESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyQuarterAssessBean entity) {
        // Cleared first because skipped null text fields must end up NULL, not keep a value bound
        // for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        String member_id = entity.getMember_id();
        // If member_id is null, parameter 1 stays NULL and the insert fails the primary key's NOT
        // NULL constraint.
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }
 
        String party_xxjy = entity.getParty_xxjy();
        if (party_xxjy != null) {
            stmt.bindString(2, party_xxjy);
        }
 
        String party_zdl = entity.getParty_zdl();
        if (party_zdl != null) {
            stmt.bindString(3, party_zdl);
        }
 
        String party_yxl = entity.getParty_yxl();
        if (party_yxl != null) {
            stmt.bindString(4, party_yxl);
        }
 
        String party_zch = entity.getParty_zch();
        if (party_zch != null) {
            stmt.bindString(5, party_zch);
        }
 
        String party_total = entity.getParty_total();
        if (party_total != null) {
            stmt.bindString(6, party_total);
        }
        // The ratios need no null test because primitives always have a value. They go to
        // parameters 7 to 10, one above ordinals 6 to 9.
        stmt.bindDouble(7, entity.getRatio_party_xxjy());
        stmt.bindDouble(8, entity.getRatio_party_zdl());
        stmt.bindDouble(9, entity.getRatio_party_yxl());
        stmt.bindDouble(10, entity.getRatio_party_zch());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; keep the two
     * overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyQuarterAssessBean entity) {
        stmt.clearBindings();
 
        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }
 
        String party_xxjy = entity.getParty_xxjy();
        if (party_xxjy != null) {
            stmt.bindString(2, party_xxjy);
        }
 
        String party_zdl = entity.getParty_zdl();
        if (party_zdl != null) {
            stmt.bindString(3, party_zdl);
        }
 
        String party_yxl = entity.getParty_yxl();
        if (party_yxl != null) {
            stmt.bindString(4, party_yxl);
        }
 
        String party_zch = entity.getParty_zch();
        if (party_zch != null) {
            stmt.bindString(5, party_zch);
        }
 
        String party_total = entity.getParty_total();
        if (party_total != null) {
            stmt.bindString(6, party_total);
        }
        stmt.bindDouble(7, entity.getRatio_party_xxjy());
        stmt.bindDouble(8, entity.getRatio_party_zdl());
        stmt.bindDouble(9, entity.getRatio_party_yxl());
        stmt.bindDouble(10, entity.getRatio_party_zch());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the key column at offset + 0, or null if that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PartyQuarterAssessBean readEntity(Cursor cursor, int offset) {
        // Text columns are null-checked, but offsets + 6 to + 9 are read with getDouble directly,
        // which relies on the NOT NULL constraint. With offset 0, ratio_party_zch comes from
        // column 9.
        PartyQuarterAssessBean entity = new PartyQuarterAssessBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // member_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // party_xxjy
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // party_zdl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // party_yxl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // party_zch
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // party_total
            cursor.getDouble(offset + 6), // ratio_party_xxjy
            cursor.getDouble(offset + 7), // ratio_party_zdl
            cursor.getDouble(offset + 8), // ratio_party_yxl
            cursor.getDouble(offset + 9) // ratio_party_zch
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyQuarterAssessBean entity, int offset) {
        // Refills an existing instance via its setters, using the same column positions as the
        // constructor path.
        entity.setMember_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParty_xxjy(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParty_zdl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParty_yxl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParty_zch(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParty_total(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRatio_party_xxjy(cursor.getDouble(offset + 6));
        entity.setRatio_party_zdl(cursor.getDouble(offset + 7));
        entity.setRatio_party_yxl(cursor.getDouble(offset + 8));
        entity.setRatio_party_zch(cursor.getDouble(offset + 9));
     }
    
    /**
     * rowId is unused, because the key is the text member_id, already set on the entity before the
     * insert.
     */
    @Override
    protected final String updateKeyAfterInsert(PartyQuarterAssessBean entity, long rowId) {
        return entity.getMember_id();
    }
    
    @Override
    public String getKey(PartyQuarterAssessBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMember_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyQuarterAssessBean entity) {
        // Needs a non-null entity, since it calls getMember_id without checking.
        return entity.getMember_id() != null;
    }

    /**
     * true lets the base class update already loaded instances in place through the setter-based
     * readEntity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
