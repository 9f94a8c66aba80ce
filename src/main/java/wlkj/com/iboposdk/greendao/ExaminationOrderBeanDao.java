/*
 * Maps ExaminationOrderBean objects to rows of the EXAMINATION_ORDER_BEAN table for greenDAO,
 * without a primary key. Seven text columns may hold NULL, while the last three are int fields
 * stored as INTEGER NOT NULL. Each Property ordinal is the column's position in createTable and
 * its cursor position in both readEntity methods, and ordinal + 1 is its bind index in both
 * bindValues overloads; reordering any one of these breaks the others. With the Void key type,
 * readKey, getKey and updateKeyAfterInsert return null and hasKey returns false, so rows are
 * reached only by querying column values.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationOrderBean;

/** DAO for table "EXAMINATION_ORDER_BEAN". */
public class ExaminationOrderBeanDao extends AbstractDao<ExaminationOrderBean, Void> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "EXAMINATION_ORDER_BEAN";

    /**
     * Properties of entity ExaminationOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property QUESTION_ID = new Property(0, String.class, "QUESTION_ID", false, "QUESTION__ID");
        public final static Property CREATE_TIME = new Property(1, String.class, "CREATE_TIME", false, "CREATE__TIME");
        public final static Property MEMBER_ID = new Property(2, String.class, "MEMBER_ID", false, "MEMBER__ID");
        public final static Property PAPER_ID = new Property(3, String.class, "PAPER_ID", false, "PAPER__ID");
        public final static Property QUEST_TYPE = new Property(4, String.class, "QUEST_TYPE", false, "QUEST__TYPE");
        public final static Property QUESTION_NAME = new Property(5, String.class, "QUESTION_NAME", false, "QUESTION__NAME");
        public final static Property RIGHT_ANSWER = new Property(6, String.class, "RIGHT_ANSWER", false, "RIGHT__ANSWER");
        /**
         * The three int properties use int.class, so they can never be null in the bean; a field
         * that was never set is 0 and is stored as 0, not NULL.
         */
        public final static Property ROW_INDEX = new Property(7, int.class, "ROW_INDEX", false, "ROW__INDEX");
        public final static Property SERIAL_NUM = new Property(8, int.class, "SERIAL_NUM", false, "SERIAL__NUM");
        public final static Property QUESTION_NUM = new Property(9, int.class, "QUESTION_NUM", false, "QUESTION__NUM");
    }


    public ExaminationOrderBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ExaminationOrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // No column is UNIQUE either, so inserting the same bean twice stores two identical rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAMINATION_ORDER_BEAN\" (" +
                "\"QUESTION__ID\" TEXT," + // 0: QUESTION_ID
                "\"CREATE__TIME\" TEXT," + // 1: CREATE_TIME
                "\"MEMBER__ID\" TEXT," + // 2: MEMBER_ID
                "\"PAPER__ID\" TEXT," + // 3: PAPER_ID
                "\"QUEST__TYPE\" TEXT," + // 4: QUEST_TYPE
                "\"QUESTION__NAME\" TEXT," + // 5: QUESTION_NAME
                "\"RIGHT__ANSWER\" TEXT," + // 6: RIGHT_ANSWER
                "\"ROW__INDEX\" INTEGER NOT NULL ," + // 7: ROW_INDEX
                "\"SERIAL__NUM\" INTEGER NOT NULL ," + // 8: SERIAL_NUM
                "\"QUESTION__NUM\" INTEGER NOT NULL );"); // 9: QUESTION_NUM
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error; with true,
        // the statement does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAMINATION_ORDER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExaminationOrderBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // Each text field follows one pattern: it is bound when non-null and otherwise left
        // unbound, so SQLite stores NULL. For example, a bean with only QUESTION_ID and PAPER_ID
        // set binds indexes 1 and 4 and stores NULL in the other five text columns.
        String QUESTION_ID = entity.getQUESTION_ID();
        if (QUESTION_ID != null) {
            stmt.bindString(1, QUESTION_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(2, CREATE_TIME);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(3, MEMBER_ID);
        }
 
        String PAPER_ID = entity.getPAPER_ID();
        if (PAPER_ID != null) {
            stmt.bindString(4, PAPER_ID);
        }
 
        String QUEST_TYPE = entity.getQUEST_TYPE();
        if (QUEST_TYPE != null) {
            stmt.bindString(5, QUEST_TYPE);
        }
 
        String QUESTION_NAME = entity.getQUESTION_NAME();
        if (QUESTION_NAME != null) {
            stmt.bindString(6, QUESTION_NAME);
        }
 
        String RIGHT_ANSWER = entity.getRIGHT_ANSWER();
        if (RIGHT_ANSWER != null) {
            stmt.bindString(7, RIGHT_ANSWER);
        }
 
        // The int columns are bound unconditionally with bindLong, which widens each int to long.
        // ROW_INDEX has ordinal 7 and so bind index 8. Because these parameters are never left
        // unbound, the NOT NULL constraints on these columns are always met.
        stmt.bindLong(8, entity.getROW_INDEX());
 
        stmt.bindLong(9, entity.getSERIAL_NUM());
 
        stmt.bindLong(10, entity.getQUESTION_NUM());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExaminationOrderBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String QUESTION_ID = entity.getQUESTION_ID();
        if (QUESTION_ID != null) {
            stmt.bindString(1, QUESTION_ID);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(2, CREATE_TIME);
        }
 
        String MEMBER_ID = entity.getMEMBER_ID();
        if (MEMBER_ID != null) {
            stmt.bindString(3, MEMBER_ID);
        }
 
        String PAPER_ID = entity.getPAPER_ID();
        if (PAPER_ID != null) {
            stmt.bindString(4, PAPER_ID);
        }
 
        String QUEST_TYPE = entity.getQUEST_TYPE();
        if (QUEST_TYPE != null) {
            stmt.bindString(5, QUEST_TYPE);
        }
 
        String QUESTION_NAME = entity.getQUESTION_NAME();
        if (QUESTION_NAME != null) {
            stmt.bindString(6, QUESTION_NAME);
        }
 
        String RIGHT_ANSWER = entity.getRIGHT_ANSWER();
        if (RIGHT_ANSWER != null) {
            stmt.bindString(7, RIGHT_ANSWER);
        }
 
        stmt.bindLong(8, entity.getROW_INDEX());
 
        stmt.bindLong(9, entity.getSERIAL_NUM());
 
        // Index 10 is the last of the ten placeholders. Adding a column means a new index 11 here
        // and in the other overload, plus a new ordinal 10 in Properties.
        stmt.bindLong(10, entity.getQUESTION_NUM());
    }

    /**
     * The null result gives greenDAO no key to cache rows under or look them up by, so rows are
     * reached through queries on Properties.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column.
        return null;
    }    

    @Override
    public ExaminationOrderBean readEntity(Cursor cursor, int offset) {
        // The offset shifts every column read, so the same code works when this entity's columns
        // start partway through a joined cursor. With offset 3, QUESTION_ID is read from column 3
        // and QUESTION_NUM from column 12. The int columns are read with getInt and no isNull
        // check, which relies on the NOT NULL schema.
        ExaminationOrderBean entity = new ExaminationOrderBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // QUESTION_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CREATE_TIME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MEMBER_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PAPER_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // QUEST_TYPE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // QUESTION_NAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // RIGHT_ANSWER
            cursor.getInt(offset + 7), // ROW_INDEX
            cursor.getInt(offset + 8), // SERIAL_NUM
            cursor.getInt(offset + 9) // QUESTION_NUM
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExaminationOrderBean entity, int offset) {
        // Overwrites every field of the given object in place and sets text fields to null where
        // the column is NULL, so nothing from the object's previous state survives.
        entity.setQUESTION_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCREATE_TIME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMEMBER_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPAPER_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQUEST_TYPE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQUESTION_NAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRIGHT_ANSWER(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setROW_INDEX(cursor.getInt(offset + 7));
        entity.setSERIAL_NUM(cursor.getInt(offset + 8));
        entity.setQUESTION_NUM(cursor.getInt(offset + 9));
     }
    
    /**
     * rowId is ignored: with no key property, there is nothing on the entity to set from it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ExaminationOrderBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ExaminationOrderBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ExaminationOrderBean entity) {
        // false tells greenDAO that this entity never has a key, whether or not it has been
        // inserted.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
