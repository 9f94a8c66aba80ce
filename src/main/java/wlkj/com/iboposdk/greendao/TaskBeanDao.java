/*
 * Maps TaskBean objects to rows of the SQLite table TASK_BEAN through greenDAO, using ten nullable
 * TEXT columns and no primary key. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's fields into the parameters of a statement, and the two readEntity
 * methods turn a cursor row back into fields. The Properties ordinals tie these together: ordinal
 * n is bind parameter n + 1 and cursor column offset + n. Adding, removing or reordering a column
 * therefore means editing Properties, createTable, both bindValues and both readEntity in step.
 * readKey, getKey and updateKeyAfterInsert return null and hasKey returns false, matching the Void
 * key type.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;

/** DAO for table "TASK_BEAN". */
public class TaskBeanDao extends AbstractDao<TaskBean, Void> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "TASK_BEAN";

    /**
     * Properties of entity TaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property TASK_ID = new Property(0, String.class, "TASK_ID", false, "TASK__ID");
        /**
         * Column names double every underscore of the property name, so property TASK_NAME is
         * column TASK__NAME. QueryBuilder conditions built from these constants use the column
         * name, which must match createTable.
         */
        public final static Property TASK_NAME = new Property(1, String.class, "TASK_NAME", false, "TASK__NAME");
        public final static Property TASK_CONTENT = new Property(2, String.class, "TASK_CONTENT", false, "TASK__CONTENT");
        public final static Property TASK_STATUS = new Property(3, String.class, "TASK_STATUS", false, "TASK__STATUS");
        public final static Property TASK_FILEDS_ID = new Property(4, String.class, "TASK_FILEDS_ID", false, "TASK__FILEDS__ID");
        public final static Property AUTHORIZED_LEADERSHIP = new Property(5, String.class, "AUTHORIZED_LEADERSHIP", false, "AUTHORIZED__LEADERSHIP");
        public final static Property ORG_SCORE_SUM = new Property(6, String.class, "ORG_SCORE_SUM", false, "ORG__SCORE__SUM");
        public final static Property STAGE_NUM = new Property(7, String.class, "STAGE_NUM", false, "STAGE__NUM");
        public final static Property TOTAL_DAYS = new Property(8, String.class, "TOTAL_DAYS", false, "TOTAL__DAYS");
        public final static Property END_TIME = new Property(9, String.class, "END_TIME", false, "END__TIME");
    }


    /**
     * The DaoConfig carries the database and the table metadata that the AbstractDao base class
     * works from.
     */
    public TaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the base class the DaoSession this DAO
     * belongs to.
     */
    public TaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "TASK_BEAN", so calling
        // it on a database that already has the table does nothing. With false, execSQL fails if
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_BEAN\" (" +
                "\"TASK__ID\" TEXT," + // 0: TASK_ID
                "\"TASK__NAME\" TEXT," + // 1: TASK_NAME
                "\"TASK__CONTENT\" TEXT," + // 2: TASK_CONTENT
                "\"TASK__STATUS\" TEXT," + // 3: TASK_STATUS
                "\"TASK__FILEDS__ID\" TEXT," + // 4: TASK_FILEDS_ID
                "\"AUTHORIZED__LEADERSHIP\" TEXT," + // 5: AUTHORIZED_LEADERSHIP
                "\"ORG__SCORE__SUM\" TEXT," + // 6: ORG_SCORE_SUM
                "\"STAGE__NUM\" TEXT," + // 7: STAGE_NUM
                "\"TOTAL__DAYS\" TEXT," + // 8: TOTAL_DAYS
                "\"END__TIME\" TEXT);"); // 9: END_TIME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error through
        // execSQL; true makes the call a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // A null getter result leaves parameter 1 unbound, which SQLite stores as NULL. Every
        // column here is nullable, so an all-null entity still inserts.
        String TASK_ID = entity.getTASK_ID();
        if (TASK_ID != null) {
            // Index 1 is Properties.TASK_ID ordinal 0 plus 1. Each later bind follows the same
            // ordinal + 1 rule, up to 10 for END_TIME.
            stmt.bindString(1, TASK_ID);
        }
 
        String TASK_NAME = entity.getTASK_NAME();
        if (TASK_NAME != null) {
            stmt.bindString(2, TASK_NAME);
        }
 
        String TASK_CONTENT = entity.getTASK_CONTENT();
        if (TASK_CONTENT != null) {
            stmt.bindString(3, TASK_CONTENT);
        }
 
        String TASK_STATUS = entity.getTASK_STATUS();
        if (TASK_STATUS != null) {
            stmt.bindString(4, TASK_STATUS);
        }
 
        String TASK_FILEDS_ID = entity.getTASK_FILEDS_ID();
        if (TASK_FILEDS_ID != null) {
            stmt.bindString(5, TASK_FILEDS_ID);
        }
 
        String AUTHORIZED_LEADERSHIP = entity.getAUTHORIZED_LEADERSHIP();
        if (AUTHORIZED_LEADERSHIP != null) {
            stmt.bindString(6, AUTHORIZED_LEADERSHIP);
        }
 
        String ORG_SCORE_SUM = entity.getORG_SCORE_SUM();
        if (ORG_SCORE_SUM != null) {
            stmt.bindString(7, ORG_SCORE_SUM);
        }
 
        String STAGE_NUM = entity.getSTAGE_NUM();
        if (STAGE_NUM != null) {
            stmt.bindString(8, STAGE_NUM);
        }
 
        String TOTAL_DAYS = entity.getTOTAL_DAYS();
        if (TOTAL_DAYS != null) {
            stmt.bindString(9, TOTAL_DAYS);
        }
 
        String END_TIME = entity.getEND_TIME();
        if (END_TIME != null) {
            stmt.bindString(10, END_TIME);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String TASK_ID = entity.getTASK_ID();
        if (TASK_ID != null) {
            stmt.bindString(1, TASK_ID);
        }
 
        String TASK_NAME = entity.getTASK_NAME();
        if (TASK_NAME != null) {
            stmt.bindString(2, TASK_NAME);
        }
 
        String TASK_CONTENT = entity.getTASK_CONTENT();
        if (TASK_CONTENT != null) {
            stmt.bindString(3, TASK_CONTENT);
        }
 
        String TASK_STATUS = entity.getTASK_STATUS();
        if (TASK_STATUS != null) {
            stmt.bindString(4, TASK_STATUS);
        }
 
        String TASK_FILEDS_ID = entity.getTASK_FILEDS_ID();
        if (TASK_FILEDS_ID != null) {
            stmt.bindString(5, TASK_FILEDS_ID);
        }
 
        String AUTHORIZED_LEADERSHIP = entity.getAUTHORIZED_LEADERSHIP();
        if (AUTHORIZED_LEADERSHIP != null) {
            stmt.bindString(6, AUTHORIZED_LEADERSHIP);
        }
 
        String ORG_SCORE_SUM = entity.getORG_SCORE_SUM();
        if (ORG_SCORE_SUM != null) {
            stmt.bindString(7, ORG_SCORE_SUM);
        }
 
        String STAGE_NUM = entity.getSTAGE_NUM();
        if (STAGE_NUM != null) {
            stmt.bindString(8, STAGE_NUM);
        }
 
        String TOTAL_DAYS = entity.getTOTAL_DAYS();
        if (TOTAL_DAYS != null) {
            stmt.bindString(9, TOTAL_DAYS);
        }
 
        String END_TIME = entity.getEND_TIME();
        if (END_TIME != null) {
            stmt.bindString(10, END_TIME);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column.
        return null;
    }    

    /**
     * Builds a new TaskBean from ten consecutive cursor columns, where offset is the column
     * holding TASK_ID. With offset 3 it reads columns 3 through 12.
     */
    @Override
    public TaskBean readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in ordinal order, so it must take ten Strings in the
        // order of Properties. The isNull check turns an SQL NULL into a null field rather than an
        // empty string.
        TaskBean entity = new TaskBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // TASK_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TASK_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TASK_CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TASK_STATUS
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TASK_FILEDS_ID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AUTHORIZED_LEADERSHIP
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ORG_SCORE_SUM
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // STAGE_NUM
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TOTAL_DAYS
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // END_TIME
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, so a NULL column clears a field
     * that held a value before. None of the old state survives.
     */
    @Override
    public void readEntity(Cursor cursor, TaskBean entity, int offset) {
        entity.setTASK_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTASK_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTASK_CONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTASK_STATUS(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTASK_FILEDS_ID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAUTHORIZED_LEADERSHIP(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setORG_SCORE_SUM(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSTAGE_NUM(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTOTAL_DAYS(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEND_TIME(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * Returns null and leaves the entity unchanged, so the SQLite rowId of an insert is not
     * recorded anywhere by this DAO.
     */
    @Override
    protected final Void updateKeyAfterInsert(TaskBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, for any entity including null, because the key type is Void.
     */
    @Override
    public Void getKey(TaskBean entity) {
        return null;
    }

    /**
     * Always false, so no TaskBean is reported as carrying a key, whatever its TASK_ID holds.
     */
    @Override
    public boolean hasKey(TaskBean entity) {
        return false;
    }

    /**
     * Returns true, marking TaskBean as an entity whose fields may be changed in place, as the
     * three-argument readEntity does through setters.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
