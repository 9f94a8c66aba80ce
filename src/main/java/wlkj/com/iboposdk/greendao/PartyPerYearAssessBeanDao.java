/*
 * Persists PartyPerYearAssessBean objects in PARTY_PER_YEAR_ASSESS_BEAN through greenDAO's
 * AbstractDao, with one row per member_id and twelve nullable text columns, month01 to month12.
 * Writes go through the two bindValues overloads, which fill parameters 1 to 13 in column order.
 * Reads go through readKey and the two readEntity overloads, which take columns from a cursor
 * starting at an offset. The String key methods let the base class identify an instance by its
 * member_id. That key is always whatever the caller set, because the database never generates it.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyPerYearAssessBean;

/** 
 * DAO for table "PARTY_PER_YEAR_ASSESS_BEAN".
 * member_id is a TEXT primary key; insertOrReplace replaces the row with the same member_id.
*/
public class PartyPerYearAssessBeanDao extends AbstractDao<PartyPerYearAssessBean, String> {

    /**
     * Also written as a literal in the createTable and dropTable SQL, so all three must agree if
     * the table is renamed.
     */
    public static final String TABLENAME = "PARTY_PER_YEAR_ASSESS_BEAN";

    /**
     * Properties of entity PartyPerYearAssessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks member_id as the primary key property. Ordinal 0 makes it bind
         * parameter 1 and cursor column offset + 0, which is the column readKey reads.
         */
        public final static Property Member_id = new Property(0, String.class, "member_id", true, "MEMBER_ID");
        /**
         * The month properties run from ordinal 1 to 12, so monthNN sits at ordinal NN, binds at
         * NN + 1 and is read from offset + NN. For example, month07 binds at 8 and is read from
         * offset + 7.
         */
        public final static Property Month01 = new Property(1, String.class, "month01", false, "MONTH01");
        public final static Property Month02 = new Property(2, String.class, "month02", false, "MONTH02");
        public final static Property Month03 = new Property(3, String.class, "month03", false, "MONTH03");
        public final static Property Month04 = new Property(4, String.class, "month04", false, "MONTH04");
        public final static Property Month05 = new Property(5, String.class, "month05", false, "MONTH05");
        public final static Property Month06 = new Property(6, String.class, "month06", false, "MONTH06");
        public final static Property Month07 = new Property(7, String.class, "month07", false, "MONTH07");
        public final static Property Month08 = new Property(8, String.class, "month08", false, "MONTH08");
        public final static Property Month09 = new Property(9, String.class, "month09", false, "MONTH09");
        public final static Property Month10 = new Property(10, String.class, "month10", false, "MONTH10");
        public final static Property Month11 = new Property(11, String.class, "month11", false, "MONTH11");
        public final static Property Month12 = new Property(12, String.class, "month12", false, "MONTH12");
    }


    public PartyPerYearAssessBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyPerYearAssessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS leaves an existing table and its rows untouched. Without it, a second call
        // fails in SQLite because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MEMBER_ID is declared PRIMARY KEY NOT NULL while every month column is plain nullable
        // TEXT, so only the key must be present on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_PER_YEAR_ASSESS_BEAN\" (" +
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"MONTH01\" TEXT," + // 1: month01
                "\"MONTH02\" TEXT," + // 2: month02
                "\"MONTH03\" TEXT," + // 3: month03
                "\"MONTH04\" TEXT," + // 4: month04
                "\"MONTH05\" TEXT," + // 5: month05
                "\"MONTH06\" TEXT," + // 6: month06
                "\"MONTH07\" TEXT," + // 7: month07
                "\"MONTH08\" TEXT," + // 8: month08
                "\"MONTH09\" TEXT," + // 9: month09
                "\"MONTH10\" TEXT," + // 10: month10
                "\"MONTH11\" TEXT," + // 11: month11
                "\"MONTH12\" TEXT);"); // 12: month12
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that was never created raises an SQLite error;
        // with true the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_PER_YEAR_ASSESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyPerYearAssessBean entity) {
        // Bindings are cleared first because a null field is skipped, not bound to NULL. Otherwise
        // a reused statement would carry the previous entity's value into that parameter.
        stmt.clearBindings();
 
        String member_id = entity.getMember_id();
        // A null member_id leaves parameter 1 unbound, which SQLite treats as NULL, and the NOT
        // NULL primary key then rejects the insert.
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }
 
        String month01 = entity.getMonth01();
        if (month01 != null) {
            stmt.bindString(2, month01);
        }
 
        String month02 = entity.getMonth02();
        if (month02 != null) {
            stmt.bindString(3, month02);
        }
 
        String month03 = entity.getMonth03();
        if (month03 != null) {
            stmt.bindString(4, month03);
        }
 
        String month04 = entity.getMonth04();
        if (month04 != null) {
            stmt.bindString(5, month04);
        }
 
        String month05 = entity.getMonth05();
        if (month05 != null) {
            stmt.bindString(6, month05);
        }
 
        String month06 = entity.getMonth06();
        if (month06 != null) {
            stmt.bindString(7, month06);
        }
 
        String month07 = entity.getMonth07();
        if (month07 != null) {
            stmt.bindString(8, month07);
        }
 
        String month08 = entity.getMonth08();
        if (month08 != null) {
            stmt.bindString(9, month08);
        }
 
        String month09 = entity.getMonth09();
        if (month09 != null) {
            stmt.bindString(10, month09);
        }
 
        String month10 = entity.getMonth10();
        if (month10 != null) {
            stmt.bindString(11, month10);
        }
 
        String month11 = entity.getMonth11();
        if (month11 != null) {
            stmt.bindString(12, month11);
        }
 
        String month12 = entity.getMonth12();
        if (month12 != null) {
            // month12 is the last column, at ordinal 12, so it binds parameter 13; the thirteen
            // parameters match the thirteen columns of the table.
            stmt.bindString(13, month12);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to a column
     * has to be made in both overloads, in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyPerYearAssessBean entity) {
        stmt.clearBindings();
 
        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }
 
        String month01 = entity.getMonth01();
        if (month01 != null) {
            stmt.bindString(2, month01);
        }
 
        String month02 = entity.getMonth02();
        if (month02 != null) {
            stmt.bindString(3, month02);
        }
 
        String month03 = entity.getMonth03();
        if (month03 != null) {
            stmt.bindString(4, month03);
        }
 
        String month04 = entity.getMonth04();
        if (month04 != null) {
            stmt.bindString(5, month04);
        }
 
        String month05 = entity.getMonth05();
        if (month05 != null) {
            stmt.bindString(6, month05);
        }
 
        String month06 = entity.getMonth06();
        if (month06 != null) {
            stmt.bindString(7, month06);
        }
 
        String month07 = entity.getMonth07();
        if (month07 != null) {
            stmt.bindString(8, month07);
        }
 
        String month08 = entity.getMonth08();
        if (month08 != null) {
            stmt.bindString(9, month08);
        }
 
        String month09 = entity.getMonth09();
        if (month09 != null) {
            stmt.bindString(10, month09);
        }
 
        String month10 = entity.getMonth10();
        if (month10 != null) {
            stmt.bindString(11, month10);
        }
 
        String month11 = entity.getMonth11();
        if (month11 != null) {
            stmt.bindString(12, month11);
        }
 
        String month12 = entity.getMonth12();
        if (month12 != null) {
            stmt.bindString(13, month12);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; a NULL there yields null rather than a String.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PartyPerYearAssessBean readEntity(Cursor cursor, int offset) {
        // Each column is null-checked, so a missing month becomes null. offset shifts every index:
        // with offset 3, member_id is read from column 3 and month01 from column 4.
        PartyPerYearAssessBean entity = new PartyPerYearAssessBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // member_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // month01
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // month02
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // month03
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // month04
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // month05
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // month06
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // month07
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // month08
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // month09
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // month10
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // month11
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // month12
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyPerYearAssessBean entity, int offset) {
        // Overwrites every field of the passed instance, member_id included, so afterwards the
        // object matches the cursor row exactly.
        entity.setMember_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMonth01(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMonth02(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMonth03(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMonth04(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMonth05(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMonth06(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMonth07(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMonth08(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMonth09(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMonth10(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMonth11(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMonth12(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * The SQLite rowId is ignored, because the key is the text member_id the caller supplied,
     * which the entity already holds after the insert.
     */
    @Override
    protected final String updateKeyAfterInsert(PartyPerYearAssessBean entity, long rowId) {
        return entity.getMember_id();
    }
    
    @Override
    public String getKey(PartyPerYearAssessBean entity) {
        // Accepts a null entity and returns null for it instead of throwing.
        if(entity != null) {
            return entity.getMember_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyPerYearAssessBean entity) {
        // Dereferences entity, so a non-null entity is required; any non-null member_id counts as
        // a key.
        return entity.getMember_id() != null;
    }

    /**
     * Returning true allows loaded instances to be refreshed in place through the setter-based
     * readEntity overload.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
