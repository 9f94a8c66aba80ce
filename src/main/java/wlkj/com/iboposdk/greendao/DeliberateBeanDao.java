/*
 * Maps DeliberateBean objects to rows of the DELIBERATE_BEAN table, with six text fields keyed by
 * a text ID. greenDAO's AbstractDao calls bindValues to fill insert and update statements by
 * 1-based index. It calls readKey or readEntity to pull values from a cursor at offset plus the
 * property ordinal. The Properties ordinals, the createTable column order, the bind indexes and
 * the cursor offsets must therefore stay aligned.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.DeliberateBean;

/** DAO for table "DELIBERATE_BEAN". */
public class DeliberateBeanDao extends AbstractDao<DeliberateBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DELIBERATE_BEAN";

    /**
     * Properties of entity DeliberateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. Only ID is the primary key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; NAME
         * has no underscore, so its column name is unchanged.
         */
        public final static Property NAME = new Property(1, String.class, "NAME", false, "NAME");
        public final static Property CONTENT = new Property(2, String.class, "CONTENT", false, "CONTENT");
        /**
         * An underscore in the property name is doubled in the column name, so BEGIN_TIME maps to
         * BEGIN__TIME, and queries built from these Properties use the doubled name.
         */
        public final static Property BEGIN_TIME = new Property(3, String.class, "BEGIN_TIME", false, "BEGIN__TIME");
        public final static Property END_TIME = new Property(4, String.class, "END_TIME", false, "END__TIME");
        public final static Property IS_OPEN = new Property(5, String.class, "IS_OPEN", false, "IS__OPEN");
    }


    public DeliberateBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeliberateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS followed by the
        // quoted table name; with false it begins with just CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL, so inserting an entity whose ID is null fails on that constraint;
        // the other five columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DELIBERATE_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"NAME\" TEXT," + // 1: NAME
                "\"CONTENT\" TEXT," + // 2: CONTENT
                "\"BEGIN__TIME\" TEXT," + // 3: BEGIN_TIME
                "\"END__TIME\" TEXT," + // 4: END_TIME
                "\"IS__OPEN\" TEXT);"); // 5: IS_OPEN
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELIBERATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeliberateBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // ID goes to index 1, matching ordinal 0; a null ID leaves index 1 unbound, which SQLite
        // treats as NULL.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(2, NAME);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(3, CONTENT);
        }
 
        String BEGIN_TIME = entity.getBEGIN_TIME();
        if (BEGIN_TIME != null) {
            stmt.bindString(4, BEGIN_TIME);
        }
 
        String END_TIME = entity.getEND_TIME();
        if (END_TIME != null) {
            stmt.bindString(5, END_TIME);
        }
 
        String IS_OPEN = entity.getIS_OPEN();
        if (IS_OPEN != null) {
            stmt.bindString(6, IS_OPEN);
        }
    }

    /**
     * greenDAO picks this overload when the Database wraps a platform SQLiteDatabase, and the
     * DatabaseStatement one otherwise.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeliberateBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(2, NAME);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(3, CONTENT);
        }
 
        String BEGIN_TIME = entity.getBEGIN_TIME();
        if (BEGIN_TIME != null) {
            stmt.bindString(4, BEGIN_TIME);
        }
 
        String END_TIME = entity.getEND_TIME();
        if (END_TIME != null) {
            stmt.bindString(5, END_TIME);
        }
 
        String IS_OPEN = entity.getIS_OPEN();
        if (IS_OPEN != null) {
            stmt.bindString(6, IS_OPEN);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; it is above 0 when they follow
        // other columns, as in a joined query. A NULL key column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeliberateBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the DeliberateBean constructor order, which equals the Properties
        // ordinals; SQL NULL becomes Java null.
        DeliberateBean entity = new DeliberateBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BEGIN_TIME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // END_TIME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // IS_OPEN
        );
        return entity;
    }
     
    /**
     * Fills an existing object instead of building one, using the same offsets as the constructor
     * variant.
     */
    @Override
    public void readEntity(Cursor cursor, DeliberateBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBEGIN_TIME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEND_TIME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIS_OPEN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * AbstractDao registers the entity under the returned value, so it must equal the ID bound at
     * index 1.
     */
    @Override
    protected final String updateKeyAfterInsert(DeliberateBean entity, long rowId) {
        // The key is the text ID from the server; the SQLite rowId is not used.
        return entity.getID();
    }
    
    @Override
    public String getKey(DeliberateBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Reads the ID without checking entity for null, so callers must pass an entity; a null ID
     * counts as having no key.
     */
    @Override
    public boolean hasKey(DeliberateBean entity) {
        return entity.getID() != null;
    }

    /**
     * Returning true lets AbstractDao run updateKeyAfterInsert after an insert and attach the
     * entity under the key it returns.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
