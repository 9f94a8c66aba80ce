/*
 * Maps PartyPayHistoryBean objects to the keyless PARTY_PAY_HISTORY_BEAN table through greenDAO's
 * AbstractDao. createTable and dropTable issue the DDL. On writes, the two bindValues overloads
 * copy the four String fields into statement parameters 1 to 4. On reads, the readEntity overloads
 * copy cursor columns back, starting at a given offset. Column order is shared by the Properties
 * ordinals, the CREATE TABLE column list, the bind indices (ordinal plus one) and the cursor
 * offsets, so all four must change together. Every key method reports no key, so no row has an
 * identity the DAO can address by key.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyPayHistoryBean;

/** 
 * DAO for table "PARTY_PAY_HISTORY_BEAN".
 * The table has no primary key, so the key type is Void.
*/
public class PartyPayHistoryBeanDao extends AbstractDao<PartyPayHistoryBean, Void> {

    /**
     * The table name is also written out as a literal inside createTable and dropTable, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "PARTY_PAY_HISTORY_BEAN";

    /**
     * Properties of entity PartyPayHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property NEEDPAYMONEY = new Property(0, String.class, "NEEDPAYMONEY", false, "NEEDPAYMONEY");
        public final static Property MONEY = new Property(1, String.class, "MONEY", false, "MONEY");
        /**
         * The Java-side name is WHICH_MONTH but the column is WHICH__MONTH, with a doubled
         * underscore; CREATE_TIME below splits the same way. Queries should use these Property
         * constants instead of typing column names by hand.
         */
        public final static Property WHICH_MONTH = new Property(2, String.class, "WHICH_MONTH", false, "WHICH__MONTH");
        public final static Property CREATE_TIME = new Property(3, String.class, "CREATE_TIME", false, "CREATE__TIME");
    }


    public PartyPayHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyPayHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "PARTY_PAY_HISTORY_BEAN"
        // (...), which leaves an existing table and its rows alone. With false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_PAY_HISTORY_BEAN\" (" +
                "\"NEEDPAYMONEY\" TEXT," + // 0: NEEDPAYMONEY
                "\"MONEY\" TEXT," + // 1: MONEY
                "\"WHICH__MONTH\" TEXT," + // 2: WHICH_MONTH
                "\"CREATE__TIME\" TEXT);"); // 3: CREATE_TIME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist is an SQLite error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_PAY_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyPayHistoryBean entity) {
        // Clearing comes first because a null field is skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in that parameter instead of
        // NULL.
        stmt.clearBindings();
 
        String NEEDPAYMONEY = entity.getNEEDPAYMONEY();
        if (NEEDPAYMONEY != null) {
            // Parameter indices are one-based, one above the Property ordinal: NEEDPAYMONEY
            // (ordinal 0) binds at 1 and CREATE_TIME (ordinal 3) at 4.
            stmt.bindString(1, NEEDPAYMONEY);
        }
 
        String MONEY = entity.getMONEY();
        if (MONEY != null) {
            stmt.bindString(2, MONEY);
        }
 
        String WHICH_MONTH = entity.getWHICH_MONTH();
        if (WHICH_MONTH != null) {
            stmt.bindString(3, WHICH_MONTH);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(4, CREATE_TIME);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but against Android's SQLiteStatement.
     * Both overloads must stay identical, since the base class may write through either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyPayHistoryBean entity) {
        stmt.clearBindings();
 
        String NEEDPAYMONEY = entity.getNEEDPAYMONEY();
        if (NEEDPAYMONEY != null) {
            stmt.bindString(1, NEEDPAYMONEY);
        }
 
        String MONEY = entity.getMONEY();
        if (MONEY != null) {
            stmt.bindString(2, MONEY);
        }
 
        String WHICH_MONTH = entity.getWHICH_MONTH();
        if (WHICH_MONTH != null) {
            stmt.bindString(3, WHICH_MONTH);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(4, CREATE_TIME);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the Void key is always null.
        return null;
    }    

    @Override
    public PartyPayHistoryBean readEntity(Cursor cursor, int offset) {
        // offset is the index where this entity's columns begin in the cursor row. With offset 0,
        // MONEY comes from column 1; with offset 4, it comes from column 5. SQL NULL is turned
        // into Java null explicitly.
        PartyPayHistoryBean entity = new PartyPayHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // NEEDPAYMONEY
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MONEY
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // WHICH_MONTH
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // CREATE_TIME
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyPayHistoryBean entity, int offset) {
        // Fills an existing instance through its setters instead of building a new one, reading
        // the same column positions as the constructor path above.
        entity.setNEEDPAYMONEY(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMONEY(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWHICH_MONTH(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCREATE_TIME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The rowId SQLite assigns on insert is discarded, because the entity has no key field to
     * receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(PartyPayHistoryBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, and hasKey below is always false, so no instance of this entity can be
     * identified by key.
     */
    @Override
    public Void getKey(PartyPayHistoryBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PartyPayHistoryBean entity) {
        return false;
    }

    /**
     * Returning true declares that loaded instances may be overwritten in place, which the
     * setter-based readEntity overload does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
