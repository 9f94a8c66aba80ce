/*
 * Maps PartyMonthPayBean objects to rows of a SQLite table through greenDAO, keyed by member_id as
 * a text primary key. The table has five more TEXT columns: month, needPayMoney, payedMoney, year
 * and create_time. Schema helpers create and drop the table. The bindValues overloads write an
 * entity into a statement, and readKey and the readEntity overloads rebuild it from a cursor.
 * Properties ordinals, column order, bind indices (ordinal plus one) and cursor offsets must stay
 * aligned.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyMonthPayBean;

/**
 * DAO for table "PARTY_MONTH_PAY_BEAN".
 */
public class PartyMonthPayBeanDao extends AbstractDao<PartyMonthPayBean, String> {

    public static final String TABLENAME = "PARTY_MONTH_PAY_BEAN";

    /**
     * Properties of entity PartyMonthPayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mean one row per member_id. Rows for different months
         * of the same member_id collide on this key.
         */
        public final static Property Member_id = new Property(0, String.class, "member_id", true, "MEMBER_ID");
        public final static Property Month = new Property(1, String.class, "month", false, "MONTH");
        /**
         * Money amounts are stored as TEXT, so any arithmetic or numeric ordering must parse them
         * outside the database.
         */
        public final static Property NeedPayMoney = new Property(2, String.class, "needPayMoney", false, "NEED_PAY_MONEY");
        public final static Property PayedMoney = new Property(3, String.class, "payedMoney", false, "PAYED_MONEY");
        public final static Property Year = new Property(4, String.class, "year", false, "YEAR");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
    }


    public PartyMonthPayBeanDao(DaoConfig config) {
        super(config);
    }

    public PartyMonthPayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table when it already exists raises an SQLite
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the cursor offsets used below. Only MEMBER_ID is NOT NULL,
        // so inserting an entity with a null member_id fails.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_MONTH_PAY_BEAN\" (" +
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"MONTH\" TEXT," + // 1: month
                "\"NEED_PAY_MONEY\" TEXT," + // 2: needPayMoney
                "\"PAYED_MONEY\" TEXT," + // 3: payedMoney
                "\"YEAR\" TEXT," + // 4: year
                "\"CREATE_TIME\" TEXT);"); // 5: create_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_MONTH_PAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyMonthPayBean entity) {
        // Resets all six parameters, so null fields skipped below are written as NULL on a reused
        // statement.
        stmt.clearBindings();

        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(2, month);
        }

        String needPayMoney = entity.getNeedPayMoney();
        if (needPayMoney != null) {
            stmt.bindString(3, needPayMoney);
        }

        String payedMoney = entity.getPayedMoney();
        if (payedMoney != null) {
            stmt.bindString(4, payedMoney);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }

        // create_time, ordinal 5, binds at index 6, the last of six parameters.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyMonthPayBean entity) {
        // Binds the same indices as the DatabaseStatement overload; keep the two in step.
        stmt.clearBindings();

        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(2, month);
        }

        String needPayMoney = entity.getNeedPayMoney();
        if (needPayMoney != null) {
            stmt.bindString(3, needPayMoney);
        }

        String payedMoney = entity.getPayedMoney();
        if (payedMoney != null) {
            stmt.bindString(4, payedMoney);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, giving null when it holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PartyMonthPayBean readEntity(Cursor cursor, int offset) {
        // Column offsets are relative to offset. For example, with offset 2, payedMoney is read
        // from column 5.
        PartyMonthPayBean entity = new PartyMonthPayBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // member_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // month
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // needPayMoney
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // payedMoney
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // year
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // create_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PartyMonthPayBean entity, int offset) {
        // Refreshes every field of an existing object, setting a field to null wherever the column
        // holds NULL.
        entity.setMember_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMonth(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNeedPayMoney(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPayedMoney(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(PartyMonthPayBean entity, long rowId) {
        // Returns the entity's own member_id, because the key is not the SQLite rowid passed in.
        return entity.getMember_id();
    }

    @Override
    public String getKey(PartyMonthPayBean entity) {
        if (entity != null) {
            return entity.getMember_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyMonthPayBean entity) {
        // Dereferences the entity, so a null argument throws, unlike getKey, which returns null.
        return entity.getMember_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the AbstractDao base that these entities may be updated in place.
        return true;
    }

}
