/*
 * Maps PartySignDetailBean to the table PARTY_SIGN_DETAIL_BEAN, keyed by the text column SOMEDAY
 * alone. bindValues writes SOMEDAY, MEMBER_ID and FLAG at indexes 1 to 3, and readEntity reads
 * them back from offsets 0 to 2. The key methods return the bean's SOMEDAY.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartySignDetailBean;

public class PartySignDetailBeanDao extends AbstractDao<PartySignDetailBean, String> {

    public static final String TABLENAME = "PARTY_SIGN_DETAIL_BEAN";

    // Column properties, usable for QueryBuilder and column names
    public static class Properties {
        /**
         * Because SOMEDAY is the only key, two beans with the same SOMEDAY but different MEMBER_ID
         * values address the same row.
         */
        public static final Property SOMEDAY = new Property(0, String.class, "SOMEDAY", true, "SOMEDAY");
        public static final Property MEMBER_ID = new Property(1, String.class, "MEMBER_ID", false, "MEMBER__ID");
        /**
         * FLAG is a primitive int stored in a NOT NULL INTEGER column, so it is always bound and
         * is read without a null check.
         */
        public static final Property FLAG = new Property(2, int.class, "FLAG", false, "FLAG");
    }

    public PartySignDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public PartySignDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SOMEDAY is TEXT PRIMARY KEY NOT NULL, so a bean with a null SOMEDAY cannot be inserted;
        // MEMBER__ID may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_SIGN_DETAIL_BEAN\" (" +
                "\"SOMEDAY\" TEXT PRIMARY KEY NOT NULL ," + // 0: SOMEDAY
                "\"MEMBER__ID\" TEXT," + // 1: MEMBER_ID
                "\"FLAG\" INTEGER NOT NULL );"); // 2: FLAG
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_SIGN_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    protected final void bindValues(DatabaseStatement stmt, PartySignDetailBean entity) {
        // Bindings are cleared first so that, on this reused statement, a null SOMEDAY or
        // MEMBER_ID leaves its parameter NULL instead of keeping the previous bean's value.
        stmt.clearBindings();
 
        String SOMEDAY = entity.getSOMEDAY();
        if (SOMEDAY != null) {
            stmt.bindString(1, SOMEDAY);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(2, MEMBER_ID);
        }
        stmt.bindLong(3, entity.getFLAG());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartySignDetailBean entity) {
        stmt.clearBindings();
 
        String SOMEDAY = entity.getSOMEDAY();
        if (SOMEDAY != null) {
            stmt.bindString(1, SOMEDAY);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(2, MEMBER_ID);
        }
        stmt.bindLong(3, entity.getFLAG());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override 
    public PartySignDetailBean readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 gives SOMEDAY, column 1 gives MEMBER_ID and column 2 gives FLAG
        // via getInt. A nonzero offset shifts all three columns by the same amount.
        PartySignDetailBean entity = new PartySignDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SOMEDAY
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MEMBER_ID
            cursor.getInt(offset + 2) // FLAG
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartySignDetailBean entity, int offset) {
        entity.setSOMEDAY(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMEMBER_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFLAG(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PartySignDetailBean entity, long rowId) {
        // rowId is ignored because the key is the text SOMEDAY already on the bean, not SQLite's
        // rowid.
        return entity.getSOMEDAY();
    }
    
    @Override
    public String getKey(PartySignDetailBean entity) {
        if(entity != null) {
            return entity.getSOMEDAY();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartySignDetailBean entity) {
        // Requires a non-null entity; only a null SOMEDAY makes it report no key.
        return entity.getSOMEDAY() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
