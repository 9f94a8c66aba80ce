/*
 * Maps AD entities to rows of the AD table for greenDAO. The Properties ordinals tie each field to
 * one column, and the schema in createTable, the bind index in bindValues (ordinal + 1) and the
 * cursor offset in readEntity (offset + ordinal) must all follow that order. The text ID is the
 * primary key, and readKey, getKey and updateKeyAfterInsert all return it. The base AbstractDao
 * calls these methods when it inserts, loads and updates rows.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.AD;

/** DAO for table "AD". */
public class ADDao extends AbstractDao<AD, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "AD";

    /**
     * Properties of entity AD.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * The column names double each underscore of the property name, so IMG_URL lives in column
         * IMG__URL; raw SQL must use the columnName, not the property name.
         */
        public final static Property IMG_URL = new Property(1, String.class, "IMG_URL", false, "IMG__URL");
        public final static Property LINK_CONTENT_URL = new Property(2, String.class, "LINK_CONTENT_URL", false, "LINK__CONTENT__URL");
        public final static Property CONTENT_TYPE = new Property(3, String.class, "CONTENT_TYPE", false, "CONTENT__TYPE");
        public final static Property SORT = new Property(4, String.class, "SORT", false, "SORT");
        public final static Property ENABLE = new Property(5, String.class, "ENABLE", false, "ENABLE");
        public final static Property DEL_FLAG = new Property(6, String.class, "DEL_FLAG", false, "DEL__FLAG");
        /**
         * The only primitive field: its column is NOT NULL and it is read with getLong without a
         * null check, unlike the String fields.
         */
        public final static Property TIMESTAMP = new Property(7, long.class, "TIMESTAMP", false, "TIMESTAMP");
    }


    /**
     * Builds the DAO from its table config without a session.
     */
    public ADDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the owning DaoSession as well as the table config.
     */
    public ADDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on a database that already has the
        // table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AD\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"IMG__URL\" TEXT," + // 1: IMG_URL
                "\"LINK__CONTENT__URL\" TEXT," + // 2: LINK_CONTENT_URL
                "\"CONTENT__TYPE\" TEXT," + // 3: CONTENT_TYPE
                "\"SORT\" TEXT," + // 4: SORT
                "\"ENABLE\" TEXT," + // 5: ENABLE
                "\"DEL__FLAG\" TEXT," + // 6: DEL_FLAG
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 7: TIMESTAMP
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD\"";
        db.execSQL(sql);
    }

    /**
     * The bind index is the property ordinal plus one: SORT, ordinal 4, goes to index 5, and
     * DEL_FLAG, ordinal 6, goes to index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AD entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String IMG_URL = entity.getIMG_URL();
        if (IMG_URL != null) {
            stmt.bindString(2, IMG_URL);
        }
 
        String LINK_CONTENT_URL = entity.getLINK_CONTENT_URL();
        if (LINK_CONTENT_URL != null) {
            stmt.bindString(3, LINK_CONTENT_URL);
        }
 
        String CONTENT_TYPE = entity.getCONTENT_TYPE();
        if (CONTENT_TYPE != null) {
            stmt.bindString(4, CONTENT_TYPE);
        }
 
        String SORT = entity.getSORT();
        if (SORT != null) {
            stmt.bindString(5, SORT);
        }
 
        String ENABLE = entity.getENABLE();
        if (ENABLE != null) {
            stmt.bindString(6, ENABLE);
        }
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(7, DEL_FLAG);
        }
 
        // TIMESTAMP is bound unconditionally because it is a primitive long that is never null.
        stmt.bindLong(8, entity.getTIMESTAMP());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AD entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String IMG_URL = entity.getIMG_URL();
        if (IMG_URL != null) {
            stmt.bindString(2, IMG_URL);
        }
 
        String LINK_CONTENT_URL = entity.getLINK_CONTENT_URL();
        if (LINK_CONTENT_URL != null) {
            stmt.bindString(3, LINK_CONTENT_URL);
        }
 
        String CONTENT_TYPE = entity.getCONTENT_TYPE();
        if (CONTENT_TYPE != null) {
            stmt.bindString(4, CONTENT_TYPE);
        }
 
        String SORT = entity.getSORT();
        if (SORT != null) {
            stmt.bindString(5, SORT);
        }
 
        String ENABLE = entity.getENABLE();
        if (ENABLE != null) {
            stmt.bindString(6, ENABLE);
        }
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(7, DEL_FLAG);
        }
 
        stmt.bindLong(8, entity.getTIMESTAMP());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so the key is at offset + 0; a
        // NULL ID gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AD readEntity(Cursor cursor, int offset) {
        // The arguments go to AD's constructor in Properties order; reordering columns needs
        // matching changes here and in the other readEntity.
        AD entity = new AD(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // IMG_URL
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LINK_CONTENT_URL
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CONTENT_TYPE
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SORT
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ENABLE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DEL_FLAG
            cursor.getLong(offset + 7) // TIMESTAMP
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AD entity, int offset) {
        // Refills an existing AD instead of creating one, setting every field, nulls included,
        // from the same offsets as above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIMG_URL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLINK_CONTENT_URL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCONTENT_TYPE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSORT(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setENABLE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDEL_FLAG(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTIMESTAMP(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AD entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(AD entity) {
        // Null-safe; hasKey below, by contrast, requires a non-null entity.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AD entity) {
        // A null ID leaves bind index 1 unbound, so inserting such an AD would break the NOT NULL
        // primary key.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks AD as updatable for AbstractDao.
        return true;
    }
    
}
