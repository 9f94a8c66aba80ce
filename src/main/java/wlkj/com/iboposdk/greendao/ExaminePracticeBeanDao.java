/*
 * Maps ExaminePracticeBean objects to a keyless SQLite table through greenDAO, with an int serial
 * number followed by three text columns. bindValues writes the fields into slots 1 to 4, and
 * readEntity reads them from the cursor at offset to offset + 3, both in Properties ordinal order.
 * createTable, the bind indexes and the cursor offsets therefore have to change together. No
 * column is a key, so rows are found by queries on Properties, not by key.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.rjapp.ExaminePracticeBean;

/** DAO for table "EXAMINE_PRACTICE_BEAN". */
public class ExaminePracticeBeanDao extends AbstractDao<ExaminePracticeBean, Void> {

    public static final String TABLENAME = "EXAMINE_PRACTICE_BEAN";

    /**
     * Properties of entity ExaminePracticeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property SERIAL_NUM = new Property(0, int.class, "SERIAL_NUM", false, "SERIAL__NUM");
        /**
         * The stored column names double each underscore of the property name, for example
         * QUEST__TYPE. Raw SQL and orderBy strings have to use these names.
         */
        public final static Property QUEST_TYPE = new Property(1, String.class, "QUEST_TYPE", false, "QUEST__TYPE");
        public final static Property QUESTION_NAME = new Property(2, String.class, "QUESTION_NAME", false, "QUESTION__NAME");
        public final static Property RIGHT_ANSWER = new Property(3, String.class, "RIGHT_ANSWER", false, "RIGHT__ANSWER");
    }


    public ExaminePracticeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ExaminePracticeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAMINE_PRACTICE_BEAN\" (" +
                "\"SERIAL__NUM\" INTEGER NOT NULL ," + // 0: SERIAL_NUM
                "\"QUEST__TYPE\" TEXT," + // 1: QUEST_TYPE
                "\"QUESTION__NAME\" TEXT," + // 2: QUESTION_NAME
                "\"RIGHT__ANSWER\" TEXT);"); // 3: RIGHT_ANSWER
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAMINE_PRACTICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExaminePracticeBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        // SERIAL_NUM is a primitive int, so it is always bound (as a long) and its column is NOT
        // NULL. A value of 5 binds 5L at index 1, and an unset field is stored as 0, not NULL.
        stmt.bindLong(1, entity.getSERIAL_NUM());
 
        String QUEST_TYPE = entity.getQUEST_TYPE();
        if (QUEST_TYPE != null) {
            stmt.bindString(2, QUEST_TYPE);
        }
 
        String QUESTION_NAME = entity.getQUESTION_NAME();
        if (QUESTION_NAME != null) {
            stmt.bindString(3, QUESTION_NAME);
        }
 
        String RIGHT_ANSWER = entity.getRIGHT_ANSWER();
        if (RIGHT_ANSWER != null) {
            stmt.bindString(4, RIGHT_ANSWER);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExaminePracticeBean entity) {
        stmt.clearBindings();
 
        // Keep this overload identical to the DatabaseStatement one above, since either may be
        // used to write the same row.
        stmt.bindLong(1, entity.getSERIAL_NUM());
 
        String QUEST_TYPE = entity.getQUEST_TYPE();
        if (QUEST_TYPE != null) {
            stmt.bindString(2, QUEST_TYPE);
        }
 
        String QUESTION_NAME = entity.getQUESTION_NAME();
        if (QUESTION_NAME != null) {
            stmt.bindString(3, QUESTION_NAME);
        }
 
        String RIGHT_ANSWER = entity.getRIGHT_ANSWER();
        if (RIGHT_ANSWER != null) {
            stmt.bindString(4, RIGHT_ANSWER);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column.
        return null;
    }    

    @Override
    public ExaminePracticeBean readEntity(Cursor cursor, int offset) {
        // getInt reads the serial number back without a null check, which the NOT NULL column
        // allows.
        ExaminePracticeBean entity = new ExaminePracticeBean(
            cursor.getInt(offset + 0), // SERIAL_NUM
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // QUEST_TYPE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // QUESTION_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // RIGHT_ANSWER
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExaminePracticeBean entity, int offset) {
        // Refills the given entity in place. Text columns that are NULL set their fields to null.
        entity.setSERIAL_NUM(cursor.getInt(offset + 0));
        entity.setQUEST_TYPE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQUESTION_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRIGHT_ANSWER(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The SQLite rowId of a new row is dropped, because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ExaminePracticeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * There is no key, so getKey always returns null and hasKey returns false. Inserting the same
     * entity twice leaves two rows with the same SERIAL_NUM, since nothing in the table makes it
     * unique.
     */
    @Override
    public Void getKey(ExaminePracticeBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ExaminePracticeBean entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
