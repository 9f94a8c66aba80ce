/*
 * Maps PartyReportStatusBean to the table PARTY_REPORT_STATUS_BEAN, whose only column, SIGNED, is
 * a Boolean primary key stored as the integer 1 or 0. bindValues writes that encoding, and readKey
 * and both readEntity methods decode it back. getKey, hasKey and updateKeyAfterInsert all read the
 * key straight from the bean.
 */
package wlkj.com.iboposdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.PartyReportStatusBean;

public class PartyReportStatusBeanDao extends AbstractDao<PartyReportStatusBean, Boolean> {

    public static final String TABLENAME = "PARTY_REPORT_STATUS_BEAN";

    // Column properties, usable for QueryBuilder and column names
    public static class Properties {
        public static final Property SIGNED = new Property(0, Boolean.class, "SIGNED", true, "SIGNED");
    }

    public PartyReportStatusBeanDao(DaoConfig config) {
        super(config);
    }

    public PartyReportStatusBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes SIGNED an alias for SQLite's rowid, so a row inserted with
        // SIGNED left unbound receives a number chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_REPORT_STATUS_BEAN\" (" +
                "\"SIGNED\" INTEGER PRIMARY KEY );"); // 0: SIGNED
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_REPORT_STATUS_BEAN\"";
        db.execSQL(sql);
    }

    protected final void bindValues(DatabaseStatement stmt, PartyReportStatusBean entity) {
        stmt.clearBindings();
 
        Boolean SIGNED = entity.getSIGNED();
        if (SIGNED != null) {
            // true binds 1 and false binds 0; a null SIGNED stays unbound after clearBindings.
            stmt.bindLong(1, SIGNED ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyReportStatusBean entity) {
        stmt.clearBindings();
 
        Boolean SIGNED = entity.getSIGNED();
        if (SIGNED != null) {
            stmt.bindLong(1, SIGNED ? 1L: 0L);
        }
    }

    @Override
    public Boolean readKey(Cursor cursor, int offset) {
        // Any non-zero stored value reads as true: 1 or 2 both give true, and only 0 gives false.
        // A NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0) != 0;
    }    

    @Override 
    public PartyReportStatusBean readEntity(Cursor cursor, int offset) {
        PartyReportStatusBean entity = new PartyReportStatusBean(
            cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0) != 0 // SIGNED
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PartyReportStatusBean entity, int offset) {
        entity.setSIGNED(cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0) != 0);
     }
    
    @Override
    protected final Boolean updateKeyAfterInsert(PartyReportStatusBean entity, long rowId) {
        // Returns the bean's own SIGNED value and ignores rowId, so a bean whose key was null
        // before the insert still has a null key afterwards.
        return entity.getSIGNED();
    }
    
    @Override
    public Boolean getKey(PartyReportStatusBean entity) {
        if(entity != null) {
            return entity.getSIGNED();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartyReportStatusBean entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null bean.
        return entity.getSIGNED() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
