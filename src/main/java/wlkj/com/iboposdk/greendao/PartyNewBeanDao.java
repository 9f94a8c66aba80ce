/*
 * Persists PartyNewBean objects through greenDAO's AbstractDao as rows of seven columns: a text ID
 * primary key, five nullable text fields and a non-null integer TIMESTAMP. The base class calls
 * bindValues to copy an entity into an insert or update statement. It calls readEntity to build or
 * refill an entity from a cursor row that starts at offset. readKey, getKey, hasKey and
 * updateKeyAfterInsert identify entities by ID. A property with ordinal n is bound at n + 1 and
 * read at offset + n, so Properties, bindValues, readEntity and createTable must change together.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyNewBean;

/** 
 * DAO for table "PARTY_NEW_BEAN".
 * ID is a TEXT primary key; insertOrReplace replaces the row with the same ID.
*/
public class PartyNewBeanDao extends AbstractDao<PartyNewBean, String> {

    public static final String TABLENAME = "PARTY_NEW_BEAN";

    /**
     * Properties of entity PartyNewBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and its column name matches the property name.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property CAPTION = new Property(1, String.class, "CAPTION", false, "CAPTION");
        /**
         * Property names with an inner underscore map to columns with a doubled underscore:
         * CREATE_TIME to CREATE__TIME, IMG_URL to IMG__URL, EDUCATION_TYPE_ID to
         * EDUCATION__TYPE__ID and RICH_CONTENT to RICH__CONTENT. ID, CAPTION and TIMESTAMP keep
         * their names. Raw SQL must use each Property's column name.
         */
        public final static Property CREATE_TIME = new Property(2, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property IMG_URL = new Property(3, String.class, "IMG_URL", false, "IMG__URL");
        public final static Property EDUCATION_TYPE_ID = new Property(4, String.class, "EDUCATION_TYPE_ID", false, "EDUCATION__TYPE__ID");
        public final static Property RICH_CONTENT = new Property(5, String.class, "RICH_CONTENT", false, "RICH__CONTENT");
        /**
         * TIMESTAMP is a primitive long stored in an INTEGER NOT NULL column, so it always holds a
         * number and cannot mark a missing time with null.
         */
        public final static Property TIMESTAMP = new Property(6, long.class, "TIMESTAMP", false, "TIMESTAMP");
    }


    public PartyNewBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyNewBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL and bindValues skips null fields, so an entity without an ID is rejected
        // on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_NEW_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"CAPTION\" TEXT," + // 1: CAPTION
                "\"CREATE__TIME\" TEXT," + // 2: CREATE_TIME
                "\"IMG__URL\" TEXT," + // 3: IMG_URL
                "\"EDUCATION__TYPE__ID\" TEXT," + // 4: EDUCATION_TYPE_ID
                "\"RICH__CONTENT\" TEXT," + // 5: RICH_CONTENT
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 6: TIMESTAMP
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop run without error on a database where the table was never
        // created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_NEW_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Text fields are bound only when non-null, at ordinal + 1; clearBindings makes every skipped
     * one NULL. Example: IMG_URL null and RICH_CONTENT "x" leave index 4 NULL and bind "x" at 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyNewBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CAPTION = entity.getCAPTION();
        if (CAPTION != null) {
            stmt.bindString(2, CAPTION);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(3, CREATE_TIME);
        }
 
        String IMG_URL = entity.getIMG_URL();
        if (IMG_URL != null) {
            stmt.bindString(4, IMG_URL);
        }
 
        String EDUCATION_TYPE_ID = entity.getEDUCATION_TYPE_ID();
        if (EDUCATION_TYPE_ID != null) {
            stmt.bindString(5, EDUCATION_TYPE_ID);
        }
 
        String RICH_CONTENT = entity.getRICH_CONTENT();
        if (RICH_CONTENT != null) {
            stmt.bindString(6, RICH_CONTENT);
        }
        // Bound with no null check because the getter returns a primitive long; index 7 is ordinal
        // 6 + 1.
        stmt.bindLong(7, entity.getTIMESTAMP());
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; both
     * overloads must bind the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyNewBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CAPTION = entity.getCAPTION();
        if (CAPTION != null) {
            stmt.bindString(2, CAPTION);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(3, CREATE_TIME);
        }
 
        String IMG_URL = entity.getIMG_URL();
        if (IMG_URL != null) {
            stmt.bindString(4, IMG_URL);
        }
 
        String EDUCATION_TYPE_ID = entity.getEDUCATION_TYPE_ID();
        if (EDUCATION_TYPE_ID != null) {
            stmt.bindString(5, EDUCATION_TYPE_ID);
        }
 
        String RICH_CONTENT = entity.getRICH_CONTENT();
        if (RICH_CONTENT != null) {
            stmt.bindString(6, RICH_CONTENT);
        }
        stmt.bindLong(7, entity.getTIMESTAMP());
    }

    /**
     * The key is read at offset + 0, the first column of this entity's block; a NULL column gives
     * a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Text columns at offset + 0 to offset + 5 map SQL NULL to Java null. TIMESTAMP at offset + 6
     * is read with getLong directly, since the column is NOT NULL. Example: with offset 0,
     * RICH_CONTENT is read at 5 and TIMESTAMP at 6.
     */
    @Override
    public PartyNewBean readEntity(Cursor cursor, int offset) {
        PartyNewBean entity = new PartyNewBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CAPTION
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CREATE_TIME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IMG_URL
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EDUCATION_TYPE_ID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RICH_CONTENT
            cursor.getLong(offset + 6) // TIMESTAMP
        );
        return entity;
    }
     
    /**
     * Overwrites all seven fields of an existing entity, including ID, from the same positions the
     * constructor-based readEntity uses.
     */
    @Override
    public void readEntity(Cursor cursor, PartyNewBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCAPTION(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCREATE_TIME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIMG_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEDUCATION_TYPE_ID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRICH_CONTENT(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTIMESTAMP(cursor.getLong(offset + 6));
     }
    
    /**
     * rowId is ignored because the entity's own text ID is its key.
     */
    @Override
    protected final String updateKeyAfterInsert(PartyNewBean entity, long rowId) {
        return entity.getID();
    }
    
    /**
     * Tolerates a null entity and returns a null key for it.
     */
    @Override
    public String getKey(PartyNewBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so it must not be null; an entity whose ID is null counts as not having
     * a key.
     */
    @Override
    public boolean hasKey(PartyNewBean entity) {
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
