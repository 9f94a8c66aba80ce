/*
 * Maps PartyRankAssessBean objects to and from the SQLite table PARTY_RANK_ASSESS_BEAN, which has
 * no primary key, for greenDAO. Each Properties ordinal is also the column's position in
 * createTable and its cursor offset in readEntity, and the ordinal plus one is its bind index in
 * bindValues, so all of these must change together. The AbstractDao base calls bindValues to fill
 * insert and update statements and readEntity to build beans from query rows. Because the table
 * declares no key, the key methods return null or false.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.PartyRankAssessBean;

public class PartyRankAssessBeanDao extends AbstractDao<PartyRankAssessBean, Void> {

    public static final String TABLENAME = "PARTY_RANK_ASSESS_BEAN";

    // Column properties, usable for QueryBuilder and column names
    public static class Properties {
        /**
         * Column names double each underscore of the property name, so MEMBER_ID is stored as
         * MEMBER__ID; hand-written SQL must use the column name, not the property name.
         */
        public static final Property MEMBER_ID = new Property(0, String.class, "MEMBER_ID", false, "MEMBER__ID");
        public static final Property PARTY_TOTAL = new Property(1, String.class, "PARTY_TOTAL", false, "PARTY__TOTAL");
        public static final Property NAME = new Property(2, String.class, "NAME", false, "NAME");
        public static final Property ORG_NAME = new Property(3, String.class, "ORG_NAME", false, "ORG__NAME");
        public static final Property HEAD_URL = new Property(4, String.class, "HEAD_URL", false, "HEAD__URL");
        /**
         * ROW_NUM is a primitive int, matching the NOT NULL INTEGER column, so it is never stored
         * as NULL.
         */
        public static final Property ROW_NUM = new Property(5, int.class, "ROW_NUM", false, "ROW__NUM");
    }

    public PartyRankAssessBeanDao(DaoConfig config) {
        super(config);
    }

    public PartyRankAssessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing true adds IF NOT EXISTS, so a repeated call on an existing table does nothing
     * instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_RANK_ASSESS_BEAN\" (" +
                "\"MEMBER__ID\" TEXT," + // 0: MEMBER_ID
                "\"PARTY__TOTAL\" TEXT," + // 1: PARTY_TOTAL
                "\"NAME\" TEXT," + // 2: NAME
                "\"ORG__NAME\" TEXT," + // 3: ORG_NAME
                "\"HEAD__URL\" TEXT," + // 4: HEAD_URL
                "\"ROW__NUM\" INTEGER NOT NULL );"); // 5: ROW_NUM
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_RANK_ASSESS_BEAN\"";
        db.execSQL(sql);
    }

    protected final void bindValues(DatabaseStatement stmt, PartyRankAssessBean entity) {
        // Statements are reused across entities, so old bindings are cleared first. A null field
        // then leaves its parameter unbound, which SQLite stores as NULL rather than the previous
        // bean's value.
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
 
        String PARTY_TOTAL = entity.getPARTY_TOTAL();
        if (PARTY_TOTAL != null) {
            stmt.bindString(2, PARTY_TOTAL);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(3, NAME);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(4, ORG_NAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(5, HEAD_URL);
        }
        // ROW_NUM is bound unconditionally because a primitive int has no null case, so 0 is
        // stored as 0.
        stmt.bindLong(6, entity.getROW_NUM());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyRankAssessBean entity) {
        stmt.clearBindings();
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(1, MEMBER_ID);
        }
 
        String PARTY_TOTAL = entity.getPARTY_TOTAL();
        if (PARTY_TOTAL != null) {
            stmt.bindString(2, PARTY_TOTAL);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(3, NAME);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(4, ORG_NAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(5, HEAD_URL);
        }
        stmt.bindLong(6, entity.getROW_NUM());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column is a key, so every row yields a null key.
        return null;
    }    

    @Override 
    public PartyRankAssessBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. With offset 0, columns 0 to 5
        // are read; with offset 6, as when another six-column entity comes first in a joined row,
        // columns 6 to 11 are read. ROW_NUM uses getInt without a null check because its column is
        // NOT NULL.
        PartyRankAssessBean entity = new PartyRankAssessBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MEMBER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PARTY_TOTAL
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ORG_NAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HEAD_URL
            cursor.getInt(offset + 5) // ROW_NUM
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing bean from the row, using the same column order as the
     * constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, PartyRankAssessBean entity, int offset) {
        entity.setMEMBER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPARTY_TOTAL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setORG_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHEAD_URL(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setROW_NUM(cursor.getInt(offset + 5));
     }
    
    /**
     * Ignores rowId, because the bean has no key field to update after an insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(PartyRankAssessBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PartyRankAssessBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PartyRankAssessBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing bean in place through the
        // three-argument readEntity.
        return true;
    }
    
}
