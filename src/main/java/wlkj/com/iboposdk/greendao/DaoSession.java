/*
 * Builds and holds one greenDAO session over a single Database. For each entity type it copies a
 * template DaoConfig, gives the copy an identity scope of the requested kind, builds the matching
 * DAO on that copy and registers the DAO under its entity class. The constructor keeps that order
 * because each DAO needs its finished config, and registration needs the finished DAO. The
 * session's generic calls on an entity find their DAO by the entity's class. clear() empties every
 * cache at once, and each getter returns the one DAO built for its entity type.
 */
package wlkj.com.iboposdk.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.bean.entity.DeliberateBean;
import wlkj.com.iboposdk.bean.entity.DeliberateDetailBean;
import wlkj.com.iboposdk.bean.entity.DeliberateInfoBean;
import wlkj.com.iboposdk.bean.entity.DomainBean;
import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.bean.entity.EducationTypeBean;
import wlkj.com.iboposdk.bean.entity.LearnBean;
import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;
import wlkj.com.iboposdk.bean.entity.LearnQuestionsBean;
import wlkj.com.iboposdk.bean.entity.LearnReadBean;
import wlkj.com.iboposdk.bean.entity.LearnUnreadBean;
import wlkj.com.iboposdk.bean.entity.MessagePushBean;
import wlkj.com.iboposdk.bean.entity.MessagePushTypeBean;
import wlkj.com.iboposdk.bean.entity.MyDistrictCommitteeBean;
import wlkj.com.iboposdk.bean.entity.MyOrgBean;
import wlkj.com.iboposdk.bean.entity.MyOrgBranchBean;
import wlkj.com.iboposdk.bean.entity.MyPartyCommitteeBean;
import wlkj.com.iboposdk.bean.entity.MyReceivePrizeBean;
import wlkj.com.iboposdk.bean.entity.MyReceivePrizeNewBean;
import wlkj.com.iboposdk.bean.entity.NoticeBean;
import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.bean.entity.OrgInfoBean;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.bean.entity.OrgMonthAssessBean;
import wlkj.com.iboposdk.bean.entity.OrgMonthAssessNewRuleBean;
import wlkj.com.iboposdk.bean.entity.PartyBean;
import wlkj.com.iboposdk.bean.entity.PartyIntegralInfoBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeByOrgBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeHotBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeMyBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeTypeBean;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.bean.entity.PartyMemberHistoryBean;
import wlkj.com.iboposdk.bean.entity.PartyMemberPaySetBean;
import wlkj.com.iboposdk.bean.entity.PartyMonthAssessBean;
import wlkj.com.iboposdk.bean.entity.PartyMonthAssessDetailBean;
import wlkj.com.iboposdk.bean.entity.PartyMonthAssessNewRuleBean;
import wlkj.com.iboposdk.bean.entity.PartyMonthPayBean;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.bean.entity.PartyPayHistoryBean;
import wlkj.com.iboposdk.bean.entity.PartyPerYearAssessBean;
import wlkj.com.iboposdk.bean.entity.PartyQuarterAssessBean;
import wlkj.com.iboposdk.bean.entity.PartyQuarterAssessDetailBean;
import wlkj.com.iboposdk.bean.entity.PartyReportStatusBean;
import wlkj.com.iboposdk.bean.entity.PartyScoreRankAssessBean;
import wlkj.com.iboposdk.bean.entity.PartySignDetailBean;
import wlkj.com.iboposdk.bean.entity.PraiseBean;
import wlkj.com.iboposdk.bean.entity.PrizeBean;
import wlkj.com.iboposdk.bean.entity.PrizeNewBean;
import wlkj.com.iboposdk.bean.entity.RelationshipBean;
import wlkj.com.iboposdk.bean.entity.RelationshipDetailBean;
import wlkj.com.iboposdk.bean.entity.ReportOrgBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.bean.entity.VoteBean;
import wlkj.com.iboposdk.bean.entity.VoteInfoBean;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionBean;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionMyReplyBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationOrderBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationTypeBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminePracticeBean;
import wlkj.com.iboposdk.bean.entity.rjapp.OrgRankAssessBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyRankAssessBean;
import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskDetailBean;
import wlkj.com.iboposdk.bean.entity.rjapp.TopicDiscussionBean;
import wlkj.com.iboposdk.bean.entity.rjapp.TopicRangeBean;

//会话层

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, one per DAO. Each holds the table setup taken from its template
     * plus the identity scope created in the constructor. They are final and set once, and clear()
     * reaches the entity caches only through them.
     */
    private final DaoConfig aDDaoConfig;
    private final DaoConfig commentBeanDaoConfig;
    private final DaoConfig deliberateBeanDaoConfig;
    private final DaoConfig deliberateDetailBeanDaoConfig;
    private final DaoConfig deliberateInfoBeanDaoConfig;
    private final DaoConfig domainBeanDaoConfig;
    private final DaoConfig educationBeanDaoConfig;
    private final DaoConfig educationTypeBeanDaoConfig;
    private final DaoConfig learnBeanDaoConfig;
    private final DaoConfig learnBygoneBeanDaoConfig;
    private final DaoConfig learnQuestionsBeanDaoConfig;
    private final DaoConfig learnReadBeanDaoConfig;
    private final DaoConfig learnUnreadBeanDaoConfig;
    private final DaoConfig messagePushBeanDaoConfig;
    private final DaoConfig messagePushTypeBeanDaoConfig;
    private final DaoConfig myDistrictCommitteeBeanDaoConfig;
    private final DaoConfig myOrgBeanDaoConfig;
    private final DaoConfig myOrgBranchBeanDaoConfig;
    private final DaoConfig myPartyCommitteeBeanDaoConfig;
    private final DaoConfig myReceivePrizeBeanDaoConfig;
    private final DaoConfig myReceivePrizeNewBeanDaoConfig;
    /**
     * Each config field here pairs with exactly one DAO field below, one clone-and-init pair in
     * the constructor and one clear() line. These lists must stay in step when an entity type is
     * added or removed.
     */
    private final DaoConfig noticeBeanDaoConfig;
    private final DaoConfig orgBeanDaoConfig;
    private final DaoConfig orgInfoBeanDaoConfig;
    private final DaoConfig orgLifeBeanDaoConfig;
    private final DaoConfig orgMonthAssessBeanDaoConfig;
    private final DaoConfig orgMonthAssessNewRuleBeanDaoConfig;
    private final DaoConfig partyBeanDaoConfig;
    private final DaoConfig partyIntegralInfoBeanDaoConfig;
    private final DaoConfig partyLifeBeanDaoConfig;
    private final DaoConfig partyLifeByOrgBeanDaoConfig;
    private final DaoConfig partyLifeHotBeanDaoConfig;
    private final DaoConfig partyLifeMyBeanDaoConfig;
    private final DaoConfig partyLifeTypeBeanDaoConfig;
    private final DaoConfig partyMemberBeanDaoConfig;
    private final DaoConfig partyMemberHistoryBeanDaoConfig;
    private final DaoConfig partyMemberPaySetBeanDaoConfig;
    private final DaoConfig partyMonthAssessBeanDaoConfig;
    private final DaoConfig partyMonthAssessDetailBeanDaoConfig;
    private final DaoConfig partyMonthAssessNewRuleBeanDaoConfig;
    private final DaoConfig partyMonthPayBeanDaoConfig;
    private final DaoConfig partyNewBeanDaoConfig;
    private final DaoConfig partyPayHistoryBeanDaoConfig;
    private final DaoConfig partyPerYearAssessBeanDaoConfig;
    private final DaoConfig partyQuarterAssessBeanDaoConfig;
    private final DaoConfig partyQuarterAssessDetailBeanDaoConfig;
    private final DaoConfig partyReportStatusBeanDaoConfig;
    private final DaoConfig partyScoreRankAssessBeanDaoConfig;
    private final DaoConfig partySignDetailBeanDaoConfig;
    private final DaoConfig praiseBeanDaoConfig;
    private final DaoConfig prizeBeanDaoConfig;
    private final DaoConfig prizeNewBeanDaoConfig;
    private final DaoConfig relationshipBeanDaoConfig;
    private final DaoConfig relationshipDetailBeanDaoConfig;
    private final DaoConfig reportOrgBeanDaoConfig;
    /**
     * The fields from here through topicRangeBeanDaoConfig belong to entity types from the rjapp
     * sub-package. They are handled exactly like the others, and the order of field declarations
     * has no effect on behavior.
     */
    private final DaoConfig answerQuestionBeanDaoConfig;
    private final DaoConfig answerQuestionMyReplyBeanDaoConfig;
    private final DaoConfig examinationOrderBeanDaoConfig;
    private final DaoConfig examinationTypeBeanDaoConfig;
    private final DaoConfig examinePracticeBeanDaoConfig;
    private final DaoConfig orgRankAssessBeanDaoConfig;
    private final DaoConfig partyGuideBeanDaoConfig;
    private final DaoConfig partyLifeCommitteeBeanDaoConfig;
    private final DaoConfig partyRankAssessBeanDaoConfig;
    private final DaoConfig supervisionReportBeanDaoConfig;
    private final DaoConfig taskBeanDaoConfig;
    private final DaoConfig taskDetailBeanDaoConfig;
    private final DaoConfig topicDiscussionBeanDaoConfig;
    private final DaoConfig topicRangeBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig voteBeanDaoConfig;
    /**
     * Last config field. Java requires each of these final fields to be assigned exactly once in
     * the constructor, so dropping an assignment there is a compile error, not a runtime one.
     */
    private final DaoConfig voteInfoBeanDaoConfig;

    /**
     * One DAO per entity type, each built once in the constructor and returned as-is by its
     * getter. Every caller of a getter therefore shares the same instance and the same entity
     * cache.
     */
    private final ADDao aDDao;
    private final CommentBeanDao commentBeanDao;
    private final DeliberateBeanDao deliberateBeanDao;
    private final DeliberateDetailBeanDao deliberateDetailBeanDao;
    private final DeliberateInfoBeanDao deliberateInfoBeanDao;
    private final DomainBeanDao domainBeanDao;
    private final EducationBeanDao educationBeanDao;
    private final EducationTypeBeanDao educationTypeBeanDao;
    private final LearnBeanDao learnBeanDao;
    private final LearnBygoneBeanDao learnBygoneBeanDao;
    private final LearnQuestionsBeanDao learnQuestionsBeanDao;
    private final LearnReadBeanDao learnReadBeanDao;
    private final LearnUnreadBeanDao learnUnreadBeanDao;
    private final MessagePushBeanDao messagePushBeanDao;
    private final MessagePushTypeBeanDao messagePushTypeBeanDao;
    private final MyDistrictCommitteeBeanDao myDistrictCommitteeBeanDao;
    private final MyOrgBeanDao myOrgBeanDao;
    private final MyOrgBranchBeanDao myOrgBranchBeanDao;
    private final MyPartyCommitteeBeanDao myPartyCommitteeBeanDao;
    private final MyReceivePrizeBeanDao myReceivePrizeBeanDao;
    private final MyReceivePrizeNewBeanDao myReceivePrizeNewBeanDao;
    private final NoticeBeanDao noticeBeanDao;
    private final OrgBeanDao orgBeanDao;
    private final OrgInfoBeanDao orgInfoBeanDao;
    private final OrgLifeBeanDao orgLifeBeanDao;
    private final OrgMonthAssessBeanDao orgMonthAssessBeanDao;
    private final OrgMonthAssessNewRuleBeanDao orgMonthAssessNewRuleBeanDao;
    /**
     * The fields are typed as the concrete DAO classes rather than AbstractDao, so each getter
     * hands back the entity-specific type without a cast.
     */
    private final PartyBeanDao partyBeanDao;
    private final PartyIntegralInfoBeanDao partyIntegralInfoBeanDao;
    private final PartyLifeBeanDao partyLifeBeanDao;
    private final PartyLifeByOrgBeanDao partyLifeByOrgBeanDao;
    private final PartyLifeHotBeanDao partyLifeHotBeanDao;
    private final PartyLifeMyBeanDao partyLifeMyBeanDao;
    private final PartyLifeTypeBeanDao partyLifeTypeBeanDao;
    private final PartyMemberBeanDao partyMemberBeanDao;
    private final PartyMemberHistoryBeanDao partyMemberHistoryBeanDao;
    private final PartyMemberPaySetBeanDao partyMemberPaySetBeanDao;
    private final PartyMonthAssessBeanDao partyMonthAssessBeanDao;
    private final PartyMonthAssessDetailBeanDao partyMonthAssessDetailBeanDao;
    private final PartyMonthAssessNewRuleBeanDao partyMonthAssessNewRuleBeanDao;
    private final PartyMonthPayBeanDao partyMonthPayBeanDao;
    private final PartyNewBeanDao partyNewBeanDao;
    private final PartyPayHistoryBeanDao partyPayHistoryBeanDao;
    private final PartyPerYearAssessBeanDao partyPerYearAssessBeanDao;
    private final PartyQuarterAssessBeanDao partyQuarterAssessBeanDao;
    private final PartyQuarterAssessDetailBeanDao partyQuarterAssessDetailBeanDao;
    private final PartyReportStatusBeanDao partyReportStatusBeanDao;
    private final PartyScoreRankAssessBeanDao partyScoreRankAssessBeanDao;
    private final PartySignDetailBeanDao partySignDetailBeanDao;
    private final PraiseBeanDao praiseBeanDao;
    private final PrizeBeanDao prizeBeanDao;
    private final PrizeNewBeanDao prizeNewBeanDao;
    private final RelationshipBeanDao relationshipBeanDao;
    private final RelationshipDetailBeanDao relationshipDetailBeanDao;
    private final ReportOrgBeanDao reportOrgBeanDao;
    /**
     * DAO fields for the rjapp entity types, kept and exposed the same way as the rest.
     */
    private final AnswerQuestionBeanDao answerQuestionBeanDao;
    private final AnswerQuestionMyReplyBeanDao answerQuestionMyReplyBeanDao;
    private final ExaminationOrderBeanDao examinationOrderBeanDao;
    private final ExaminationTypeBeanDao examinationTypeBeanDao;
    private final ExaminePracticeBeanDao examinePracticeBeanDao;
    private final OrgRankAssessBeanDao orgRankAssessBeanDao;
    private final PartyGuideBeanDao partyGuideBeanDao;
    private final PartyLifeCommitteeBeanDao partyLifeCommitteeBeanDao;
    private final PartyRankAssessBeanDao partyRankAssessBeanDao;
    private final SupervisionReportBeanDao supervisionReportBeanDao;
    private final TaskBeanDao taskBeanDao;
    private final TaskDetailBeanDao taskDetailBeanDao;
    private final TopicDiscussionBeanDao topicDiscussionBeanDao;
    private final TopicRangeBeanDao topicRangeBeanDao;
    private final UserBeanDao userBeanDao;
    private final VoteBeanDao voteBeanDao;
    /**
     * Last DAO field. Because it is final and assigned once, a session never swaps a DAO for
     * another during its life.
     */
    private final VoteInfoBeanDao voteInfoBeanDao;

    /**
     * The map must hold an entry for every DAO class looked up below. A missing key makes Map.get
     * return null, and the clone call then throws NullPointerException, so no session is built.
     * With IdentityScopeType.Session, entities loaded by key are cached, so loading the same row
     * twice yields the same object. With None, no cache is kept.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the superclass call first. AbstractDaoSession keeps this database for
        // session-wide work such as running a block in a transaction.
        super(db);

        // Cloning gives this session its own copy of the template, so the identity scope created
        // next is not shared with the map entry or with another session built from the same map.
        // For example, two DaoSession objects built from one map each get their own AD cache, and
        // loading an AD row in one does not put it in the other's cache.
        aDDaoConfig = daoConfigMap.get(ADDao.class).clone();
        // This must run before the ADDao below is built on this config, because the DAO takes its
        // identity scope from the config when it is created. Calling it later would leave that DAO
        // without the cache.
        aDDaoConfig.initIdentityScope(type);

        // Each following pair repeats the same clone-then-init step for one more entity type. A
        // new entity type also needs a config field, a DAO field, a DAO construction, a
        // registerDao call, a clear() line and a getter.
        commentBeanDaoConfig = daoConfigMap.get(CommentBeanDao.class).clone();
        commentBeanDaoConfig.initIdentityScope(type);

        deliberateBeanDaoConfig = daoConfigMap.get(DeliberateBeanDao.class).clone();
        deliberateBeanDaoConfig.initIdentityScope(type);

        deliberateDetailBeanDaoConfig = daoConfigMap.get(DeliberateDetailBeanDao.class).clone();
        deliberateDetailBeanDaoConfig.initIdentityScope(type);

        deliberateInfoBeanDaoConfig = daoConfigMap.get(DeliberateInfoBeanDao.class).clone();
        deliberateInfoBeanDaoConfig.initIdentityScope(type);

        // The map is only read here, never changed, so the same map can be passed to any number of
        // sessions.
        domainBeanDaoConfig = daoConfigMap.get(DomainBeanDao.class).clone();
        domainBeanDaoConfig.initIdentityScope(type);

        educationBeanDaoConfig = daoConfigMap.get(EducationBeanDao.class).clone();
        educationBeanDaoConfig.initIdentityScope(type);

        educationTypeBeanDaoConfig = daoConfigMap.get(EducationTypeBeanDao.class).clone();
        educationTypeBeanDaoConfig.initIdentityScope(type);

        learnBeanDaoConfig = daoConfigMap.get(LearnBeanDao.class).clone();
        learnBeanDaoConfig.initIdentityScope(type);

        learnBygoneBeanDaoConfig = daoConfigMap.get(LearnBygoneBeanDao.class).clone();
        learnBygoneBeanDaoConfig.initIdentityScope(type);

        learnQuestionsBeanDaoConfig = daoConfigMap.get(LearnQuestionsBeanDao.class).clone();
        learnQuestionsBeanDaoConfig.initIdentityScope(type);

        learnReadBeanDaoConfig = daoConfigMap.get(LearnReadBeanDao.class).clone();
        learnReadBeanDaoConfig.initIdentityScope(type);

        learnUnreadBeanDaoConfig = daoConfigMap.get(LearnUnreadBeanDao.class).clone();
        learnUnreadBeanDaoConfig.initIdentityScope(type);

        messagePushBeanDaoConfig = daoConfigMap.get(MessagePushBeanDao.class).clone();
        messagePushBeanDaoConfig.initIdentityScope(type);

        messagePushTypeBeanDaoConfig = daoConfigMap.get(MessagePushTypeBeanDao.class).clone();
        messagePushTypeBeanDaoConfig.initIdentityScope(type);

        // The lookup key is the DAO class, while the registerDao calls further down key on the
        // entity class. The two keys must belong to the same entity type on each line.
        myDistrictCommitteeBeanDaoConfig = daoConfigMap.get(MyDistrictCommitteeBeanDao.class).clone();
        myDistrictCommitteeBeanDaoConfig.initIdentityScope(type);

        myOrgBeanDaoConfig = daoConfigMap.get(MyOrgBeanDao.class).clone();
        myOrgBeanDaoConfig.initIdentityScope(type);

        myOrgBranchBeanDaoConfig = daoConfigMap.get(MyOrgBranchBeanDao.class).clone();
        myOrgBranchBeanDaoConfig.initIdentityScope(type);

        myPartyCommitteeBeanDaoConfig = daoConfigMap.get(MyPartyCommitteeBeanDao.class).clone();
        myPartyCommitteeBeanDaoConfig.initIdentityScope(type);

        myReceivePrizeBeanDaoConfig = daoConfigMap.get(MyReceivePrizeBeanDao.class).clone();
        myReceivePrizeBeanDaoConfig.initIdentityScope(type);

        myReceivePrizeNewBeanDaoConfig = daoConfigMap.get(MyReceivePrizeNewBeanDao.class).clone();
        myReceivePrizeNewBeanDaoConfig.initIdentityScope(type);

        noticeBeanDaoConfig = daoConfigMap.get(NoticeBeanDao.class).clone();
        noticeBeanDaoConfig.initIdentityScope(type);

        orgBeanDaoConfig = daoConfigMap.get(OrgBeanDao.class).clone();
        orgBeanDaoConfig.initIdentityScope(type);

        orgInfoBeanDaoConfig = daoConfigMap.get(OrgInfoBeanDao.class).clone();
        orgInfoBeanDaoConfig.initIdentityScope(type);

        orgLifeBeanDaoConfig = daoConfigMap.get(OrgLifeBeanDao.class).clone();
        orgLifeBeanDaoConfig.initIdentityScope(type);

        orgMonthAssessBeanDaoConfig = daoConfigMap.get(OrgMonthAssessBeanDao.class).clone();
        orgMonthAssessBeanDaoConfig.initIdentityScope(type);

        // DaoConfig is not generic, so nothing checks that a field gets the template for its own
        // DAO. A mismatched key would quietly give one DAO another entity's table setup, so each
        // key must name the DAO type of its field.
        orgMonthAssessNewRuleBeanDaoConfig = daoConfigMap.get(OrgMonthAssessNewRuleBeanDao.class).clone();
        orgMonthAssessNewRuleBeanDaoConfig.initIdentityScope(type);

        partyBeanDaoConfig = daoConfigMap.get(PartyBeanDao.class).clone();
        partyBeanDaoConfig.initIdentityScope(type);

        partyIntegralInfoBeanDaoConfig = daoConfigMap.get(PartyIntegralInfoBeanDao.class).clone();
        partyIntegralInfoBeanDaoConfig.initIdentityScope(type);

        partyLifeBeanDaoConfig = daoConfigMap.get(PartyLifeBeanDao.class).clone();
        partyLifeBeanDaoConfig.initIdentityScope(type);

        partyLifeByOrgBeanDaoConfig = daoConfigMap.get(PartyLifeByOrgBeanDao.class).clone();
        partyLifeByOrgBeanDaoConfig.initIdentityScope(type);

        partyLifeHotBeanDaoConfig = daoConfigMap.get(PartyLifeHotBeanDao.class).clone();
        partyLifeHotBeanDaoConfig.initIdentityScope(type);

        partyLifeMyBeanDaoConfig = daoConfigMap.get(PartyLifeMyBeanDao.class).clone();
        partyLifeMyBeanDaoConfig.initIdentityScope(type);

        partyLifeTypeBeanDaoConfig = daoConfigMap.get(PartyLifeTypeBeanDao.class).clone();
        partyLifeTypeBeanDaoConfig.initIdentityScope(type);

        // The same IdentityScopeType is passed to every config, so all entity types in one session
        // share one caching mode. There is no per-type override here.
        partyMemberBeanDaoConfig = daoConfigMap.get(PartyMemberBeanDao.class).clone();
        partyMemberBeanDaoConfig.initIdentityScope(type);

        partyMemberHistoryBeanDaoConfig = daoConfigMap.get(PartyMemberHistoryBeanDao.class).clone();
        partyMemberHistoryBeanDaoConfig.initIdentityScope(type);

        partyMemberPaySetBeanDaoConfig = daoConfigMap.get(PartyMemberPaySetBeanDao.class).clone();
        partyMemberPaySetBeanDaoConfig.initIdentityScope(type);

        partyMonthAssessBeanDaoConfig = daoConfigMap.get(PartyMonthAssessBeanDao.class).clone();
        partyMonthAssessBeanDaoConfig.initIdentityScope(type);

        partyMonthAssessDetailBeanDaoConfig = daoConfigMap.get(PartyMonthAssessDetailBeanDao.class).clone();
        partyMonthAssessDetailBeanDaoConfig.initIdentityScope(type);

        partyMonthAssessNewRuleBeanDaoConfig = daoConfigMap.get(PartyMonthAssessNewRuleBeanDao.class).clone();
        partyMonthAssessNewRuleBeanDaoConfig.initIdentityScope(type);

        partyMonthPayBeanDaoConfig = daoConfigMap.get(PartyMonthPayBeanDao.class).clone();
        partyMonthPayBeanDaoConfig.initIdentityScope(type);

        partyNewBeanDaoConfig = daoConfigMap.get(PartyNewBeanDao.class).clone();
        partyNewBeanDaoConfig.initIdentityScope(type);

        partyPayHistoryBeanDaoConfig = daoConfigMap.get(PartyPayHistoryBeanDao.class).clone();
        partyPayHistoryBeanDaoConfig.initIdentityScope(type);

        partyPerYearAssessBeanDaoConfig = daoConfigMap.get(PartyPerYearAssessBeanDao.class).clone();
        partyPerYearAssessBeanDaoConfig.initIdentityScope(type);

        partyQuarterAssessBeanDaoConfig = daoConfigMap.get(PartyQuarterAssessBeanDao.class).clone();
        partyQuarterAssessBeanDaoConfig.initIdentityScope(type);

        partyQuarterAssessDetailBeanDaoConfig = daoConfigMap.get(PartyQuarterAssessDetailBeanDao.class).clone();
        partyQuarterAssessDetailBeanDaoConfig.initIdentityScope(type);

        partyReportStatusBeanDaoConfig = daoConfigMap.get(PartyReportStatusBeanDao.class).clone();
        partyReportStatusBeanDaoConfig.initIdentityScope(type);

        // Every clone happens before any DAO exists, so a failed lookup anywhere in this block
        // stops construction before a single DAO object is created.
        partyScoreRankAssessBeanDaoConfig = daoConfigMap.get(PartyScoreRankAssessBeanDao.class).clone();
        partyScoreRankAssessBeanDaoConfig.initIdentityScope(type);

        partySignDetailBeanDaoConfig = daoConfigMap.get(PartySignDetailBeanDao.class).clone();
        partySignDetailBeanDaoConfig.initIdentityScope(type);

        praiseBeanDaoConfig = daoConfigMap.get(PraiseBeanDao.class).clone();
        praiseBeanDaoConfig.initIdentityScope(type);

        prizeBeanDaoConfig = daoConfigMap.get(PrizeBeanDao.class).clone();
        prizeBeanDaoConfig.initIdentityScope(type);

        prizeNewBeanDaoConfig = daoConfigMap.get(PrizeNewBeanDao.class).clone();
        prizeNewBeanDaoConfig.initIdentityScope(type);

        relationshipBeanDaoConfig = daoConfigMap.get(RelationshipBeanDao.class).clone();
        relationshipBeanDaoConfig.initIdentityScope(type);

        relationshipDetailBeanDaoConfig = daoConfigMap.get(RelationshipDetailBeanDao.class).clone();
        relationshipDetailBeanDaoConfig.initIdentityScope(type);

        reportOrgBeanDaoConfig = daoConfigMap.get(ReportOrgBeanDao.class).clone();
        reportOrgBeanDaoConfig.initIdentityScope(type);

        // Configs for the rjapp entity types follow. Their templates come from the same map and
        // get the same identity-scope kind as all the others.
        answerQuestionBeanDaoConfig = daoConfigMap.get(AnswerQuestionBeanDao.class).clone();
        answerQuestionBeanDaoConfig.initIdentityScope(type);

        // The statement is split over two lines only for width. It is the same get-then-clone step
        // as its neighbours.
        answerQuestionMyReplyBeanDaoConfig = daoConfigMap.get(AnswerQuestionMyReplyBeanDao.class)
                .clone();
        answerQuestionMyReplyBeanDaoConfig.initIdentityScope(type);

        examinationOrderBeanDaoConfig = daoConfigMap.get(ExaminationOrderBeanDao.class).clone();
        examinationOrderBeanDaoConfig.initIdentityScope(type);

        examinationTypeBeanDaoConfig = daoConfigMap.get(ExaminationTypeBeanDao.class).clone();
        examinationTypeBeanDaoConfig.initIdentityScope(type);

        examinePracticeBeanDaoConfig = daoConfigMap.get(ExaminePracticeBeanDao.class).clone();
        examinePracticeBeanDaoConfig.initIdentityScope(type);

        orgRankAssessBeanDaoConfig = daoConfigMap.get(OrgRankAssessBeanDao.class).clone();
        orgRankAssessBeanDaoConfig.initIdentityScope(type);

        partyGuideBeanDaoConfig = daoConfigMap.get(PartyGuideBeanDao.class).clone();
        partyGuideBeanDaoConfig.initIdentityScope(type);

        partyLifeCommitteeBeanDaoConfig = daoConfigMap.get(PartyLifeCommitteeBeanDao.class).clone();
        partyLifeCommitteeBeanDaoConfig.initIdentityScope(type);

        partyRankAssessBeanDaoConfig = daoConfigMap.get(PartyRankAssessBeanDao.class).clone();
        partyRankAssessBeanDaoConfig.initIdentityScope(type);

        supervisionReportBeanDaoConfig = daoConfigMap.get(SupervisionReportBeanDao.class).clone();
        supervisionReportBeanDaoConfig.initIdentityScope(type);

        taskBeanDaoConfig = daoConfigMap.get(TaskBeanDao.class).clone();
        taskBeanDaoConfig.initIdentityScope(type);

        taskDetailBeanDaoConfig = daoConfigMap.get(TaskDetailBeanDao.class).clone();
        taskDetailBeanDaoConfig.initIdentityScope(type);

        topicDiscussionBeanDaoConfig = daoConfigMap.get(TopicDiscussionBeanDao.class).clone();
        topicDiscussionBeanDaoConfig.initIdentityScope(type);

        topicRangeBeanDaoConfig = daoConfigMap.get(TopicRangeBeanDao.class).clone();
        topicRangeBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        voteBeanDaoConfig = daoConfigMap.get(VoteBeanDao.class).clone();
        voteBeanDaoConfig.initIdentityScope(type);

        // Last config step. After it every config field has been assigned and holds an initialised
        // scope, which the DAO constructions below rely on.
        voteInfoBeanDaoConfig = daoConfigMap.get(VoteInfoBeanDao.class).clone();
        voteInfoBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready. Each DAO takes its own config copy,
        // from which it reads table setup and the identity scope, and it takes this session as the
        // session it belongs to.
        aDDao = new ADDao(aDDaoConfig, this);
        commentBeanDao = new CommentBeanDao(commentBeanDaoConfig, this);
        deliberateBeanDao = new DeliberateBeanDao(deliberateBeanDaoConfig, this);
        deliberateDetailBeanDao = new DeliberateDetailBeanDao(deliberateDetailBeanDaoConfig, this);
        deliberateInfoBeanDao = new DeliberateInfoBeanDao(deliberateInfoBeanDaoConfig, this);
        domainBeanDao = new DomainBeanDao(domainBeanDaoConfig, this);
        educationBeanDao = new EducationBeanDao(educationBeanDaoConfig, this);
        educationTypeBeanDao = new EducationTypeBeanDao(educationTypeBeanDaoConfig, this);
        learnBeanDao = new LearnBeanDao(learnBeanDaoConfig, this);
        learnBygoneBeanDao = new LearnBygoneBeanDao(learnBygoneBeanDaoConfig, this);
        learnQuestionsBeanDao = new LearnQuestionsBeanDao(learnQuestionsBeanDaoConfig, this);
        learnReadBeanDao = new LearnReadBeanDao(learnReadBeanDaoConfig, this);
        learnUnreadBeanDao = new LearnUnreadBeanDao(learnUnreadBeanDaoConfig, this);
        messagePushBeanDao = new MessagePushBeanDao(messagePushBeanDaoConfig, this);
        messagePushTypeBeanDao = new MessagePushTypeBeanDao(messagePushTypeBeanDaoConfig, this);
        myDistrictCommitteeBeanDao = new MyDistrictCommitteeBeanDao(myDistrictCommitteeBeanDaoConfig,
                this);
        myOrgBeanDao = new MyOrgBeanDao(myOrgBeanDaoConfig, this);
        myOrgBranchBeanDao = new MyOrgBranchBeanDao(myOrgBranchBeanDaoConfig, this);
        myPartyCommitteeBeanDao = new MyPartyCommitteeBeanDao(myPartyCommitteeBeanDaoConfig, this);
        myReceivePrizeBeanDao = new MyReceivePrizeBeanDao(myReceivePrizeBeanDaoConfig, this);
        myReceivePrizeNewBeanDao = new MyReceivePrizeNewBeanDao(myReceivePrizeNewBeanDaoConfig, this);
        noticeBeanDao = new NoticeBeanDao(noticeBeanDaoConfig, this);
        orgBeanDao = new OrgBeanDao(orgBeanDaoConfig, this);
        orgInfoBeanDao = new OrgInfoBeanDao(orgInfoBeanDaoConfig, this);
        orgLifeBeanDao = new OrgLifeBeanDao(orgLifeBeanDaoConfig, this);
        orgMonthAssessBeanDao = new OrgMonthAssessBeanDao(orgMonthAssessBeanDaoConfig, this);
        // Each DAO is bound only to the config passed here. Passing another entity's config would
        // point it at the wrong table, and nothing in this constructor checks the match.
        orgMonthAssessNewRuleBeanDao = new OrgMonthAssessNewRuleBeanDao(orgMonthAssessNewRuleBeanDaoConfig, this);
        partyBeanDao = new PartyBeanDao(partyBeanDaoConfig, this);
        partyIntegralInfoBeanDao = new PartyIntegralInfoBeanDao(partyIntegralInfoBeanDaoConfig, this);
        partyLifeBeanDao = new PartyLifeBeanDao(partyLifeBeanDaoConfig, this);
        partyLifeByOrgBeanDao = new PartyLifeByOrgBeanDao(partyLifeByOrgBeanDaoConfig, this);
        partyLifeHotBeanDao = new PartyLifeHotBeanDao(partyLifeHotBeanDaoConfig, this);
        partyLifeMyBeanDao = new PartyLifeMyBeanDao(partyLifeMyBeanDaoConfig, this);
        partyLifeTypeBeanDao = new PartyLifeTypeBeanDao(partyLifeTypeBeanDaoConfig, this);
        partyMemberBeanDao = new PartyMemberBeanDao(partyMemberBeanDaoConfig, this);
        partyMemberHistoryBeanDao = new PartyMemberHistoryBeanDao(partyMemberHistoryBeanDaoConfig, this);
        partyMemberPaySetBeanDao = new PartyMemberPaySetBeanDao(partyMemberPaySetBeanDaoConfig, this);
        partyMonthAssessBeanDao = new PartyMonthAssessBeanDao(partyMonthAssessBeanDaoConfig, this);
        partyMonthAssessDetailBeanDao = new PartyMonthAssessDetailBeanDao(partyMonthAssessDetailBeanDaoConfig, this);
        partyMonthAssessNewRuleBeanDao = new PartyMonthAssessNewRuleBeanDao(partyMonthAssessNewRuleBeanDaoConfig, this);
        partyMonthPayBeanDao = new PartyMonthPayBeanDao(partyMonthPayBeanDaoConfig, this);
        partyNewBeanDao = new PartyNewBeanDao(partyNewBeanDaoConfig, this);
        partyPayHistoryBeanDao = new PartyPayHistoryBeanDao(partyPayHistoryBeanDaoConfig, this);
        partyPerYearAssessBeanDao = new PartyPerYearAssessBeanDao(partyPerYearAssessBeanDaoConfig, this);
        partyQuarterAssessBeanDao = new PartyQuarterAssessBeanDao(partyQuarterAssessBeanDaoConfig, this);
        partyQuarterAssessDetailBeanDao = new PartyQuarterAssessDetailBeanDao(partyQuarterAssessDetailBeanDaoConfig, this);
        partyReportStatusBeanDao = new PartyReportStatusBeanDao(partyReportStatusBeanDaoConfig, this);
        partyScoreRankAssessBeanDao = new PartyScoreRankAssessBeanDao(partyScoreRankAssessBeanDaoConfig, this);
        partySignDetailBeanDao = new PartySignDetailBeanDao(partySignDetailBeanDaoConfig, this);
        praiseBeanDao = new PraiseBeanDao(praiseBeanDaoConfig, this);
        prizeBeanDao = new PrizeBeanDao(prizeBeanDaoConfig, this);
        prizeNewBeanDao = new PrizeNewBeanDao(prizeNewBeanDaoConfig, this);
        relationshipBeanDao = new RelationshipBeanDao(relationshipBeanDaoConfig, this);
        relationshipDetailBeanDao = new RelationshipDetailBeanDao(relationshipDetailBeanDaoConfig, this);
        reportOrgBeanDao = new ReportOrgBeanDao(reportOrgBeanDaoConfig, this);
        // The rjapp DAOs are built the same way, each on its own cloned config.
        answerQuestionBeanDao = new AnswerQuestionBeanDao(answerQuestionBeanDaoConfig, this);
        answerQuestionMyReplyBeanDao = new AnswerQuestionMyReplyBeanDao(answerQuestionMyReplyBeanDaoConfig,
                this);
        examinationOrderBeanDao = new ExaminationOrderBeanDao(examinationOrderBeanDaoConfig, this);
        examinationTypeBeanDao = new ExaminationTypeBeanDao(examinationTypeBeanDaoConfig, this);
        examinePracticeBeanDao = new ExaminePracticeBeanDao(examinePracticeBeanDaoConfig, this);
        orgRankAssessBeanDao = new OrgRankAssessBeanDao(orgRankAssessBeanDaoConfig, this);
        partyGuideBeanDao = new PartyGuideBeanDao(partyGuideBeanDaoConfig, this);
        partyLifeCommitteeBeanDao = new PartyLifeCommitteeBeanDao(partyLifeCommitteeBeanDaoConfig, this);
        partyRankAssessBeanDao = new PartyRankAssessBeanDao(partyRankAssessBeanDaoConfig, this);
        supervisionReportBeanDao = new SupervisionReportBeanDao(supervisionReportBeanDaoConfig, this);
        taskBeanDao = new TaskBeanDao(taskBeanDaoConfig, this);
        taskDetailBeanDao = new TaskDetailBeanDao(taskDetailBeanDaoConfig, this);
        topicDiscussionBeanDao = new TopicDiscussionBeanDao(topicDiscussionBeanDaoConfig, this);
        topicRangeBeanDao = new TopicRangeBeanDao(topicRangeBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        voteBeanDao = new VoteBeanDao(voteBeanDaoConfig, this);
        // All DAO fields are now set. Registration follows, and only the registered DAOs can be
        // reached through the session's generic calls.
        voteInfoBeanDao = new VoteInfoBeanDao(voteInfoBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so generic session calls such as
        // insert(entity) or load(entityClass, key) find the right DAO by class. An entity class
        // that is not registered makes those calls fail, even if its DAO field and getter exist.
        // For example, session.insert on a UserBean looks up UserBean.class and reaches the same
        // userBeanDao that getUserBeanDao returns.
        registerDao(AD.class, aDDao);
        registerDao(CommentBean.class, commentBeanDao);
        registerDao(DeliberateBean.class, deliberateBeanDao);
        registerDao(DeliberateDetailBean.class, deliberateDetailBeanDao);
        registerDao(DeliberateInfoBean.class, deliberateInfoBeanDao);
        registerDao(DomainBean.class, domainBeanDao);
        registerDao(EducationBean.class, educationBeanDao);
        registerDao(EducationTypeBean.class, educationTypeBeanDao);
        registerDao(LearnBean.class, learnBeanDao);
        registerDao(LearnBygoneBean.class, learnBygoneBeanDao);
        registerDao(LearnQuestionsBean.class, learnQuestionsBeanDao);
        registerDao(LearnReadBean.class, learnReadBeanDao);
        registerDao(LearnUnreadBean.class, learnUnreadBeanDao);
        registerDao(MessagePushBean.class, messagePushBeanDao);
        registerDao(MessagePushTypeBean.class, messagePushTypeBeanDao);
        registerDao(MyDistrictCommitteeBean.class, myDistrictCommitteeBeanDao);
        registerDao(MyOrgBean.class, myOrgBeanDao);
        registerDao(MyOrgBranchBean.class, myOrgBranchBeanDao);
        registerDao(MyPartyCommitteeBean.class, myPartyCommitteeBeanDao);
        registerDao(MyReceivePrizeBean.class, myReceivePrizeBeanDao);
        registerDao(MyReceivePrizeNewBean.class, myReceivePrizeNewBeanDao);
        registerDao(NoticeBean.class, noticeBeanDao);
        // Lookups go by the entity object's exact runtime class. An instance of a subclass of
        // OrgBean is therefore looked up under the subclass and does not match this entry.
        registerDao(OrgBean.class, orgBeanDao);
        registerDao(OrgInfoBean.class, orgInfoBeanDao);
        registerDao(OrgLifeBean.class, orgLifeBeanDao);
        registerDao(OrgMonthAssessBean.class, orgMonthAssessBeanDao);
        registerDao(OrgMonthAssessNewRuleBean.class, orgMonthAssessNewRuleBeanDao);
        registerDao(PartyBean.class, partyBeanDao);
        registerDao(PartyIntegralInfoBean.class, partyIntegralInfoBeanDao);
        registerDao(PartyLifeBean.class, partyLifeBeanDao);
        registerDao(PartyLifeByOrgBean.class, partyLifeByOrgBeanDao);
        registerDao(PartyLifeHotBean.class, partyLifeHotBeanDao);
        registerDao(PartyLifeMyBean.class, partyLifeMyBeanDao);
        registerDao(PartyLifeTypeBean.class, partyLifeTypeBeanDao);
        registerDao(PartyMemberBean.class, partyMemberBeanDao);
        registerDao(PartyMemberHistoryBean.class, partyMemberHistoryBeanDao);
        registerDao(PartyMemberPaySetBean.class, partyMemberPaySetBeanDao);
        registerDao(PartyMonthAssessBean.class, partyMonthAssessBeanDao);
        registerDao(PartyMonthAssessDetailBean.class, partyMonthAssessDetailBeanDao);
        registerDao(PartyMonthAssessNewRuleBean.class, partyMonthAssessNewRuleBeanDao);
        registerDao(PartyMonthPayBean.class, partyMonthPayBeanDao);
        registerDao(PartyNewBean.class, partyNewBeanDao);
        registerDao(PartyPayHistoryBean.class, partyPayHistoryBeanDao);
        registerDao(PartyPerYearAssessBean.class, partyPerYearAssessBeanDao);
        registerDao(PartyQuarterAssessBean.class, partyQuarterAssessBeanDao);
        registerDao(PartyQuarterAssessDetailBean.class, partyQuarterAssessDetailBeanDao);
        registerDao(PartyReportStatusBean.class, partyReportStatusBeanDao);
        registerDao(PartyScoreRankAssessBean.class, partyScoreRankAssessBeanDao);
        registerDao(PartySignDetailBean.class, partySignDetailBeanDao);
        registerDao(PraiseBean.class, praiseBeanDao);
        registerDao(PrizeBean.class, prizeBeanDao);
        registerDao(PrizeNewBean.class, prizeNewBeanDao);
        registerDao(RelationshipBean.class, relationshipBeanDao);
        registerDao(RelationshipDetailBean.class, relationshipDetailBeanDao);
        registerDao(ReportOrgBean.class, reportOrgBeanDao);
        // The rjapp entities register under their own classes, alongside the rest, in the same
        // session-wide map.
        registerDao(AnswerQuestionBean.class, answerQuestionBeanDao);
        registerDao(AnswerQuestionMyReplyBean.class, answerQuestionMyReplyBeanDao);
        registerDao(ExaminationOrderBean.class, examinationOrderBeanDao);
        registerDao(ExaminationTypeBean.class, examinationTypeBeanDao);
        registerDao(ExaminePracticeBean.class, examinePracticeBeanDao);
        registerDao(OrgRankAssessBean.class, orgRankAssessBeanDao);
        registerDao(PartyGuideBean.class, partyGuideBeanDao);
        registerDao(PartyLifeCommitteeBean.class, partyLifeCommitteeBeanDao);
        registerDao(PartyRankAssessBean.class, partyRankAssessBeanDao);
        registerDao(SupervisionReportBean.class, supervisionReportBeanDao);
        registerDao(TaskBean.class, taskBeanDao);
        registerDao(TaskDetailBean.class, taskDetailBeanDao);
        registerDao(TopicDiscussionBean.class, topicDiscussionBeanDao);
        registerDao(TopicRangeBean.class, topicRangeBeanDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(VoteBean.class, voteBeanDao);
        // Last registration. Any entity class not listed above has no DAO in this session.
        registerDao(VoteInfoBean.class, voteInfoBeanDao);
    }

    /**
     * Empties the identity-scope cache of every config in turn, so later loads read rows from the
     * database again and build new objects. Entities handed out earlier are not changed but are no
     * longer the cached instances. The database itself is neither touched nor closed. For example,
     * load a NoticeBean by key, call clear(), then load the same key again, and the two results
     * are different objects.
     */
    public void clear() {
        // Clearing goes through the configs because each DAO took its identity scope from this
        // same config object, so emptying it here empties the cache that DAO consults. Under
        // IdentityScopeType.None there is no scope and the call does nothing.
        aDDaoConfig.clearIdentityScope();
        commentBeanDaoConfig.clearIdentityScope();
        deliberateBeanDaoConfig.clearIdentityScope();
        deliberateDetailBeanDaoConfig.clearIdentityScope();
        deliberateInfoBeanDaoConfig.clearIdentityScope();
        domainBeanDaoConfig.clearIdentityScope();
        educationBeanDaoConfig.clearIdentityScope();
        educationTypeBeanDaoConfig.clearIdentityScope();
        learnBeanDaoConfig.clearIdentityScope();
        learnBygoneBeanDaoConfig.clearIdentityScope();
        learnQuestionsBeanDaoConfig.clearIdentityScope();
        learnReadBeanDaoConfig.clearIdentityScope();
        learnUnreadBeanDaoConfig.clearIdentityScope();
        messagePushBeanDaoConfig.clearIdentityScope();
        messagePushTypeBeanDaoConfig.clearIdentityScope();
        myDistrictCommitteeBeanDaoConfig.clearIdentityScope();
        myOrgBeanDaoConfig.clearIdentityScope();
        myOrgBranchBeanDaoConfig.clearIdentityScope();
        myPartyCommitteeBeanDaoConfig.clearIdentityScope();
        myReceivePrizeBeanDaoConfig.clearIdentityScope();
        myReceivePrizeNewBeanDaoConfig.clearIdentityScope();
        noticeBeanDaoConfig.clearIdentityScope();
        orgBeanDaoConfig.clearIdentityScope();
        orgInfoBeanDaoConfig.clearIdentityScope();
        orgLifeBeanDaoConfig.clearIdentityScope();
        orgMonthAssessBeanDaoConfig.clearIdentityScope();
        orgMonthAssessNewRuleBeanDaoConfig.clearIdentityScope();
        // The order of clearing does not matter. Each cache is separate, and no call here reads
        // another.
        partyBeanDaoConfig.clearIdentityScope();
        partyIntegralInfoBeanDaoConfig.clearIdentityScope();
        partyLifeBeanDaoConfig.clearIdentityScope();
        partyLifeByOrgBeanDaoConfig.clearIdentityScope();
        partyLifeHotBeanDaoConfig.clearIdentityScope();
        partyLifeMyBeanDaoConfig.clearIdentityScope();
        partyLifeTypeBeanDaoConfig.clearIdentityScope();
        partyMemberBeanDaoConfig.clearIdentityScope();
        partyMemberHistoryBeanDaoConfig.clearIdentityScope();
        partyMemberPaySetBeanDaoConfig.clearIdentityScope();
        partyMonthAssessBeanDaoConfig.clearIdentityScope();
        partyMonthAssessDetailBeanDaoConfig.clearIdentityScope();
        partyMonthAssessNewRuleBeanDaoConfig.clearIdentityScope();
        partyMonthPayBeanDaoConfig.clearIdentityScope();
        partyNewBeanDaoConfig.clearIdentityScope();
        partyPayHistoryBeanDaoConfig.clearIdentityScope();
        partyPerYearAssessBeanDaoConfig.clearIdentityScope();
        partyQuarterAssessBeanDaoConfig.clearIdentityScope();
        partyQuarterAssessDetailBeanDaoConfig.clearIdentityScope();
        partyReportStatusBeanDaoConfig.clearIdentityScope();
        partyScoreRankAssessBeanDaoConfig.clearIdentityScope();
        partySignDetailBeanDaoConfig.clearIdentityScope();
        praiseBeanDaoConfig.clearIdentityScope();
        prizeBeanDaoConfig.clearIdentityScope();
        prizeNewBeanDaoConfig.clearIdentityScope();
        relationshipBeanDaoConfig.clearIdentityScope();
        relationshipDetailBeanDaoConfig.clearIdentityScope();
        reportOrgBeanDaoConfig.clearIdentityScope();
        // The rjapp configs are cleared as well. Leaving one out would keep cached entities of
        // that type after clear().
        answerQuestionBeanDaoConfig.clearIdentityScope();
        answerQuestionMyReplyBeanDaoConfig.clearIdentityScope();
        examinationOrderBeanDaoConfig.clearIdentityScope();
        examinationTypeBeanDaoConfig.clearIdentityScope();
        examinePracticeBeanDaoConfig.clearIdentityScope();
        orgRankAssessBeanDaoConfig.clearIdentityScope();
        partyGuideBeanDaoConfig.clearIdentityScope();
        partyLifeCommitteeBeanDaoConfig.clearIdentityScope();
        partyRankAssessBeanDaoConfig.clearIdentityScope();
        supervisionReportBeanDaoConfig.clearIdentityScope();
        taskBeanDaoConfig.clearIdentityScope();
        taskDetailBeanDaoConfig.clearIdentityScope();
        topicDiscussionBeanDaoConfig.clearIdentityScope();
        topicRangeBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        voteBeanDaoConfig.clearIdentityScope();
        // Every config field has a line in this method, so a new entity type must add one here
        // too, or its cache will survive clear().
        voteInfoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the single ADDao built in the constructor. Repeated calls give the same object, and
     * it uses this session's AD cache.
     */
    public ADDao getADDao() {
        return aDDao;
    }

    /**
     * This is the same instance that registerDao mapped to CommentBean, so work through this DAO
     * and through the session's generic calls on a CommentBean uses one cache.
     */
    public CommentBeanDao getCommentBeanDao() {
        return commentBeanDao;
    }

    public DeliberateBeanDao getDeliberateBeanDao() {
        return deliberateBeanDao;
    }

    public DeliberateDetailBeanDao getDeliberateDetailBeanDao() {
        return deliberateDetailBeanDao;
    }

    public DeliberateInfoBeanDao getDeliberateInfoBeanDao() {
        return deliberateInfoBeanDao;
    }

    /**
     * Never null once the constructor has returned, because the final field is set there to a
     * newly created DAO.
     */
    public DomainBeanDao getDomainBeanDao() {
        return domainBeanDao;
    }

    public EducationBeanDao getEducationBeanDao() {
        return educationBeanDao;
    }

    public EducationTypeBeanDao getEducationTypeBeanDao() {
        return educationTypeBeanDao;
    }

    public LearnBeanDao getLearnBeanDao() {
        return learnBeanDao;
    }

    /**
     * The getter reads the field directly and does no lookup in the registration map.
     */
    public LearnBygoneBeanDao getLearnBygoneBeanDao() {
        return learnBygoneBeanDao;
    }

    public LearnQuestionsBeanDao getLearnQuestionsBeanDao() {
        return learnQuestionsBeanDao;
    }

    public LearnReadBeanDao getLearnReadBeanDao() {
        return learnReadBeanDao;
    }

    public LearnUnreadBeanDao getLearnUnreadBeanDao() {
        return learnUnreadBeanDao;
    }

    /**
     * After clear() the same DAO is still returned; only its cached entities are gone.
     */
    public MessagePushBeanDao getMessagePushBeanDao() {
        return messagePushBeanDao;
    }

    public MessagePushTypeBeanDao getMessagePushTypeBeanDao() {
        return messagePushTypeBeanDao;
    }

    public MyDistrictCommitteeBeanDao getMyDistrictCommitteeBeanDao() {
        return myDistrictCommitteeBeanDao;
    }

    /**
     * A caller may keep the returned DAO for as long as it uses this session. A different
     * DaoSession builds its own MyOrgBeanDao with a separate cache.
     */
    public MyOrgBeanDao getMyOrgBeanDao() {
        return myOrgBeanDao;
    }

    public MyOrgBranchBeanDao getMyOrgBranchBeanDao() {
        return myOrgBranchBeanDao;
    }

    public MyPartyCommitteeBeanDao getMyPartyCommitteeBeanDao() {
        return myPartyCommitteeBeanDao;
    }

    public MyReceivePrizeBeanDao getMyReceivePrizeBeanDao() {
        return myReceivePrizeBeanDao;
    }

    public MyReceivePrizeNewBeanDao getMyReceivePrizeNewBeanDao() {
        return myReceivePrizeNewBeanDao;
    }

    public NoticeBeanDao getNoticeBeanDao() {
        return noticeBeanDao;
    }

    /**
     * The DAO returned here works on the config cloned for this session, not on the template held
     * in the constructor's map.
     */
    public OrgBeanDao getOrgBeanDao() {
        return orgBeanDao;
    }

    public OrgInfoBeanDao getOrgInfoBeanDao() {
        return orgInfoBeanDao;
    }

    public OrgLifeBeanDao getOrgLifeBeanDao() {
        return orgLifeBeanDao;
    }

    public OrgMonthAssessBeanDao getOrgMonthAssessBeanDao() {
        return orgMonthAssessBeanDao;
    }

    public OrgMonthAssessNewRuleBeanDao getOrgMonthAssessNewRuleBeanDao() {
        return orgMonthAssessNewRuleBeanDao;
    }

    /**
     * Entities loaded through this DAO under IdentityScopeType.Session stay cached until clear()
     * runs or they are removed through the DAO.
     */
    public PartyBeanDao getPartyBeanDao() {
        return partyBeanDao;
    }

    public PartyIntegralInfoBeanDao getPartyIntegralInfoBeanDao() {
        return partyIntegralInfoBeanDao;
    }

    public PartyLifeBeanDao getPartyLifeBeanDao() {
        return partyLifeBeanDao;
    }

    public PartyLifeByOrgBeanDao getPartyLifeByOrgBeanDao() {
        return partyLifeByOrgBeanDao;
    }

    public PartyLifeHotBeanDao getPartyLifeHotBeanDao() {
        return partyLifeHotBeanDao;
    }

    public PartyLifeMyBeanDao getPartyLifeMyBeanDao() {
        return partyLifeMyBeanDao;
    }

    public PartyLifeTypeBeanDao getPartyLifeTypeBeanDao() {
        return partyLifeTypeBeanDao;
    }

    /**
     * Returns the PartyMemberBean DAO that the session's generic calls also reach, since both
     * point at the same field.
     */
    public PartyMemberBeanDao getPartyMemberBeanDao() {
        return partyMemberBeanDao;
    }

    public PartyMemberHistoryBeanDao getPartyMemberHistoryBeanDao() {
        return partyMemberHistoryBeanDao;
    }

    public PartyMemberPaySetBeanDao getPartyMemberPaySetBeanDao() {
        return partyMemberPaySetBeanDao;
    }

    public PartyMonthAssessBeanDao getPartyMonthAssessBeanDao() {
        return partyMonthAssessBeanDao;
    }

    public PartyMonthAssessDetailBeanDao getPartyMonthAssessDetailBeanDao() {
        return partyMonthAssessDetailBeanDao;
    }

    public PartyMonthAssessNewRuleBeanDao getPartyMonthAssessNewRuleBeanDao() {
        return partyMonthAssessNewRuleBeanDao;
    }

    /**
     * No synchronisation happens here; the returned reference is fixed, so reading it from any
     * thread yields the same object.
     */
    public PartyMonthPayBeanDao getPartyMonthPayBeanDao() {
        return partyMonthPayBeanDao;
    }

    public PartyNewBeanDao getPartyNewBeanDao() {
        return partyNewBeanDao;
    }

    public PartyPayHistoryBeanDao getPartyPayHistoryBeanDao() {
        return partyPayHistoryBeanDao;
    }

    public PartyPerYearAssessBeanDao getPartyPerYearAssessBeanDao() {
        return partyPerYearAssessBeanDao;
    }

    public PartyQuarterAssessBeanDao getPartyQuarterAssessBeanDao() {
        return partyQuarterAssessBeanDao;
    }

    public PartyQuarterAssessDetailBeanDao getPartyQuarterAssessDetailBeanDao() {
        return partyQuarterAssessDetailBeanDao;
    }

    /**
     * The caching mode of the returned DAO is the one given to the constructor, the same as for
     * every other DAO in this session.
     */
    public PartyReportStatusBeanDao getPartyReportStatusBeanDao() {
        return partyReportStatusBeanDao;
    }

    public PartyScoreRankAssessBeanDao getPartyScoreRankAssessBeanDao() {
        return partyScoreRankAssessBeanDao;
    }

    public PartySignDetailBeanDao getPartySignDetailBeanDao() {
        return partySignDetailBeanDao;
    }

    public PraiseBeanDao getPraiseBeanDao() {
        return praiseBeanDao;
    }

    /**
     * A separate PrizeNewBeanDao is returned by its own getter; the two DAOs keep separate caches
     * even though their names are alike.
     */
    public PrizeBeanDao getPrizeBeanDao() {
        return prizeBeanDao;
    }

    public PrizeNewBeanDao getPrizeNewBeanDao() {
        return prizeNewBeanDao;
    }

    public RelationshipBeanDao getRelationshipBeanDao() {
        return relationshipBeanDao;
    }

    public RelationshipDetailBeanDao getRelationshipDetailBeanDao() {
        return relationshipDetailBeanDao;
    }

    public ReportOrgBeanDao getReportOrgBeanDao() {
        return reportOrgBeanDao;
    }

    /**
     * Getters for the rjapp entity types start here and behave exactly like the others.
     */
    public AnswerQuestionBeanDao getAnswerQuestionBeanDao() {
        return answerQuestionBeanDao;
    }

    public AnswerQuestionMyReplyBeanDao getAnswerQuestionMyReplyBeanDao() {
        return answerQuestionMyReplyBeanDao;
    }

    public ExaminationOrderBeanDao getExaminationOrderBeanDao() {
        return examinationOrderBeanDao;
    }

    public ExaminationTypeBeanDao getExaminationTypeBeanDao() {
        return examinationTypeBeanDao;
    }

    public ExaminePracticeBeanDao getExaminePracticeBeanDao() {
        return examinePracticeBeanDao;
    }

    /**
     * The DAO returned is the one registered under OrgRankAssessBean.class, so the class-based and
     * getter-based paths meet in one object.
     */
    public OrgRankAssessBeanDao getOrgRankAssessBeanDao() {
        return orgRankAssessBeanDao;
    }

    public PartyGuideBeanDao getPartyGuideBeanDao() {
        return partyGuideBeanDao;
    }

    public PartyLifeCommitteeBeanDao getPartyLifeCommitteeBeanDao() {
        return partyLifeCommitteeBeanDao;
    }

    public PartyRankAssessBeanDao getPartyRankAssessBeanDao() {
        return partyRankAssessBeanDao;
    }

    public SupervisionReportBeanDao getSupervisionReportBeanDao() {
        return supervisionReportBeanDao;
    }

    /**
     * TaskBean and TaskDetailBean have separate DAOs, configs and caches, so clearing or loading
     * one does not affect the other.
     */
    public TaskBeanDao getTaskBeanDao() {
        return taskBeanDao;
    }

    public TaskDetailBeanDao getTaskDetailBeanDao() {
        return taskDetailBeanDao;
    }

    public TopicDiscussionBeanDao getTopicDiscussionBeanDao() {
        return topicDiscussionBeanDao;
    }

    public TopicRangeBeanDao getTopicRangeBeanDao() {
        return topicRangeBeanDao;
    }

    /**
     * Returns the DAO that generic session calls on a UserBean reach, so both paths share one
     * cache.
     */
    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public VoteBeanDao getVoteBeanDao() {
        return voteBeanDao;
    }

    /**
     * Last getter. Each DAO field has exactly one getter, and none of them build or replace a DAO.
     */
    public VoteInfoBeanDao getVoteInfoBeanDao() {
        return voteInfoBeanDao;
    }

}
