/*
 * Maps EducationBean objects to rows of the EDUCATION_BEAN table for greenDAO, keyed by the text
 * ID column. The Properties ordinals tie together three places that must agree: column order in
 * createTable, bind indexes in both bindValues overloads (ordinal + 1), and cursor positions in
 * readKey and both readEntity methods (offset + ordinal). greenDAO calls bindValues when writing
 * rows and readEntity when loading them. getKey, hasKey and updateKeyAfterInsert all take the key
 * straight from the entity's ID field.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.EducationBean;

/** DAO for table "EDUCATION_BEAN". */
public class EducationBeanDao extends AbstractDao<EducationBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "EDUCATION_BEAN";

    /**
     * Properties of entity EducationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property TITLE = new Property(1, String.class, "TITLE", false, "TITLE");
        /**
         * Column names double each underscore of the property name, so IMG_URL is stored as
         * IMG__URL; hand-written SQL must use the column name, not the property name.
         */
        public final static Property IMG_URL = new Property(2, String.class, "IMG_URL", false, "IMG__URL");
        public final static Property VIDEO_URL = new Property(3, String.class, "VIDEO_URL", false, "VIDEO__URL");
    }


    public EducationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EducationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table; with false,
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EDUCATION_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"TITLE\" TEXT," + // 1: TITLE
                "\"IMG__URL\" TEXT," + // 2: IMG_URL
                "\"VIDEO__URL\" TEXT);"); // 3: VIDEO_URL
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EDUCATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EducationBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // ID is bound only when set. A null ID leaves parameter 1 unbound, SQLite treats it as
        // NULL, and the NOT NULL primary key then rejects the insert.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(2, TITLE);
        }
 
        String IMG_URL = entity.getIMG_URL();
        if (IMG_URL != null) {
            stmt.bindString(3, IMG_URL);
        }
 
        String VIDEO_URL = entity.getVIDEO_URL();
        if (VIDEO_URL != null) {
            stmt.bindString(4, VIDEO_URL);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EducationBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(2, TITLE);
        }
 
        String IMG_URL = entity.getIMG_URL();
        if (IMG_URL != null) {
            stmt.bindString(3, IMG_URL);
        }
 
        String VIDEO_URL = entity.getVIDEO_URL();
        if (VIDEO_URL != null) {
            stmt.bindString(4, VIDEO_URL);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, the same position readEntity uses for ID, so
        // the key and the loaded entity always agree.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public EducationBean readEntity(Cursor cursor, int offset) {
        EducationBean entity = new EducationBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TITLE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // IMG_URL
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // VIDEO_URL
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EducationBean entity, int offset) {
        // Refreshes an existing object in place: every field is overwritten, and a NULL column
        // sets the field to null rather than keeping its old value.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTITLE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIMG_URL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVIDEO_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The returned key is the ID the entity already holds. Because ID is the primary key, a second
     * insert with an ID already in the table violates the constraint.
     */
    @Override
    protected final String updateKeyAfterInsert(EducationBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(EducationBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EducationBean entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity; an entity whose ID is null counts as having no key.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
