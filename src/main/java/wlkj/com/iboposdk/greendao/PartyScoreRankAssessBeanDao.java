/*
 * Maps PartyScoreRankAssessBean to the table PARTY_SCORE_RANK_ASSESS_BEAN, keyed by the text
 * column MEMBER__ID, so each member ID has at most one row. The Properties ordinals fix the column
 * order used by createTable, the bind indexes in bindValues (ordinal plus one) and the cursor
 * offsets in readEntity. The key methods take MEMBER_ID straight from the bean, because SQLite
 * does not assign a text key.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyScoreRankAssessBean;

public class PartyScoreRankAssessBeanDao extends AbstractDao<PartyScoreRankAssessBean, String> {

    public static final String TABLENAME = "PARTY_SCORE_RANK_ASSESS_BEAN";

    // Column properties, usable for QueryBuilder and column names
    public static class Properties {
        /**
         * The true argument marks MEMBER_ID as the primary key. Its column name doubles the
         * underscore, so SQL must use MEMBER__ID.
         */
        public static final Property MEMBER_ID = new Property(0, String.class, "MEMBER_ID", true, "MEMBER__ID");
        public static final Property PARTY_TOTAL = new Property(1, String.class, "PARTY_TOTAL", false, "PARTY__TOTAL");
        public static final Property NAME = new Property(2, String.class, "NAME", false, "NAME");
        public static final Property HEAD_URL = new Property(3, String.class, "HEAD_URL", false, "HEAD__URL");
    }

    public PartyScoreRankAssessBeanDao(DaoConfig config) {
        super(config);
    }

    public PartyScoreRankAssessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MEMBER__ID is TEXT PRIMARY KEY NOT NULL, so inserting a bean whose MEMBER_ID is null
        // leaves that parameter unbound and the insert fails on the NOT NULL constraint. The other
        // three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_SCORE_RANK_ASSESS_BEAN\" (" +
                "\"MEMBER__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MEMBER_ID
                "\"PARTY__TOTAL\" TEXT," + // 1: PARTY_TOTAL
                "\"NAME\" TEXT," + // 2: NAME
                "\"HEAD__URL\" TEXT);"); // 3: HEAD_URL
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_SCORE_RANK_ASSESS_BEAN\"";
        db.execSQL(sql);
    }

    protected final void bindValues(DatabaseStatement stmt, PartyScoreRankAssessBean entity) {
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
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyScoreRankAssessBean entity) {
        // Clearing first matters because the statement is reused: a null field must end up NULL,
        // not keep the value bound for the previous bean.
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
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, where MEMBER_ID sits, so the key can be taken from a row
        // without building the bean.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override 
    public PartyScoreRankAssessBean readEntity(Cursor cursor, int offset) {
        // Every column here is nullable text, so each is guarded with isNull. With offset 0,
        // columns 0 to 3 map to MEMBER_ID, PARTY_TOTAL, NAME and HEAD_URL in that order.
        PartyScoreRankAssessBean entity = new PartyScoreRankAssessBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MEMBER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PARTY_TOTAL
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // HEAD_URL
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyScoreRankAssessBean entity, int offset) {
        entity.setMEMBER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPARTY_TOTAL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHEAD_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PartyScoreRankAssessBean entity, long rowId) {
        // rowId is ignored because a TEXT primary key is not the rowid; the key is the MEMBER_ID
        // the caller set before the insert.
        return entity.getMEMBER_ID();
    }
    
    @Override
    public String getKey(PartyScoreRankAssessBean entity) {
        if(entity != null) {
            return entity.getMEMBER_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyScoreRankAssessBean entity) {
        // A bean with a null MEMBER_ID counts as having no key. Unlike getKey, this method needs
        // entity itself to be non-null.
        return entity.getMEMBER_ID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
