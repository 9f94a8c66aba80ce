/*
 * Maps PartyMonthAssessNewRuleBean objects to rows of a SQLite table through greenDAO, with
 * member_id as a text primary key and fourteen more TEXT columns. createTable and dropTable manage
 * the schema. The two bindValues overloads write an entity's fields into a prepared statement for
 * the AbstractDao base class. readKey and the readEntity overloads turn a cursor row back into an
 * object. The Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor
 * offsets must all stay in the same order. Adding or moving a field means changing all four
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

import wlkj.com.iboposdk.bean.entity.PartyMonthAssessNewRuleBean;

/**
 * DAO for table "PARTY_MONTH_ASSESS_NEW_RULE_BEAN".
 */
public class PartyMonthAssessNewRuleBeanDao extends AbstractDao<PartyMonthAssessNewRuleBean, String> {

    /**
     * Table name used by the base class and the DAO configuration; it must match the literal
     * quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "PARTY_MONTH_ASSESS_NEW_RULE_BEAN";

    /**
     * Properties of entity PartyMonthAssessNewRuleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must equal the column's position in
         * createTable and its cursor offset in readEntity. The true flag marks member_id as the
         * primary key, so the table holds at most one row per member_id.
         */
        public final static Property Member_id = new Property(0, String.class, "member_id", true, "MEMBER_ID");
        /**
         * Year and month are ordinary columns, not part of the key. A second row with the same
         * member_id but a different year or month collides with the member_id primary key.
         */
        public final static Property Year = new Property(1, String.class, "year", false, "YEAR");
        public final static Property Month = new Property(2, String.class, "month", false, "MONTH");
        public final static Property Party_xxl = new Property(3, String.class, "party_xxl", false, "PARTY_XXL");
        public final static Property Max_xxl = new Property(4, String.class, "max_xxl", false, "MAX_XXL");
        public final static Property Party_cxl = new Property(5, String.class, "party_cxl", false, "PARTY_CXL");
        public final static Property Max_cxl = new Property(6, String.class, "max_cxl", false, "MAX_CXL");
        public final static Property Party_yxl = new Property(7, String.class, "party_yxl", false, "PARTY_YXL");
        public final static Property Max_yxl = new Property(8, String.class, "max_yxl", false, "MAX_YXL");
        public final static Property Party_zxl = new Property(9, String.class, "party_zxl", false, "PARTY_ZXL");
        public final static Property Max_zxl = new Property(10, String.class, "max_zxl", false, "MAX_ZXL");
        public final static Property Party_fwl = new Property(11, String.class, "party_fwl", false, "PARTY_FWL");
        public final static Property Max_fwl = new Property(12, String.class, "max_fwl", false, "MAX_FWL");
        /**
         * Totals, like every other value here, are TEXT, so ordering or comparing them in a query
         * is by string. For example, "10" sorts before "9".
         */
        public final static Property Party_total = new Property(13, String.class, "party_total", false, "PARTY_TOTAL");
        public final static Property Max_total = new Property(14, String.class, "max_total", false, "MAX_TOTAL");
    }


    /**
     * Builds the DAO from configuration alone, with no session attached.
     */
    public PartyMonthAssessNewRuleBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with its owning session; this is the form a DaoSession uses when it creates
     * its DAOs.
     */
    public PartyMonthAssessNewRuleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists; with true,
        // an existing table is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here defines the cursor offsets read back in readEntity. MEMBER_ID is the
        // only NOT NULL column, so inserting an entity whose member_id is null fails at the
        // database.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_MONTH_ASSESS_NEW_RULE_BEAN\" (" +
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"YEAR\" TEXT," + // 1: year
                "\"MONTH\" TEXT," + // 2: month
                "\"PARTY_XXL\" TEXT," + // 3: party_xxl
                "\"MAX_XXL\" TEXT," + // 4: max_xxl
                "\"PARTY_CXL\" TEXT," + // 5: party_cxl
                "\"MAX_CXL\" TEXT," + // 6: max_cxl
                "\"PARTY_YXL\" TEXT," + // 7: party_yxl
                "\"MAX_YXL\" TEXT," + // 8: max_yxl
                "\"PARTY_ZXL\" TEXT," + // 9: party_zxl
                "\"MAX_ZXL\" TEXT," + // 10: max_zxl
                "\"PARTY_FWL\" TEXT," + // 11: party_fwl
                "\"MAX_FWL\" TEXT," + // 12: max_fwl
                "\"PARTY_TOTAL\" TEXT," + // 13: party_total
                "\"MAX_TOTAL\" TEXT);"); // 14: max_total
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_MONTH_ASSESS_NEW_RULE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyMonthAssessNewRuleBean entity) {
        // Clears every parameter first, so a field skipped below because it is null is written as
        // NULL rather than keeping a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();

        // SQLite parameters are 1-based, so each field binds at its Properties ordinal plus one.
        // member_id, ordinal 0, binds at 1.
        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }

        // Example: year has ordinal 1, binds at index 2 and is read back from cursor offset + 1.
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(2, year);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(3, month);
        }

        String party_xxl = entity.getParty_xxl();
        if (party_xxl != null) {
            stmt.bindString(4, party_xxl);
        }

        String max_xxl = entity.getMax_xxl();
        if (max_xxl != null) {
            stmt.bindString(5, max_xxl);
        }

        String party_cxl = entity.getParty_cxl();
        if (party_cxl != null) {
            stmt.bindString(6, party_cxl);
        }

        String max_cxl = entity.getMax_cxl();
        if (max_cxl != null) {
            stmt.bindString(7, max_cxl);
        }

        String party_yxl = entity.getParty_yxl();
        if (party_yxl != null) {
            stmt.bindString(8, party_yxl);
        }

        String max_yxl = entity.getMax_yxl();
        if (max_yxl != null) {
            stmt.bindString(9, max_yxl);
        }

        String party_zxl = entity.getParty_zxl();
        if (party_zxl != null) {
            stmt.bindString(10, party_zxl);
        }

        String max_zxl = entity.getMax_zxl();
        if (max_zxl != null) {
            stmt.bindString(11, max_zxl);
        }

        String party_fwl = entity.getParty_fwl();
        if (party_fwl != null) {
            stmt.bindString(12, party_fwl);
        }

        String max_fwl = entity.getMax_fwl();
        if (max_fwl != null) {
            stmt.bindString(13, max_fwl);
        }

        String party_total = entity.getParty_total();
        if (party_total != null) {
            stmt.bindString(14, party_total);
        }

        // max_total, ordinal 14, binds at the last index, 15, so this statement expects exactly
        // fifteen parameters.
        String max_total = entity.getMax_total();
        if (max_total != null) {
            stmt.bindString(15, max_total);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyMonthAssessNewRuleBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The
        // two overloads must bind the same indices in the same order.
        stmt.clearBindings();

        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(2, year);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(3, month);
        }

        String party_xxl = entity.getParty_xxl();
        if (party_xxl != null) {
            stmt.bindString(4, party_xxl);
        }

        String max_xxl = entity.getMax_xxl();
        if (max_xxl != null) {
            stmt.bindString(5, max_xxl);
        }

        String party_cxl = entity.getParty_cxl();
        if (party_cxl != null) {
            stmt.bindString(6, party_cxl);
        }

        String max_cxl = entity.getMax_cxl();
        if (max_cxl != null) {
            stmt.bindString(7, max_cxl);
        }

        String party_yxl = entity.getParty_yxl();
        if (party_yxl != null) {
            stmt.bindString(8, party_yxl);
        }

        String max_yxl = entity.getMax_yxl();
        if (max_yxl != null) {
            stmt.bindString(9, max_yxl);
        }

        String party_zxl = entity.getParty_zxl();
        if (party_zxl != null) {
            stmt.bindString(10, party_zxl);
        }

        String max_zxl = entity.getMax_zxl();
        if (max_zxl != null) {
            stmt.bindString(11, max_zxl);
        }

        String party_fwl = entity.getParty_fwl();
        if (party_fwl != null) {
            stmt.bindString(12, party_fwl);
        }

        String max_fwl = entity.getMax_fwl();
        if (max_fwl != null) {
            stmt.bindString(13, max_fwl);
        }

        String party_total = entity.getParty_total();
        if (party_total != null) {
            stmt.bindString(14, party_total);
        }

        String max_total = entity.getMax_total();
        if (max_total != null) {
            stmt.bindString(15, max_total);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the primary key column at the given offset, returning null when the stored
        // value is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PartyMonthAssessNewRuleBean readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start later in a wider cursor row. For example,
        // with offset 3, member_id is read from column 3 and max_total from column 17. Arguments
        // follow the constructor's parameter order.
        PartyMonthAssessNewRuleBean entity = new PartyMonthAssessNewRuleBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // member_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // year
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // month
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // party_xxl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // max_xxl
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // party_cxl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // max_cxl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // party_yxl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // max_yxl
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // party_zxl
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // max_zxl
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // party_fwl
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // max_fwl
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // party_total
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // max_total
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PartyMonthAssessNewRuleBean entity, int offset) {
        // Overwrites every field of an existing object from the cursor row, so a column holding
        // NULL sets that field to null rather than leaving its old value.
        entity.setMember_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setYear(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMonth(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParty_xxl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMax_xxl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParty_cxl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMax_cxl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParty_yxl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMax_yxl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParty_zxl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMax_zxl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setParty_fwl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMax_fwl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setParty_total(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMax_total(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final String updateKeyAfterInsert(PartyMonthAssessNewRuleBean entity, long rowId) {
        // The key is member_id, not the SQLite rowid, so the rowId argument is ignored and the
        // entity's own id is returned unchanged.
        return entity.getMember_id();
    }

    @Override
    public String getKey(PartyMonthAssessNewRuleBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getMember_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyMonthAssessNewRuleBean entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity.
        return entity.getMember_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base that rows of this type can be updated in place.
        return true;
    }

}
