/*
 * Stores TaskDetailBean objects in the SQLite table TASK_DETAIL_BEAN via greenDAO, as ten nullable
 * TEXT columns with no primary key. Every value, including ones named like times or scores, is
 * kept and returned as a String. createTable and dropTable manage the schema. On the way in, a
 * bindValues overload copies getters into statement parameters 1 to 10; on the way out, a
 * readEntity method copies cursor columns offset to offset + 9 into a new or existing entity. The
 * ordinal of each Properties entry fixes both positions, so column changes must be mirrored across
 * Properties, createTable, both bindValues and both readEntity.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.TaskDetailBean;

/** DAO for table "TASK_DETAIL_BEAN". */
public class TaskDetailBeanDao extends AbstractDao<TaskDetailBean, Void> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "TASK_DETAIL_BEAN";

    /**
     * Properties of entity TaskDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property STAGE_ID = new Property(0, String.class, "STAGE_ID", false, "STAGE__ID");
        /**
         * Column names in Properties and createTable double each underscore of the field name, for
         * example STAGE_STATUS becomes STAGE__STATUS. Queries built from these constants use that
         * doubled form.
         */
        public final static Property STAGE_STATUS = new Property(1, String.class, "STAGE_STATUS", false, "STAGE__STATUS");
        public final static Property STAGE_CONTENT = new Property(2, String.class, "STAGE_CONTENT", false, "STAGE__CONTENT");
        public final static Property STAGE_FILEDS_ID = new Property(3, String.class, "STAGE_FILEDS_ID", false, "STAGE__FILEDS__ID");
        public final static Property AUDIT_OPINION = new Property(4, String.class, "AUDIT_OPINION", false, "AUDIT__OPINION");
        public final static Property OPERATOR_CONTENT = new Property(5, String.class, "OPERATOR_CONTENT", false, "OPERATOR__CONTENT");
        public final static Property OPERATOR_FILEDS_ID = new Property(6, String.class, "OPERATOR_FILEDS_ID", false, "OPERATOR__FILEDS__ID");
        public final static Property SUBMIT_TIME = new Property(7, String.class, "SUBMIT_TIME", false, "SUBMIT__TIME");
        public final static Property REAL_STAGE_END_TIME = new Property(8, String.class, "REAL_STAGE_END_TIME", false, "REAL__STAGE__END__TIME");
        /**
         * REAL_ORG_SCORE has the last ordinal, 9, which is why bindValues stops at parameter 10
         * and readEntity at offset + 9.
         */
        public final static Property REAL_ORG_SCORE = new Property(9, String.class, "REAL_ORG_SCORE", false, "REAL__ORG__SCORE");
    }


    /**
     * Base-class setup from the DaoConfig, which holds the database and this table's column
     * metadata.
     */
    public TaskDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Adds the owning DaoSession to the base-class setup.
     */
    public TaskDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, the empty string gives a plain CREATE TABLE, which raises an
        // SQLite error if TASK_DETAIL_BEAN already exists. Passing true turns that case into a
        // no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_DETAIL_BEAN\" (" +
                "\"STAGE__ID\" TEXT," + // 0: STAGE_ID
                "\"STAGE__STATUS\" TEXT," + // 1: STAGE_STATUS
                "\"STAGE__CONTENT\" TEXT," + // 2: STAGE_CONTENT
                "\"STAGE__FILEDS__ID\" TEXT," + // 3: STAGE_FILEDS_ID
                "\"AUDIT__OPINION\" TEXT," + // 4: AUDIT_OPINION
                "\"OPERATOR__CONTENT\" TEXT," + // 5: OPERATOR_CONTENT
                "\"OPERATOR__FILEDS__ID\" TEXT," + // 6: OPERATOR_FILEDS_ID
                "\"SUBMIT__TIME\" TEXT," + // 7: SUBMIT_TIME
                "\"REAL__STAGE__END__TIME\" TEXT," + // 8: REAL_STAGE_END_TIME
                "\"REAL__ORG__SCORE\" TEXT);"); // 9: REAL_ORG_SCORE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "TASK_DETAIL_BEAN", deleting
        // every stored row. Passing false fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskDetailBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // Skipping a null getter leaves the parameter as NULL after clearBindings, which the
        // nullable column accepts. An empty string, by contrast, is bound and stored as an empty
        // string.
        String STAGE_ID = entity.getSTAGE_ID();
        if (STAGE_ID != null) {
            stmt.bindString(1, STAGE_ID);
        }
 
        String STAGE_STATUS = entity.getSTAGE_STATUS();
        if (STAGE_STATUS != null) {
            stmt.bindString(2, STAGE_STATUS);
        }
 
        String STAGE_CONTENT = entity.getSTAGE_CONTENT();
        if (STAGE_CONTENT != null) {
            stmt.bindString(3, STAGE_CONTENT);
        }
 
        String STAGE_FILEDS_ID = entity.getSTAGE_FILEDS_ID();
        if (STAGE_FILEDS_ID != null) {
            stmt.bindString(4, STAGE_FILEDS_ID);
        }
 
        String AUDIT_OPINION = entity.getAUDIT_OPINION();
        if (AUDIT_OPINION != null) {
            // Parameter 5 is AUDIT_OPINION's ordinal 4 plus 1. A slip in any index here would
            // store the value under a neighbouring column without any error, since every column is
            // TEXT.
            stmt.bindString(5, AUDIT_OPINION);
        }
 
        String OPERATOR_CONTENT = entity.getOPERATOR_CONTENT();
        if (OPERATOR_CONTENT != null) {
            stmt.bindString(6, OPERATOR_CONTENT);
        }
 
        String OPERATOR_FILEDS_ID = entity.getOPERATOR_FILEDS_ID();
        if (OPERATOR_FILEDS_ID != null) {
            stmt.bindString(7, OPERATOR_FILEDS_ID);
        }
 
        String SUBMIT_TIME = entity.getSUBMIT_TIME();
        if (SUBMIT_TIME != null) {
            stmt.bindString(8, SUBMIT_TIME);
        }
 
        String REAL_STAGE_END_TIME = entity.getREAL_STAGE_END_TIME();
        if (REAL_STAGE_END_TIME != null) {
            stmt.bindString(9, REAL_STAGE_END_TIME);
        }
 
        String REAL_ORG_SCORE = entity.getREAL_ORG_SCORE();
        if (REAL_ORG_SCORE != null) {
            stmt.bindString(10, REAL_ORG_SCORE);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskDetailBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String STAGE_ID = entity.getSTAGE_ID();
        if (STAGE_ID != null) {
            stmt.bindString(1, STAGE_ID);
        }
 
        String STAGE_STATUS = entity.getSTAGE_STATUS();
        if (STAGE_STATUS != null) {
            stmt.bindString(2, STAGE_STATUS);
        }
 
        String STAGE_CONTENT = entity.getSTAGE_CONTENT();
        if (STAGE_CONTENT != null) {
            stmt.bindString(3, STAGE_CONTENT);
        }
 
        String STAGE_FILEDS_ID = entity.getSTAGE_FILEDS_ID();
        if (STAGE_FILEDS_ID != null) {
            stmt.bindString(4, STAGE_FILEDS_ID);
        }
 
        String AUDIT_OPINION = entity.getAUDIT_OPINION();
        if (AUDIT_OPINION != null) {
            stmt.bindString(5, AUDIT_OPINION);
        }
 
        String OPERATOR_CONTENT = entity.getOPERATOR_CONTENT();
        if (OPERATOR_CONTENT != null) {
            stmt.bindString(6, OPERATOR_CONTENT);
        }
 
        String OPERATOR_FILEDS_ID = entity.getOPERATOR_FILEDS_ID();
        if (OPERATOR_FILEDS_ID != null) {
            stmt.bindString(7, OPERATOR_FILEDS_ID);
        }
 
        String SUBMIT_TIME = entity.getSUBMIT_TIME();
        if (SUBMIT_TIME != null) {
            stmt.bindString(8, SUBMIT_TIME);
        }
 
        String REAL_STAGE_END_TIME = entity.getREAL_STAGE_END_TIME();
        if (REAL_STAGE_END_TIME != null) {
            stmt.bindString(9, REAL_STAGE_END_TIME);
        }
 
        String REAL_ORG_SCORE = entity.getREAL_ORG_SCORE();
        if (REAL_ORG_SCORE != null) {
            stmt.bindString(10, REAL_ORG_SCORE);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column.
        return null;
    }    

    /**
     * Reads ten adjacent columns beginning at offset. With offset 2, STAGE_ID comes from column 2
     * and REAL_ORG_SCORE from column 11.
     */
    @Override
    public TaskDetailBean readEntity(Cursor cursor, int offset) {
        // The TaskDetailBean constructor receives the values positionally in ordinal order, so its
        // parameter order has to match Properties. NULL columns arrive as null, not as empty
        // strings.
        TaskDetailBean entity = new TaskDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // STAGE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // STAGE_STATUS
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // STAGE_CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // STAGE_FILEDS_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AUDIT_OPINION
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OPERATOR_CONTENT
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // OPERATOR_FILEDS_ID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SUBMIT_TIME
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // REAL_STAGE_END_TIME
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // REAL_ORG_SCORE
        );
        return entity;
    }
     
    /**
     * Refills an existing instance instead of building one. Each of the ten setters is called, so
     * a NULL column replaces an earlier value with null.
     */
    @Override
    public void readEntity(Cursor cursor, TaskDetailBean entity, int offset) {
        entity.setSTAGE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSTAGE_STATUS(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSTAGE_CONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSTAGE_FILEDS_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAUDIT_OPINION(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOPERATOR_CONTENT(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOPERATOR_FILEDS_ID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSUBMIT_TIME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setREAL_STAGE_END_TIME(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setREAL_ORG_SCORE(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * With no key field, the rowId produced by an insert is dropped and null is returned, leaving
     * the entity as it was.
     */
    @Override
    protected final Void updateKeyAfterInsert(TaskDetailBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null whatever entity is passed, null included, since the key type is Void.
     */
    @Override
    public Void getKey(TaskDetailBean entity) {
        return null;
    }

    /**
     * Always false, so no TaskDetailBean counts as having a key, whatever its STAGE_ID holds.
     */
    @Override
    public boolean hasKey(TaskDetailBean entity) {
        return false;
    }

    /**
     * Returning true marks TaskDetailBean as mutable, which the setter-based readEntity depends
     * on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
