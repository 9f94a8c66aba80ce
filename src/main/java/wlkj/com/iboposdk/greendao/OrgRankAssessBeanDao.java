/*
 * Maps OrgRankAssessBean objects to a SQLite table that has no primary key, so the key type is
 * Void and every key method returns null or false. bindValues writes four nullable strings and one
 * int into parameters 1 to 5. readEntity rebuilds the entity from five consecutive cursor columns,
 * starting at an offset. The field names and the SQL column names differ, so the Properties table
 * is what links a field such as ORG_ID to its column ORG__ID.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.OrgRankAssessBean;

/** DAO for table "ORG_RANK_ASSESS_BEAN". */
public class OrgRankAssessBeanDao extends AbstractDao<OrgRankAssessBean, Void> {

    /**
     * The same name is also written out literally in the createTable and dropTable SQL, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "ORG_RANK_ASSESS_BEAN";

    /**
     * Properties of entity OrgRankAssessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property names are the upper-case field names, but each SQL column doubles the
         * underscore (ORG_TOTAL becomes ORG__TOTAL), so raw SQL must use the column names. No
         * property is marked as the primary key.
         */
        public final static Property ORG_ID = new Property(0, String.class, "ORG_ID", false, "ORG__ID");
        public final static Property ORG_TOTAL = new Property(1, String.class, "ORG_TOTAL", false, "ORG__TOTAL");
        public final static Property ORG_SHORTNAME = new Property(2, String.class, "ORG_SHORTNAME", false, "ORG__SHORTNAME");
        public final static Property HEAD_URL = new Property(3, String.class, "HEAD_URL", false, "HEAD__URL");
        /**
         * ROW_NUM is a primitive int, so its column is INTEGER NOT NULL and it is bound and read
         * with no null check.
         */
        public final static Property ROW_NUM = new Property(4, int.class, "ROW_NUM", false, "ROW__NUM");
    }


    public OrgRankAssessBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrgRankAssessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY or NOT NULL apart from ROW__NUM, so two rows may hold
        // the same ORG__ID, and any text column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_RANK_ASSESS_BEAN\" (" +
                "\"ORG__ID\" TEXT," + // 0: ORG_ID
                "\"ORG__TOTAL\" TEXT," + // 1: ORG_TOTAL
                "\"ORG__SHORTNAME\" TEXT," + // 2: ORG_SHORTNAME
                "\"HEAD__URL\" TEXT," + // 3: HEAD_URL
                "\"ROW__NUM\" INTEGER NOT NULL );"); // 4: ROW_NUM
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_RANK_ASSESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgRankAssessBean entity) {
        // Clearing first makes any parameter skipped below for a null field stay NULL, rather than
        // keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(1, ORG_ID);
        }
 
        String ORG_TOTAL = entity.getORG_TOTAL();
        if (ORG_TOTAL != null) {
            stmt.bindString(2, ORG_TOTAL);
        }
 
        String ORG_SHORTNAME = entity.getORG_SHORTNAME();
        if (ORG_SHORTNAME != null) {
            stmt.bindString(3, ORG_SHORTNAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
        // The int is widened to long for bindLong; a ROW_NUM of 0 is stored as 0, never NULL.
        stmt.bindLong(5, entity.getROW_NUM());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgRankAssessBean entity) {
        stmt.clearBindings();
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(1, ORG_ID);
        }
 
        String ORG_TOTAL = entity.getORG_TOTAL();
        if (ORG_TOTAL != null) {
            stmt.bindString(2, ORG_TOTAL);
        }
 
        String ORG_SHORTNAME = entity.getORG_SHORTNAME();
        if (ORG_SHORTNAME != null) {
            stmt.bindString(3, ORG_SHORTNAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
        stmt.bindLong(5, entity.getROW_NUM());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, whatever the offset, because the table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OrgRankAssessBean readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's five columns begin in the cursor, so with offset 3, ORG_ID
        // comes from column 3 and ROW_NUM from column 7.
        OrgRankAssessBean entity = new OrgRankAssessBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ORG_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ORG_TOTAL
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ORG_SHORTNAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HEAD_URL
            cursor.getInt(offset + 4) // ROW_NUM
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgRankAssessBean entity, int offset) {
        entity.setORG_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setORG_TOTAL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setORG_SHORTNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHEAD_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setROW_NUM(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OrgRankAssessBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OrgRankAssessBean entity) {
        // Always null, so no entity of this type carries a key that a lookup by key could use.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrgRankAssessBean entity) {
        // Always false, even for an entity whose fields are all set.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
