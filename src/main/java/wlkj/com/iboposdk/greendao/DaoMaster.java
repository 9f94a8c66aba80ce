/*
 * Sets up the greenDAO schema for the entity DAOs of this package and opens sessions on it.
 * createAllTables and dropAllTables call each DAO's static DDL method in one fixed order. The
 * constructor registers the same DAO classes, so the base class holds one DaoConfig per DAO in
 * daoConfigMap. newSession then hands the shared db and that map to DaoSession. The nested
 * OpenHelper ties table creation to Android's open-helper lifecycle, and DevOpenHelper answers a
 * version rise by dropping and recreating every listed table, which discards all stored rows. A
 * DAO added to the schema belongs in all three lists, or its table or its config is missing.
 */
package wlkj.com.iboposdk.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all 72 DAOs of DaoSession, in DaoSession's order. It
 * creates and drops their tables and builds the DaoConfig map that DaoSession clones.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to DatabaseOpenHelper, and the open helper compares it
     * with the version stored in the database file. Raising it from 1 to 2 therefore sends an
     * existing database through onUpgrade, which in DevOpenHelper drops every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement gets IF NOT EXISTS and an existing table is left as
        // it is. With false, a table that already exists makes that CREATE throw, and the calls
        // after it are not reached. No transaction is opened here, so tables created before a
        // failure stay unless the caller wraps this call, as SQLiteOpenHelper does around
        // onCreate.
        ADDao.createTable(db, ifNotExists);
        CommentBeanDao.createTable(db, ifNotExists);
        DeliberateBeanDao.createTable(db, ifNotExists);
        DeliberateDetailBeanDao.createTable(db, ifNotExists);
        DeliberateInfoBeanDao.createTable(db, ifNotExists);
        DomainBeanDao.createTable(db, ifNotExists);
        EducationBeanDao.createTable(db, ifNotExists);
        EducationTypeBeanDao.createTable(db, ifNotExists);
        LearnBeanDao.createTable(db, ifNotExists);
        LearnBygoneBeanDao.createTable(db, ifNotExists);
        LearnQuestionsBeanDao.createTable(db, ifNotExists);
        LearnReadBeanDao.createTable(db, ifNotExists);
        LearnUnreadBeanDao.createTable(db, ifNotExists);
        MessagePushBeanDao.createTable(db, ifNotExists);
        MessagePushTypeBeanDao.createTable(db, ifNotExists);
        MyDistrictCommitteeBeanDao.createTable(db, ifNotExists);
        MyOrgBeanDao.createTable(db, ifNotExists);
        MyOrgBranchBeanDao.createTable(db, ifNotExists);
        MyPartyCommitteeBeanDao.createTable(db, ifNotExists);
        MyReceivePrizeBeanDao.createTable(db, ifNotExists);
        MyReceivePrizeNewBeanDao.createTable(db, ifNotExists);
        NoticeBeanDao.createTable(db, ifNotExists);
        OrgBeanDao.createTable(db, ifNotExists);
        OrgInfoBeanDao.createTable(db, ifNotExists);
        OrgLifeBeanDao.createTable(db, ifNotExists);
        OrgMonthAssessBeanDao.createTable(db, ifNotExists);
        OrgMonthAssessNewRuleBeanDao.createTable(db, ifNotExists);
        PartyBeanDao.createTable(db, ifNotExists);
        PartyIntegralInfoBeanDao.createTable(db, ifNotExists);
        PartyLifeBeanDao.createTable(db, ifNotExists);
        PartyLifeByOrgBeanDao.createTable(db, ifNotExists);
        PartyLifeHotBeanDao.createTable(db, ifNotExists);
        PartyLifeMyBeanDao.createTable(db, ifNotExists);
        PartyLifeTypeBeanDao.createTable(db, ifNotExists);
        PartyMemberBeanDao.createTable(db, ifNotExists);
        PartyMemberHistoryBeanDao.createTable(db, ifNotExists);
        PartyMemberPaySetBeanDao.createTable(db, ifNotExists);
        PartyMonthAssessBeanDao.createTable(db, ifNotExists);
        PartyMonthAssessDetailBeanDao.createTable(db, ifNotExists);
        PartyMonthAssessNewRuleBeanDao.createTable(db, ifNotExists);
        PartyMonthPayBeanDao.createTable(db, ifNotExists);
        PartyNewBeanDao.createTable(db, ifNotExists);
        PartyPayHistoryBeanDao.createTable(db, ifNotExists);
        PartyPerYearAssessBeanDao.createTable(db, ifNotExists);
        PartyQuarterAssessBeanDao.createTable(db, ifNotExists);
        PartyQuarterAssessDetailBeanDao.createTable(db, ifNotExists);
        PartyReportStatusBeanDao.createTable(db, ifNotExists);
        PartyScoreRankAssessBeanDao.createTable(db, ifNotExists);
        PartySignDetailBeanDao.createTable(db, ifNotExists);
        PraiseBeanDao.createTable(db, ifNotExists);
        PrizeBeanDao.createTable(db, ifNotExists);
        PrizeNewBeanDao.createTable(db, ifNotExists);
        RelationshipBeanDao.createTable(db, ifNotExists);
        RelationshipDetailBeanDao.createTable(db, ifNotExists);
        ReportOrgBeanDao.createTable(db, ifNotExists);
        AnswerQuestionBeanDao.createTable(db, ifNotExists);
        AnswerQuestionMyReplyBeanDao.createTable(db, ifNotExists);
        ExaminationOrderBeanDao.createTable(db, ifNotExists);
        ExaminationTypeBeanDao.createTable(db, ifNotExists);
        ExaminePracticeBeanDao.createTable(db, ifNotExists);
        OrgRankAssessBeanDao.createTable(db, ifNotExists);
        PartyGuideBeanDao.createTable(db, ifNotExists);
        PartyLifeCommitteeBeanDao.createTable(db, ifNotExists);
        PartyRankAssessBeanDao.createTable(db, ifNotExists);
        SupervisionReportBeanDao.createTable(db, ifNotExists);
        TaskBeanDao.createTable(db, ifNotExists);
        TaskDetailBeanDao.createTable(db, ifNotExists);
        TopicDiscussionBeanDao.createTable(db, ifNotExists);
        TopicRangeBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        VoteBeanDao.createTable(db, ifNotExists);
        VoteInfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Follows the order of createAllTables. With ifExists true a table that was never created
        // is skipped instead of stopping the sequence, so a partly built schema can still be
        // cleared. With false, the first missing table throws.
        ADDao.dropTable(db, ifExists);
        CommentBeanDao.dropTable(db, ifExists);
        DeliberateBeanDao.dropTable(db, ifExists);
        DeliberateDetailBeanDao.dropTable(db, ifExists);
        DeliberateInfoBeanDao.dropTable(db, ifExists);
        DomainBeanDao.dropTable(db, ifExists);
        EducationBeanDao.dropTable(db, ifExists);
        EducationTypeBeanDao.dropTable(db, ifExists);
        LearnBeanDao.dropTable(db, ifExists);
        LearnBygoneBeanDao.dropTable(db, ifExists);
        LearnQuestionsBeanDao.dropTable(db, ifExists);
        LearnReadBeanDao.dropTable(db, ifExists);
        LearnUnreadBeanDao.dropTable(db, ifExists);
        MessagePushBeanDao.dropTable(db, ifExists);
        MessagePushTypeBeanDao.dropTable(db, ifExists);
        MyDistrictCommitteeBeanDao.dropTable(db, ifExists);
        MyOrgBeanDao.dropTable(db, ifExists);
        MyOrgBranchBeanDao.dropTable(db, ifExists);
        MyPartyCommitteeBeanDao.dropTable(db, ifExists);
        MyReceivePrizeBeanDao.dropTable(db, ifExists);
        MyReceivePrizeNewBeanDao.dropTable(db, ifExists);
        NoticeBeanDao.dropTable(db, ifExists);
        OrgBeanDao.dropTable(db, ifExists);
        OrgInfoBeanDao.dropTable(db, ifExists);
        OrgLifeBeanDao.dropTable(db, ifExists);
        OrgMonthAssessBeanDao.dropTable(db, ifExists);
        OrgMonthAssessNewRuleBeanDao.dropTable(db, ifExists);
        PartyBeanDao.dropTable(db, ifExists);
        PartyIntegralInfoBeanDao.dropTable(db, ifExists);
        PartyLifeBeanDao.dropTable(db, ifExists);
        PartyLifeByOrgBeanDao.dropTable(db, ifExists);
        PartyLifeHotBeanDao.dropTable(db, ifExists);
        PartyLifeMyBeanDao.dropTable(db, ifExists);
        PartyLifeTypeBeanDao.dropTable(db, ifExists);
        PartyMemberBeanDao.dropTable(db, ifExists);
        PartyMemberHistoryBeanDao.dropTable(db, ifExists);
        PartyMemberPaySetBeanDao.dropTable(db, ifExists);
        PartyMonthAssessBeanDao.dropTable(db, ifExists);
        PartyMonthAssessDetailBeanDao.dropTable(db, ifExists);
        PartyMonthAssessNewRuleBeanDao.dropTable(db, ifExists);
        PartyMonthPayBeanDao.dropTable(db, ifExists);
        PartyNewBeanDao.dropTable(db, ifExists);
        PartyPayHistoryBeanDao.dropTable(db, ifExists);
        PartyPerYearAssessBeanDao.dropTable(db, ifExists);
        PartyQuarterAssessBeanDao.dropTable(db, ifExists);
        PartyQuarterAssessDetailBeanDao.dropTable(db, ifExists);
        PartyReportStatusBeanDao.dropTable(db, ifExists);
        PartyScoreRankAssessBeanDao.dropTable(db, ifExists);
        PartySignDetailBeanDao.dropTable(db, ifExists);
        PraiseBeanDao.dropTable(db, ifExists);
        PrizeBeanDao.dropTable(db, ifExists);
        PrizeNewBeanDao.dropTable(db, ifExists);
        RelationshipBeanDao.dropTable(db, ifExists);
        RelationshipDetailBeanDao.dropTable(db, ifExists);
        ReportOrgBeanDao.dropTable(db, ifExists);
        AnswerQuestionBeanDao.dropTable(db, ifExists);
        AnswerQuestionMyReplyBeanDao.dropTable(db, ifExists);
        ExaminationOrderBeanDao.dropTable(db, ifExists);
        ExaminationTypeBeanDao.dropTable(db, ifExists);
        ExaminePracticeBeanDao.dropTable(db, ifExists);
        OrgRankAssessBeanDao.dropTable(db, ifExists);
        PartyGuideBeanDao.dropTable(db, ifExists);
        PartyLifeCommitteeBeanDao.dropTable(db, ifExists);
        PartyRankAssessBeanDao.dropTable(db, ifExists);
        SupervisionReportBeanDao.dropTable(db, ifExists);
        TaskBeanDao.dropTable(db, ifExists);
        TaskDetailBeanDao.dropTable(db, ifExists);
        TopicDiscussionBeanDao.dropTable(db, ifExists);
        TopicRangeBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        VoteBeanDao.dropTable(db, ifExists);
        VoteInfoBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase adapter and continues in
     * the Database constructor, so both entry points end with the same registrations.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every session made by newSession reads its DAO configs from the map filled here, so all
     * registration is finished before any session can exist.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registerDaoClass builds a DaoConfig from the DAO class, reading its TABLENAME and
        // Properties by reflection, and stores it in daoConfigMap keyed by that class. A DAO left
        // out here gets no config even when its table exists.
        registerDaoClass(ADDao.class);
        registerDaoClass(CommentBeanDao.class);
        registerDaoClass(DeliberateBeanDao.class);
        registerDaoClass(DeliberateDetailBeanDao.class);
        registerDaoClass(DeliberateInfoBeanDao.class);
        registerDaoClass(DomainBeanDao.class);
        registerDaoClass(EducationBeanDao.class);
        registerDaoClass(EducationTypeBeanDao.class);
        registerDaoClass(LearnBeanDao.class);
        registerDaoClass(LearnBygoneBeanDao.class);
        registerDaoClass(LearnQuestionsBeanDao.class);
        registerDaoClass(LearnReadBeanDao.class);
        registerDaoClass(LearnUnreadBeanDao.class);
        registerDaoClass(MessagePushBeanDao.class);
        registerDaoClass(MessagePushTypeBeanDao.class);
        registerDaoClass(MyDistrictCommitteeBeanDao.class);
        registerDaoClass(MyOrgBeanDao.class);
        registerDaoClass(MyOrgBranchBeanDao.class);
        registerDaoClass(MyPartyCommitteeBeanDao.class);
        registerDaoClass(MyReceivePrizeBeanDao.class);
        registerDaoClass(MyReceivePrizeNewBeanDao.class);
        registerDaoClass(NoticeBeanDao.class);
        registerDaoClass(OrgBeanDao.class);
        registerDaoClass(OrgInfoBeanDao.class);
        registerDaoClass(OrgLifeBeanDao.class);
        registerDaoClass(OrgMonthAssessBeanDao.class);
        registerDaoClass(OrgMonthAssessNewRuleBeanDao.class);
        registerDaoClass(PartyBeanDao.class);
        registerDaoClass(PartyIntegralInfoBeanDao.class);
        registerDaoClass(PartyLifeBeanDao.class);
        registerDaoClass(PartyLifeByOrgBeanDao.class);
        registerDaoClass(PartyLifeHotBeanDao.class);
        registerDaoClass(PartyLifeMyBeanDao.class);
        registerDaoClass(PartyLifeTypeBeanDao.class);
        registerDaoClass(PartyMemberBeanDao.class);
        registerDaoClass(PartyMemberHistoryBeanDao.class);
        registerDaoClass(PartyMemberPaySetBeanDao.class);
        registerDaoClass(PartyMonthAssessBeanDao.class);
        registerDaoClass(PartyMonthAssessDetailBeanDao.class);
        registerDaoClass(PartyMonthAssessNewRuleBeanDao.class);
        registerDaoClass(PartyMonthPayBeanDao.class);
        registerDaoClass(PartyNewBeanDao.class);
        registerDaoClass(PartyPayHistoryBeanDao.class);
        registerDaoClass(PartyPerYearAssessBeanDao.class);
        registerDaoClass(PartyQuarterAssessBeanDao.class);
        registerDaoClass(PartyQuarterAssessDetailBeanDao.class);
        registerDaoClass(PartyReportStatusBeanDao.class);
        registerDaoClass(PartyScoreRankAssessBeanDao.class);
        registerDaoClass(PartySignDetailBeanDao.class);
        registerDaoClass(PraiseBeanDao.class);
        registerDaoClass(PrizeBeanDao.class);
        registerDaoClass(PrizeNewBeanDao.class);
        registerDaoClass(RelationshipBeanDao.class);
        registerDaoClass(RelationshipDetailBeanDao.class);
        registerDaoClass(ReportOrgBeanDao.class);
        registerDaoClass(AnswerQuestionBeanDao.class);
        registerDaoClass(AnswerQuestionMyReplyBeanDao.class);
        registerDaoClass(ExaminationOrderBeanDao.class);
        registerDaoClass(ExaminationTypeBeanDao.class);
        registerDaoClass(ExaminePracticeBeanDao.class);
        registerDaoClass(OrgRankAssessBeanDao.class);
        registerDaoClass(PartyGuideBeanDao.class);
        registerDaoClass(PartyLifeCommitteeBeanDao.class);
        registerDaoClass(PartyRankAssessBeanDao.class);
        registerDaoClass(SupervisionReportBeanDao.class);
        registerDaoClass(TaskBeanDao.class);
        registerDaoClass(TaskDetailBeanDao.class);
        registerDaoClass(TopicDiscussionBeanDao.class);
        registerDaoClass(TopicRangeBeanDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(VoteBeanDao.class);
        registerDaoClass(VoteInfoBeanDao.class);
    }

    /**
     * Uses IdentityScopeType.Session, the greenDAO default: within one session, loading the same
     * key again returns the cached entity object. Each call builds a new DaoSession on the same db
     * and config map.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Same as newSession() but with a caller-chosen scope. IdentityScopeType.None turns the entity
     * cache off, so every load builds fresh objects.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * name is the database file name; as with SQLiteOpenHelper, a null name gives an in-memory
         * database that is lost when closed. The version is fixed to SCHEMA_VERSION, so callers
         * cannot open the file at another version.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * A null factory makes SQLite use its default cursor factory.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Android calls this only when the database has no stored version yet, such as a new file.
         * ifNotExists is false because no table should exist at that point, so a leftover table
         * makes creation throw.
         */
        @Override
        public void onCreate(Database db) {
            // Logged under the greenDAO tag with the schema version that is being built.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Takes the same name and factory arguments as OpenHelper; only the upgrade behaviour
         * differs.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs when the stored version is below SCHEMA_VERSION, for example a file created at
         * version 1 opened after the constant becomes 2. Nothing is migrated, so every row in
         * every listed table is lost.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old file does not stop the
            // remaining drops.
            dropAllTables(db, true);
            // Rebuilds through OpenHelper.onCreate, whose CREATE statements without IF NOT EXISTS
            // now succeed because each listed table was just dropped.
            onCreate(db);
        }
    }
}
