/*
 * Maps OrgLifeBean objects to rows of the ORG_LIFE_BEAN SQLite table for greenDAO's AbstractDao,
 * keyed by the text ID. The table has 25 columns: the ID primary key, 20 nullable TEXT columns,
 * and four NOT NULL INTEGER columns for the int fields COMMENT_NUM, PRAISE_NUM and PARTAKE_NUMBER
 * and the long TIMESTAMP. One column order is shared by the Properties ordinals, createTable, both
 * bindValues overloads and both readEntity methods. Adding or moving a field therefore means
 * renumbering all of them together. AbstractDao calls bindValues to write an entity and readEntity
 * to load one, and uses the key methods to identify it.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.OrgLifeBean;

/**
 * DAO for table "ORG_LIFE_BEAN".
*/
public class OrgLifeBeanDao extends AbstractDao<OrgLifeBean, String> {

    /**
     * createTable and dropTable spell this name out in their SQL rather than using this constant,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "ORG_LIFE_BEAN";

    /**
     * Properties of entity OrgLifeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name,
         * and only ID has the key flag. Each column name doubles the underscores of its property
         * name, so CREATE_TIME is stored as CREATE__TIME; queries should take column names from
         * these constants instead of spelling them.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property CREATE_TIME = new Property(1, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property ACTY_TYPE = new Property(2, String.class, "ACTY_TYPE", false, "ACTY__TYPE");
        public final static Property HEAD_URL = new Property(3, String.class, "HEAD_URL", false, "HEAD__URL");
        public final static Property MEMBER_ID = new Property(4, String.class, "MEMBER_ID", false, "MEMBER__ID");
        public final static Property MEMBER_NAME = new Property(5, String.class, "MEMBER_NAME", false, "MEMBER__NAME");
        public final static Property ORG_ID = new Property(6, String.class, "ORG_ID", false, "ORG__ID");
        public final static Property ORG_NAME = new Property(7, String.class, "ORG_NAME", false, "ORG__NAME");
        public final static Property RECORD_FILES_ID = new Property(8, String.class, "RECORD_FILES_ID", false, "RECORD__FILES__ID");
        public final static Property RECORD_FILES_TYPE = new Property(9, String.class, "RECORD_FILES_TYPE", false, "RECORD__FILES__TYPE");
        public final static Property ISOPEN = new Property(10, String.class, "ISOPEN", false, "ISOPEN");
        /**
         * COMMENT_NUM, PRAISE_NUM, TIMESTAMP and PARTAKE_NUMBER are primitives. That is why their
         * columns are declared NOT NULL and why they are bound and read without null checks.
         */
        public final static Property COMMENT_NUM = new Property(11, int.class, "COMMENT_NUM", false, "COMMENT__NUM");
        public final static Property PRAISE_NUM = new Property(12, int.class, "PRAISE_NUM", false, "PRAISE__NUM");
        /**
         * TIMESTAMP is a long, unlike the three int counters, so it is read with getLong; reading
         * it with getInt would cut off any value outside the int range.
         */
        public final static Property TIMESTAMP = new Property(13, long.class, "TIMESTAMP", false, "TIMESTAMP");
        public final static Property TYPE_NAME = new Property(14, String.class, "TYPE_NAME", false, "TYPE__NAME");
        public final static Property PARTAKE_NUMBER = new Property(15, int.class, "PARTAKE_NUMBER", false, "PARTAKE__NUMBER");
        public final static Property PARTAKE_NAMES = new Property(16, String.class, "PARTAKE_NAMES", false, "PARTAKE__NAMES");
        public final static Property ONLINE_JOIN = new Property(17, String.class, "ONLINE_JOIN", false, "ONLINE__JOIN");
        public final static Property ACTIVITY_SITE = new Property(18, String.class, "ACTIVITY_SITE", false, "ACTIVITY__SITE");
        public final static Property ACTIVITY_TIME = new Property(19, String.class, "ACTIVITY_TIME", false, "ACTIVITY__TIME");
        public final static Property COMPERE_ID = new Property(20, String.class, "COMPERE_ID", false, "COMPERE__ID");
        public final static Property COMPERE_NAME = new Property(21, String.class, "COMPERE_NAME", false, "COMPERE__NAME");
        public final static Property DESCRIPTION = new Property(22, String.class, "DESCRIPTION", false, "DESCRIPTION");
        public final static Property SUBJECT = new Property(23, String.class, "SUBJECT", false, "SUBJECT");
        public final static Property DEL_FLAG = new Property(24, String.class, "DEL_FLAG", false, "DEL__FLAG");
    }


    public OrgLifeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrgLifeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the row layout that readEntity reads by offset; for example,
        // TYPE_NAME is the fifteenth column and is read at offset + 14.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_LIFE_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"CREATE__TIME\" TEXT," + // 1: CREATE_TIME
                "\"ACTY__TYPE\" TEXT," + // 2: ACTY_TYPE
                "\"HEAD__URL\" TEXT," + // 3: HEAD_URL
                "\"MEMBER__ID\" TEXT," + // 4: MEMBER_ID
                "\"MEMBER__NAME\" TEXT," + // 5: MEMBER_NAME
                "\"ORG__ID\" TEXT," + // 6: ORG_ID
                "\"ORG__NAME\" TEXT," + // 7: ORG_NAME
                "\"RECORD__FILES__ID\" TEXT," + // 8: RECORD_FILES_ID
                "\"RECORD__FILES__TYPE\" TEXT," + // 9: RECORD_FILES_TYPE
                "\"ISOPEN\" TEXT," + // 10: ISOPEN
                "\"COMMENT__NUM\" INTEGER NOT NULL ," + // 11: COMMENT_NUM
                "\"PRAISE__NUM\" INTEGER NOT NULL ," + // 12: PRAISE_NUM
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 13: TIMESTAMP
                "\"TYPE__NAME\" TEXT," + // 14: TYPE_NAME
                "\"PARTAKE__NUMBER\" INTEGER NOT NULL ," + // 15: PARTAKE_NUMBER
                "\"PARTAKE__NAMES\" TEXT," + // 16: PARTAKE_NAMES
                "\"ONLINE__JOIN\" TEXT," + // 17: ONLINE_JOIN
                "\"ACTIVITY__SITE\" TEXT," + // 18: ACTIVITY_SITE
                "\"ACTIVITY__TIME\" TEXT," + // 19: ACTIVITY_TIME
                "\"COMPERE__ID\" TEXT," + // 20: COMPERE_ID
                "\"COMPERE__NAME\" TEXT," + // 21: COMPERE_NAME
                "\"DESCRIPTION\" TEXT," + // 22: DESCRIPTION
                "\"SUBJECT\" TEXT," + // 23: SUBJECT
                "\"DEL__FLAG\" TEXT);"); // 24: DEL_FLAG
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping an absent table makes execSQL throw; true turns that
        // case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_LIFE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgLifeBean entity) {
        // The statement may be reused across entities, so values left by the previous one are
        // cleared first; each null String field is then skipped and binds as NULL. Parameter
        // indices start at one, so each is the property's ordinal plus one.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            // ID is the NOT NULL primary key, so a null ID leaves parameter 1 NULL and SQLite
            // rejects the insert; ID must be set before the entity is saved.
            stmt.bindString(1, ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(2, CREATE_TIME);
        }
 
        String ACTY_TYPE = entity.getACTY_TYPE();
        if (ACTY_TYPE != null) {
            stmt.bindString(3, ACTY_TYPE);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(5, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(6, MEMBER_NAME);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(7, ORG_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(8, ORG_NAME);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(9, RECORD_FILES_ID);
        }
 
        String RECORD_FILES_TYPE = entity.getRECORD_FILES_TYPE();
        if (RECORD_FILES_TYPE != null) {
            stmt.bindString(10, RECORD_FILES_TYPE);
        }
 
        String ISOPEN = entity.getISOPEN();
        if (ISOPEN != null) {
            stmt.bindString(11, ISOPEN);
        }
        // The four numeric fields are bound every time because primitives cannot be null, and the
        // int getters widen to long for bindLong. For example, COMMENT_NUM at ordinal 11 goes to
        // index 12, and PARTAKE_NUMBER at ordinal 15 goes to index 16.
        stmt.bindLong(12, entity.getCOMMENT_NUM());
        stmt.bindLong(13, entity.getPRAISE_NUM());
        stmt.bindLong(14, entity.getTIMESTAMP());
 
        // Text binding resumes at index 15, matching TYPE_NAME's ordinal 14; any index that drifts
        // from ordinal plus one writes the value into the neighbouring column.
        String TYPE_NAME = entity.getTYPE_NAME();
        if (TYPE_NAME != null) {
            stmt.bindString(15, TYPE_NAME);
        }
        stmt.bindLong(16, entity.getPARTAKE_NUMBER());
 
        String PARTAKE_NAMES = entity.getPARTAKE_NAMES();
        if (PARTAKE_NAMES != null) {
            stmt.bindString(17, PARTAKE_NAMES);
        }
 
        String ONLINE_JOIN = entity.getONLINE_JOIN();
        if (ONLINE_JOIN != null) {
            stmt.bindString(18, ONLINE_JOIN);
        }
 
        String ACTIVITY_SITE = entity.getACTIVITY_SITE();
        if (ACTIVITY_SITE != null) {
            stmt.bindString(19, ACTIVITY_SITE);
        }
 
        String ACTIVITY_TIME = entity.getACTIVITY_TIME();
        if (ACTIVITY_TIME != null) {
            stmt.bindString(20, ACTIVITY_TIME);
        }
 
        String COMPERE_ID = entity.getCOMPERE_ID();
        if (COMPERE_ID != null) {
            stmt.bindString(21, COMPERE_ID);
        }
 
        String COMPERE_NAME = entity.getCOMPERE_NAME();
        if (COMPERE_NAME != null) {
            stmt.bindString(22, COMPERE_NAME);
        }
 
        String DESCRIPTION = entity.getDESCRIPTION();
        if (DESCRIPTION != null) {
            stmt.bindString(23, DESCRIPTION);
        }
 
        String SUBJECT = entity.getSUBJECT();
        if (SUBJECT != null) {
            stmt.bindString(24, SUBJECT);
        }
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            stmt.bindString(25, DEL_FLAG);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgLifeBean entity) {
        // Mirrors the DatabaseStatement overload above index for index, but for the Android
        // SQLiteStatement type; any change to one must be repeated in the other.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(2, CREATE_TIME);
        }
 
        String ACTY_TYPE = entity.getACTY_TYPE();
        if (ACTY_TYPE != null) {
            stmt.bindString(3, ACTY_TYPE);
        }
 
        String HEAD_URL = entity.getHEAD_URL();
        if (HEAD_URL != null) {
            stmt.bindString(4, HEAD_URL);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(5, MEMBER_ID);
        }
 
        String MEMBER_NAME = entity.getMEMBER_NAME();
        if (MEMBER_NAME != null) {
            stmt.bindString(6, MEMBER_NAME);
        }
 
        String ORG_ID = entity.getORG_ID();
        if (ORG_ID != null) {
            stmt.bindString(7, ORG_ID);
        }
 
        String ORG_NAME = entity.getORG_NAME();
        if (ORG_NAME != null) {
            stmt.bindString(8, ORG_NAME);
        }
 
        String RECORD_FILES_ID = entity.getRECORD_FILES_ID();
        if (RECORD_FILES_ID != null) {
            stmt.bindString(9, RECORD_FILES_ID);
        }
 
        String RECORD_FILES_TYPE = entity.getRECORD_FILES_TYPE();
        if (RECORD_FILES_TYPE != null) {
            stmt.bindString(10, RECORD_FILES_TYPE);
        }
 
        String ISOPEN = entity.getISOPEN();
        if (ISOPEN != null) {
            stmt.bindString(11, ISOPEN);
        }
        // As in the other overload, the numbers go to indices 12, 13, 14 and 16 with no null
        // check.
        stmt.bindLong(12, entity.getCOMMENT_NUM());
        stmt.bindLong(13, entity.getPRAISE_NUM());
        stmt.bindLong(14, entity.getTIMESTAMP());
 
        String TYPE_NAME = entity.getTYPE_NAME();
        if (TYPE_NAME != null) {
            stmt.bindString(15, TYPE_NAME);
        }
        stmt.bindLong(16, entity.getPARTAKE_NUMBER());
 
        String PARTAKE_NAMES = entity.getPARTAKE_NAMES();
        if (PARTAKE_NAMES != null) {
            stmt.bindString(17, PARTAKE_NAMES);
        }
 
        String ONLINE_JOIN = entity.getONLINE_JOIN();
        if (ONLINE_JOIN != null) {
            stmt.bindString(18, ONLINE_JOIN);
        }
 
        String ACTIVITY_SITE = entity.getACTIVITY_SITE();
        if (ACTIVITY_SITE != null) {
            stmt.bindString(19, ACTIVITY_SITE);
        }
 
        String ACTIVITY_TIME = entity.getACTIVITY_TIME();
        if (ACTIVITY_TIME != null) {
            stmt.bindString(20, ACTIVITY_TIME);
        }
 
        String COMPERE_ID = entity.getCOMPERE_ID();
        if (COMPERE_ID != null) {
            stmt.bindString(21, COMPERE_ID);
        }
 
        String COMPERE_NAME = entity.getCOMPERE_NAME();
        if (COMPERE_NAME != null) {
            stmt.bindString(22, COMPERE_NAME);
        }
 
        String DESCRIPTION = entity.getDESCRIPTION();
        if (DESCRIPTION != null) {
            stmt.bindString(23, DESCRIPTION);
        }
 
        String SUBJECT = entity.getSUBJECT();
        if (SUBJECT != null) {
            stmt.bindString(24, SUBJECT);
        }
 
        String DEL_FLAG = entity.getDEL_FLAG();
        if (DEL_FLAG != null) {
            // DEL_FLAG closes the list at index 25, the last of the 25 columns.
            stmt.bindString(25, DEL_FLAG);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity, so it sits at offset itself; offset lets the
        // entity's columns begin later in a row that holds other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrgLifeBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose parameters must follow the same
        // 25-column order. Text columns turn SQL NULL into null, while the numeric columns are
        // read directly with getInt and getLong.
        OrgLifeBean entity = new OrgLifeBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CREATE_TIME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ACTY_TYPE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HEAD_URL
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MEMBER_ID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // MEMBER_NAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ORG_ID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ORG_NAME
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RECORD_FILES_ID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RECORD_FILES_TYPE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ISOPEN
            cursor.getInt(offset + 11), // COMMENT_NUM
            cursor.getInt(offset + 12), // PRAISE_NUM
            cursor.getLong(offset + 13), // TIMESTAMP
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TYPE_NAME
            cursor.getInt(offset + 15), // PARTAKE_NUMBER
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // PARTAKE_NAMES
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ONLINE_JOIN
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ACTIVITY_SITE
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ACTIVITY_TIME
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // COMPERE_ID
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // COMPERE_NAME
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // DESCRIPTION
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // SUBJECT
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // DEL_FLAG
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgLifeBean entity, int offset) {
        // Refills an existing instance field by field instead of creating a new one, using the
        // same offsets as the constructor form; for example, DEL_FLAG is read at offset + 24.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCREATE_TIME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setACTY_TYPE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHEAD_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMEMBER_ID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMEMBER_NAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setORG_ID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setORG_NAME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRECORD_FILES_ID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRECORD_FILES_TYPE(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setISOPEN(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The numeric setters take the column value with no null test and depend on those columns
        // being NOT NULL.
        entity.setCOMMENT_NUM(cursor.getInt(offset + 11));
        entity.setPRAISE_NUM(cursor.getInt(offset + 12));
        entity.setTIMESTAMP(cursor.getLong(offset + 13));
        entity.setTYPE_NAME(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPARTAKE_NUMBER(cursor.getInt(offset + 15));
        entity.setPARTAKE_NAMES(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setONLINE_JOIN(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setACTIVITY_SITE(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setACTIVITY_TIME(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCOMPERE_ID(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCOMPERE_NAME(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDESCRIPTION(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSUBJECT(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // The last read is at offset + 24, so the cursor must hold at least offset + 25 columns.
        entity.setDEL_FLAG(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OrgLifeBean entity, long rowId) {
        // The rowId that SQLite assigns is not used as the key, because the key is the
        // caller-supplied text ID; the entity's own value is returned unchanged.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrgLifeBean entity) {
        // Returns null for a null entity; hasKey below has no such guard and needs a non-null
        // argument.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrgLifeBean entity) {
        // True only when ID, the single key column, is set.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
