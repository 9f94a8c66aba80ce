package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.LearnQuestionsBean;

/** DAO for table "LEARN_QUESTIONS_BEAN". */
public class LearnQuestionsBeanDao extends AbstractDao<LearnQuestionsBean, Void> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "LEARN_QUESTIONS_BEAN";

    /**
     * Properties of entity LearnQuestionsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and bind index - 1. No property is the primary key.
         */
        public final static Property ROW_INDEX = new Property(0, int.class, "ROW_INDEX", false, "ROW__INDEX");
    }


    public LearnQuestionsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LearnQuestionsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY column, matching the Void key type of this DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"LEARN_QUESTIONS_BEAN\" (" +
                "\"ROW__INDEX\" INTEGER NOT NULL );"); // 0: ROW_INDEX
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEARN_QUESTIONS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LearnQuestionsBean entity) {
        // Null fields are skipped, so clearing first keeps values of a reused statement out.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getROW_INDEX());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LearnQuestionsBean entity) {
        // Same binding as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getROW_INDEX());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column.
        return null;
    }    

    @Override
    public LearnQuestionsBean readEntity(Cursor cursor, int offset) {
        LearnQuestionsBean entity = new LearnQuestionsBean(
            cursor.getInt(offset + 0) // ROW_INDEX
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LearnQuestionsBean entity, int offset) {
        entity.setROW_INDEX(cursor.getInt(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(LearnQuestionsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(LearnQuestionsBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(LearnQuestionsBean entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
