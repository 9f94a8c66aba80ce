/*
 * Maps PartyMemberHistoryBean objects to rows of a five-column SQLite table and back, through
 * greenDAO's AbstractDao. All five columns hold text. createTable and dropTable manage the schema.
 * The base class calls bindValues to fill insert and update statements from an entity, and readKey
 * and the two readEntity methods to turn cursor rows back into entities. getKey, hasKey and
 * updateKeyAfterInsert let it identify each entity by member_id. A property with ordinal n is
 * bound at index n + 1 and read at cursor position offset + n, so Properties, bindValues,
 * readEntity and createTable must change together.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyMemberHistoryBean;

/** 
 * DAO for table "PARTY_MEMBER_HISTORY_BEAN".
 * member_id is a TEXT primary key; insertOrReplace replaces the row with the same member_id.
*/
public class PartyMemberHistoryBeanDao extends AbstractDao<PartyMemberHistoryBean, String> {

    public static final String TABLENAME = "PARTY_MEMBER_HISTORY_BEAN";

    /**
     * Properties of entity PartyMemberHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and the four properties after it are plain text
         * columns; for raw SQL, take column names from these Property objects.
         */
        public final static Property Member_id = new Property(0, String.class, "member_id", true, "MEMBER_ID");
        public final static Property Member_name = new Property(1, String.class, "member_name", false, "MEMBER_NAME");
        public final static Property Year = new Property(2, String.class, "year", false, "YEAR");
        public final static Property Month = new Property(3, String.class, "month", false, "MONTH");
        public final static Property PayStatus = new Property(4, String.class, "payStatus", false, "PAY_STATUS");
    }


    public PartyMemberHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartyMemberHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on a database that already has the table makes
        // SQLite raise an error instead of leaving the table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MEMBER_ID is NOT NULL, so an entity whose member_id is null cannot be inserted:
        // bindValues leaves parameter 1 unbound, and SQLite reads that as NULL and rejects the
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_MEMBER_HISTORY_BEAN\" (" +
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"MEMBER_NAME\" TEXT," + // 1: member_name
                "\"YEAR\" TEXT," + // 2: year
                "\"MONTH\" TEXT," + // 3: month
                "\"PAY_STATUS\" TEXT);"); // 4: payStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop run without error on a database where the table was never
        // created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_MEMBER_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Each non-null getter value is bound as text at its ordinal + 1, and a null field is skipped.
     * Because clearBindings ran first, a skipped parameter is NULL rather than a value left over
     * from the previous use of the same compiled statement. Example: member_name "A" with year
     * null binds "A" at 2 and leaves 3 NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyMemberHistoryBean entity) {
        stmt.clearBindings();
 
        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }
 
        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(2, member_name);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(3, year);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(4, month);
        }
 
        String payStatus = entity.getPayStatus();
        if (payStatus != null) {
            stmt.bindString(5, payStatus);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; both
     * overloads must bind the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyMemberHistoryBean entity) {
        stmt.clearBindings();
 
        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(1, member_id);
        }
 
        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(2, member_name);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(3, year);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(4, month);
        }
 
        String payStatus = entity.getPayStatus();
        if (payStatus != null) {
            stmt.bindString(5, payStatus);
        }
    }

    /**
     * The key is the first column of this entity's block in the row, so it is read at offset + 0;
     * a NULL column yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor row, so the method also works when
     * other columns come before them. Each TEXT column is checked with isNull so SQL NULL becomes
     * Java null, and the constructor arguments follow Property ordinal order.
     */
    @Override
    public PartyMemberHistoryBean readEntity(Cursor cursor, int offset) {
        PartyMemberHistoryBean entity = new PartyMemberHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // member_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // member_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // year
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // month
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // payStatus
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, including the key, so the object
     * ends up matching the stored row.
     */
    @Override
    public void readEntity(Cursor cursor, PartyMemberHistoryBean entity, int offset) {
        entity.setMember_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMember_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYear(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMonth(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPayStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * rowId is ignored because the key is the text member_id the entity already holds; the
     * returned value is the key the entity is tracked under after the insert.
     */
    @Override
    protected final String updateKeyAfterInsert(PartyMemberHistoryBean entity, long rowId) {
        return entity.getMember_id();
    }
    
    /**
     * Tolerates a null entity and returns a null key for it.
     */
    @Override
    public String getKey(PartyMemberHistoryBean entity) {
        if(entity != null) {
            return entity.getMember_id();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so the caller must pass a non-null one; an entity without member_id
     * counts as not having a key.
     */
    @Override
    public boolean hasKey(PartyMemberHistoryBean entity) {
        return entity.getMember_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
