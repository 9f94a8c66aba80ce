/*
 * Stores RelationshipBean objects in an eight-column TEXT table keyed by MATERIAL_ID. The same
 * order 0 to 7 is used by the Properties ordinals, the CREATE TABLE columns, bind indexes 1 to 8
 * in both bindValues overloads and cursor offsets in both readEntity methods, so a new field must
 * go in at the same position in each. The key lives in the entity itself: getKey and hasKey read
 * MATERIAL_ID, and updateKeyAfterInsert hands it back instead of the SQLite rowId. Every column
 * except the key may be NULL, and NULL is read back as a Java null.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.RelationshipBean;

/** 
 * DAO for table "RELATIONSHIP_BEAN".
 * MATERIAL_ID is a TEXT primary key; insertOrReplace replaces the row with the same MATERIAL_ID.
*/
public class RelationshipBeanDao extends AbstractDao<RelationshipBean, String> {

    /**
     * TABLENAME must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "RELATIONSHIP_BEAN";

    /**
     * Properties of entity RelationshipBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key; its column is MATERIAL__ID with a doubled
         * underscore, so hand-written SQL must use the column name, not the property name.
         */
        public final static Property MATERIAL_ID = new Property(0, String.class, "MATERIAL_ID", true, "MATERIAL__ID");
        public final static Property MEMBER_ID = new Property(1, String.class, "MEMBER_ID", false, "MEMBER__ID");
        public final static Property NAME = new Property(2, String.class, "NAME", false, "NAME");
        public final static Property HEAD_URL = new Property(3, String.class, "HEAD_URL", false, "HEAD__URL");
        public final static Property ORG_NAME = new Property(4, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property TO_ORG_NAME = new Property(5, String.class, "TO_ORG_NAME", false, "TO__ORG__NAME");
        /**
         * This property is named in lower case as process_status, while its column PROCESS_STATUS
         * keeps a single underscore, unlike the other columns.
         */
        public final static Property Process_status = new Property(6, String.class, "process_status", false, "PROCESS_STATUS");
        public final static Property CREATE_TIME = new Property(7, String.class, "CREATE_TIME", false, "CREATE__TIME");
    }


    public RelationshipBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form passes the DaoSession on to AbstractDao together with the config.
     */
    public RelationshipBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so repeated calls leave an existing table alone;
        // false makes execSQL throw if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MATERIAL__ID is NOT NULL, so an entity whose getMATERIAL_ID returns null leaves
        // parameter 1 unbound and the database rejects the insert; a second insert with the same
        // MATERIAL_ID conflicts unless insertOrReplace is used.
        db.execSQL("CREATE TABLE " + constraint + "\"RELATIONSHIP_BEAN\" (" +
                "\"MATERIAL__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MATERIAL_ID
                "\"MEMBER__ID\" TEXT," + // 1: MEMBER_ID
                "\"NAME\" TEXT," + // 2: NAME
                "\"HEAD__URL\" TEXT," + // 3: HEAD_URL
                "\"ORG__NAME\" TEXT," + // 4: ORG_NAME
                "\"TO__ORG__NAME\" TEXT," + // 5: TO_ORG_NAME
                "\"PROCESS_STATUS\" TEXT," + // 6: process_status
                "\"CREATE__TIME\" TEXT);"); // 7: CREATE_TIME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATIONSHIP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelationshipBean entity) {
        // Each of the eight fields is bound only when non-null, so without this clear a skipped
        // field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        String MATERIAL_ID = entity.getMATERIAL_ID();
        if (MATERIAL_ID != null) {
            stmt.bindString(1, MATERIAL_ID);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(2, MEMBER_ID);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(3, NAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(5, ORG_NAME);
        }
 
        String TO_ORG_NAME = entity.getTO_ORG_NAME();
        if (TO_ORG_NAME != null) {
            stmt.bindString(6, TO_ORG_NAME);
        }
 
        String process_status = entity.getProcess_status();
        if (process_status != null) {
            stmt.bindString(7, process_status);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(8, CREATE_TIME);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelationshipBean entity) {
        // Binds the same fields to the same indexes 1 to 8 as the DatabaseStatement overload; the
        // two must stay in step.
        stmt.clearBindings();
 
        String MATERIAL_ID = entity.getMATERIAL_ID();
        if (MATERIAL_ID != null) {
            stmt.bindString(1, MATERIAL_ID);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(2, MEMBER_ID);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(3, NAME);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(5, ORG_NAME);
        }
 
        String TO_ORG_NAME = entity.getTO_ORG_NAME();
        if (TO_ORG_NAME != null) {
            stmt.bindString(6, TO_ORG_NAME);
        }
 
        String process_status = entity.getProcess_status();
        if (process_status != null) {
            stmt.bindString(7, process_status);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(8, CREATE_TIME);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only column offset + 0, the MATERIAL__ID position, is read, so the key can be taken
        // without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RelationshipBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before getString, so SQL NULL becomes null; with
        // offset 0, column 6 fills process_status and column 7 CREATE_TIME.
        RelationshipBean entity = new RelationshipBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MATERIAL_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MEMBER_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HEAD_URL
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ORG_NAME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TO_ORG_NAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // process_status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // CREATE_TIME
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RelationshipBean entity, int offset) {
        // Refills an existing instance field by field with the same offsets as the constructor
        // path, so a NULL column overwrites the old field with null.
        entity.setMATERIAL_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMEMBER_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHEAD_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setORG_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTO_ORG_NAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProcess_status(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCREATE_TIME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(RelationshipBean entity, long rowId) {
        // rowId is ignored because the key is already in the entity; returning MATERIAL_ID keeps
        // the key after insert equal to the one bound at index 1.
        return entity.getMATERIAL_ID();
    }
    
    @Override
    public String getKey(RelationshipBean entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getMATERIAL_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RelationshipBean entity) {
        // The entity must not be null, as there is no check; a null MATERIAL_ID gives false, so
        // save inserts rather than updates.
        return entity.getMATERIAL_ID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
