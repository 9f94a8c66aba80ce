/*
 * Holds the fixed addresses of the server endpoints the SDK calls, plus three string codes for how
 * a list is loaded. Nearly every address joins the private base string with a path of the form
 * group/action, where the first segment is one of user, content, partyMember, partyBranch,
 * partyWork, rjpro, statExam or pay. Each field is static final and built only from literals, so
 * Java folds each concatenation into one constant string when compiling. Even the month statistics
 * address that is split across two literals ends up as a single value. A few addresses skip the
 * base: the avatar upload names its own numeric host and port, and the four version checks fetch
 * JSON files from a separate static host over plain http. Nothing here needs a call order, and
 * IsUrl is the only field that can change at runtime.
 */
package wlkj.com.iboposdk.constant;

/**
 * Constant holder with no methods and no instance state; every member is reached statically, for
 * example ApiUrlConst.LOGIN_URL. Because the String fields are compile-time constants, classes
 * that read them get a copy of the value written into their own compiled code rather than a live
 * reference. Changing a path here therefore only reaches callers once they are recompiled too.
 * IsUrl is public and not final, so any code can reassign it at runtime, but none of the addresses
 * in this class read it, so flipping it leaves every URL here unchanged.
 */
public class ApiUrlConst {
    // 是否是测试库
    public static boolean IsUrl = true;
    /**
     * Private root shared by almost every endpoint below. It ends with a slash, so each path is
     * written without a leading one: joining it with "user/login" gives .../ibopo-api/user/login.
     * Adding a slash to a path, or dropping it here, would produce a double or missing separator
     * in every address at once. Editing this value moves all the endpoints built from it together.
     * It does not move PARTY_UPLOAD_AVATOR_URL or the version-check files, because those are
     * spelled out in full with their own hosts.
     */
    private static final String BASEURL = "https://api.partyapp.example/ibopo-api/";// 正式环境

    // 登录接口
    public static final String LOGIN_URL = BASEURL + "user/login";
    // 更新电话接口--获取验证码
    public static final String UPDATE_PHONE_VERIFYCODE_URL = BASEURL + "user/getSmsCodeByTel";
    // 验证是否存在于系统库接口
    public static final String IS_TEL_IN_SYSTEM_URL = BASEURL + "user/isTelInSystem";
    // 更新密码--验证码获取接口
    public static final String UPADATE_PASSWORD_VERIFYCODE_URL = BASEURL + "user/getUpdatePasswordSmsVerifyCode";
    // 更新密码--验证码校验接口
    public static final String UPADATE_PASSWORD_VERIFYCODE_CHECK_URL = BASEURL + "user/checkVerifyCode";
    // 修改密码接口
    public static final String UPADATE_PASSWORD_URL = BASEURL + "user/resetPassword";
    // 搜索-教育接口
    public static final String SEARCH_EDUCATION_JCTT_URL = BASEURL + "content/searchEducation_JCTT";
    /**
     * Uses the same content/searchEducation_ action as the JCTT search above. Only the suffix
     * after the underscore changes, and the suffix picks which education category is searched. The
     * four search constants, JCTT, WDK, DYXF and YCJY, differ in nothing but that suffix. The
     * suffix is part of the path the server matches, so it has to keep its exact spelling and
     * upper case.
     */
    public static final String SEARCH_EDUCATION_WDK_URL = BASEURL + "content/searchEducation_WDK";
    /**
     * Third of the four education search paths. It follows the same shape, BASEURL plus
     * content/searchEducation_ plus an upper-case suffix. The full string is sent as the request
     * path, so the underscore and the letters must stay exactly as written.
     */
    public static final String SEARCH_EDUCATION_DYXF_URL = BASEURL + "content/searchEducation_DYXF";
    /**
     * Last of the four education search paths, built the same way as the three above it. Reading
     * history and time spent for these education items go to the separate saveStudyEduHistory
     * address that follows, not to any of the search paths.
     */
    public static final String SEARCH_EDUCATION_YCJY_URL = BASEURL + "content/searchEducation_YCJY";
    // 设置教育学习历史，阅读时长接口
    public static final String SET_STUDY_EDU_HISTORY_URL = BASEURL + "content/saveStudyEduHistory";

    // 搜索-每日学习接口
    public static final String SEARCH_LEARN_URL = BASEURL + "content/searchDailyLearning";
    // 搜索-组织接口
    public static final String SEARCH_ORG_URL = BASEURL + "content/searchOrg";
    // 搜索-组织生活接口
    public static final String SEARCH_ORG_LIFE_URL = BASEURL + "content/searchOrgLife";
    // 搜索-主题活动接口
    public static final String SEARCH_PARTY_LIFE_URL = BASEURL + "content/searchPartyLife";
    // 搜索-党员接口
    public static final String SEARCH_PARTY_MERBER_URL = BASEURL + "content/searchPartyMember";


    // 获取公告接口
    public static final String NOTICE_URL = BASEURL + "content/getNotification";
    // 获取公告接口
    public static final String RJ_NOTICE_URL = BASEURL + "rjpro/getNotification";
    // 获取党员信息
    public static final String PARTY_INFO_URL = BASEURL + "partyMember/getMemberInfo";
    // 获取用户信息
    public static final String USER_INFO_URL = BASEURL + "user/getUserInfo";
    // 更换电话接口
    public static final String PARTY_UPDATE_PARTY_TEL_URL = BASEURL + "partyMember/updateMemberTel";
    // 获取党员是否报到接口
    public static final String PARTY_REPORT_STATUS_URL = BASEURL + "partyMember/getSignedStatus";
    // 提交党员报到接口
    public static final String PARTY_REPORT_URL = BASEURL + "partyMember/reportToParty";
    // 编辑党员详细信息接口
    public static final String PARTY_UPDATE_PARTY_INFO_URL = BASEURL + "partyMember/editPartyMemberInfo";
    // 编辑党员基本信息接口
    public static final String PARTY_UPDATE_PARTY_BASE_INFO_URL = BASEURL + "partyMember/editPartyBaseInfo";
    // 党员上传头像接口
    public static final String PARTY_UPLOAD_AVATOR_URL = "https://203.0.113.87:8087/ibopo-fileupload/upload/uploadImg";
    // 保存反馈信息接口
    public static final String PARTY_SAVE_FADEBACK_URL = BASEURL + "content/saveAppFadeBack";
    // 获取党员纪实标签接口
    public static final String PARTY_NORMAL_LABEL_URL = BASEURL + "partyMember/getMemberRecordLable";
    // 新闻列表
    public static final String PARTY_NEW_LIST_URL = BASEURL + "content/getNewsLists";
    // 党建专题
    public static final String PARTY_NEW_CONTENT_LIST_URL = BASEURL + "content/getContentLists";
    // 广告列表
    public static final String AD_URL = BASEURL + "content/getAdLists";
    // 获取内容详情
    public static final String PUBLICITY_EDUCATION_BY_ID_URL = BASEURL + "content/getContentDetail";
    // 产品信息列表列表
    public static final String PRODUCT_INFO_LIST_URL = BASEURL + "content/getProductInfoLists";
    // 签到详情接口
    public static final String PARTY_SIGN_DETAIL_LIST_URL = BASEURL + "content/getSignedDetail";
    // 获取党费月份信息接口
    public static final String PARTY_PAY_HISTORY_URL = BASEURL + "partyMember/getMemberPayBeforMonthes";
    // 获取单月党费信息接口
    public static final String PARTY_MONTH_PAY_URL = BASEURL + "partyMember/getMemberPayThisMonth";
    // 提交支付宝党费信息接口
    public static final String ALIPAY_PAYMENT_URL = BASEURL + "pay/zhbPay";
    // 获取我的组织信息接口
    public static final String MY_ORG_INFO_URL = BASEURL + "partyMember/getMyOrg";
    // 获取党支组织信息接口
    public static final String MY_ORG_BRANCH_INFO_URL = BASEURL + "partyMember/getMyOrgBranch";
    // 获取党总组织信息接口
    public static final String MY_PARTY_COMMITTEE_INFO_URL = BASEURL + "partyMember/getMyPartyCommittee";
    // 缴纳党费接口
    public static final String MEMBER_PAY_SHIPDUES_URL = BASEURL + "partyMember/PayMembershipDues";
    // 获取党员某月党费信息接口
    public static final String MEMBER_PAY_BY_MEMBERID_URL = BASEURL + "partyMember/getMemberPayMoneyByMemberId";
    // 获取已经设置的党员党费信息列表接口
    public static final String MEMBER_PAY_SET_LIST_URL = BASEURL + "partyMember/getMemberPaySetLists";
    // 设置某人的支付党费
    public static final String MEMBER_PAY_SET_MONEY_URL = BASEURL + "partyMember/setPartyPayMoney";
    // 获取已缴纳的党费历史列表接口
    public static final String MEMBER_PAY_HISTORY_URL = BASEURL + "partyMember/getPayedHistoryList";
    /**
     * Resolves to exactly the same address as PARTY_LIFE_DETAIL_LIKE_ADD_URL further down, since
     * both join BASEURL with partyMember/zan. A request sent through either constant reaches one
     * and the same endpoint. Editing one of the two paths does not carry over to the other, so
     * after such an edit they would no longer point to the same place.
     */
    public static final String RAND_ORDER_NUMBER_URL = BASEURL + "partyMember/zan";

    // 面包屑导航获取学习社区
    public static final String PARTY_GUIDE_LIST_URL = BASEURL + "rjpro/getChildrensByParentId";
    /**
     * Sits next to PARTY_GUIDE_LIST_URL under the same rjpro group. The list address takes a
     * parent id and this one a process id, according to their action names. Neither constant
     * carries a query string, so any id is not part of the URL itself.
     */
    public static final String PARTY_GUIDE_DETAIL_URL = BASEURL + "rjpro/getDetailByProcessId";

    // 获取二级子节点列表
    public static final String PARTY_LIST_CHILD_URL = BASEURL + "rjpro/getTwoStageChildrensByParentId";
    // 获取组织树信息列表
    public static final String ORG_TREE_LIST_URL = BASEURL + "rjpro/getOrgTreeList";
    // 获取组织统计列表
    public static final String ORG_STATSTIC_LIST_URL = BASEURL + "rjpro/getOrgStatsticList";
    // 获取党员统计列表
    public static final String PARTY_STATSTIC_LIST_URL = BASEURL + "rjpro/getMemStatsticList";
    // 按党委获取党员纪实
    public static final String PARTY_LIFE_COMMITTEE_LIST_URL = BASEURL + "rjpro/getMemberRecordListByCommittee";

    // 获取所有域接口
    public static final String ALL_DOMAIN_URL = BASEURL + "user/getAllDomain";
    // 获取域名下面的所有的组织列表接口
    public static final String ORG_LIST_BY_DOMAIN_URL = BASEURL + "partyBranch/getAllOrgListByDomain";
    // 获取组织的子组织列表接口
    public static final String CLILD_ORG_LIST_BY_ORG_ID_URL = BASEURL + "partyWork/getChildOrgListByPOrgId";
    // 根据组织获取党员列表接口
    public static final String ORG_LIFE_BY_ORG_LIST_URL = BASEURL + "partyMember/getPartyMembersByOrgId";
    // 获取某个组织生活接口
    public static final String ORG_LIFE_MY_DETAIL_URL = BASEURL + "partyBranch/getOrgLifeDetailList";
    // 获取我的组织生活列表接口
    public static final String ORG_LIFE_MY_LIST_URL = BASEURL + "partyBranch/getOrgLifeListWithNoParticipant";
    // 获取组织生活列表接口
    public static final String ORG_LIFE_LIST_URL = BASEURL + "partyBranch/getOrgLifeList";
    // 发布组织生活
    public static final String ORG_LIFE_ADD_URL = BASEURL + "partyBranch/pushOrglifeRecord";

    // 获取党员的党员生活列表接口
    public static final String PARTY_LIFE_BY_ORG_LIST_URL = BASEURL + "partyBranch/getMemberLifeListByOrgId";
    // 删除我的党日纪实接口
    public static final String PARTY_LIFE_DELETE_URL = BASEURL + "partyMember/deleteMemberLife";
    // 获取我的党员生活列表接口
    public static final String PARTY_LIFE_MY_LIST_URL = BASEURL + "partyMember/getMemberRecordList";
    // 获取全部的党员生活列表接口
    public static final String PARTY_LIFE_LIST_URL = BASEURL + "partyMember/getAllMemberRecordList";
    // 获取党员生活热点列表接口
    public static final String PARTY_LIFE_HOT_LIST_URL = BASEURL + "content/getHotspotRecord";
    // 获取点赞列表接口
    public static final String PARTY_LIFE_LIKE_LIST_URL = BASEURL + "content/getZanList";
    // 获取评论列表接口
    public static final String PARTY_LIFE_COMMENT_LIST_URL = BASEURL + "content/getCommentList";
    // 获取活动类型列表接口
    public static final String PARTY_LIFE_TYPE_LIST_URL = BASEURL + "content/getActivityTypes";
    // 保存政治生活信息接口
    public static final String PARTY_LIFE_ADD_URL = BASEURL + "partyMember/pushMemberRecord";
    // 获取党员生活详情接口
    public static final String PARTY_LIFE_DETAIL_URL = BASEURL + "content/getPartyLifeById";
    // 添加政治生活评论接口
    public static final String PARTY_LIFE_DETAIL_COMMENT_ADD_URL = BASEURL + "partyMember/comment";
    // 添加政治生活点赞接口
    public static final String PARTY_LIFE_DETAIL_LIKE_ADD_URL = BASEURL + "partyMember/zan";
    // 删除政治生活点赞接口
    public static final String PARTY_LIFE_DETAIL_LIKE_CANCEL_URL = BASEURL + "partyMember/cancelZan";
    // 查询政治生活是否点赞接口
    public static final String PARTY_LIFE_DETAIL_LIKE_STATUS_URL = BASEURL + "partyMember/isZan";
    // 组织周统计列表接口
    public static final String OPEN_ORG_LIFE_WEEK_LIST_URL = BASEURL + "partyWork/getOpenOrgLifeListInWeek";
    // 组织月统计列表接口
    public static final String OPEN_ORG_LIFE_MONTH_LIST_URL = BASEURL + "partyWork/getOpenOrgLifeList" +
            "InMonth";
    // 公开组织生活详情列表接口
    public static final String OPEN_ORG_LIFE_URL = BASEURL + "partyWork/getOpenOrgRecordList";
    // 组织申报列表接口
    public static final String PARTY_REPORT_ORG_LIST_URL = BASEURL + "partyWork/getReportOrgLists";
    // 审核组织申报接口
    public static final String PARTY_REPORT_HANDLE_PROCESS_URL = BASEURL + "partyWork/handleReportProcess";
    // 组织统计列表接口
    public static final String ORG_COUNT_DATA_LIST_URL = BASEURL + "partyBranch/getOrgCountData";
    // 获取组织信息接口
    public static final String ORG_INFO_URL = BASEURL + "partyBranch/getOrgInfo";

    // 获取我的支部党员关联列表
    public static final String ORG_RELATIONSHIP_TO_LIST_URL = BASEURL + "partyBranch/getMyMemberRelationshipInList";
    // 获取我的关联列表
    public static final String ORG_RELATIONSHIP_OUT_LIST_URL = BASEURL + "partyBranch/getMyMemberRelationshipOutList";
    // 获取对应的关联信息根据党员ID
    public static final String ORG_RELATIONSHIP_BY_MEMBERID_URL = BASEURL + "partyBranch/getMyShipDetailByMemberId";
    // 查看对应的材料信息根据关联材料ID
    public static final String ORG_RELATIONSHIP_BY_MATERIALID_URL = BASEURL + "partyBranch/getRelationDetailByMaterialId";
    // 处理关联材料
    public static final String ORG_RELATIONSHIP_HANDLE_URL = BASEURL + "partyBranch/handleMemberRelationship";
    // 添加关联材料
    public static final String ADD_ORG_RELATIONSHIP_OUT_URL = BASEURL + "partyBranch/OrgRelationshipOut";

    // 获取申请党派可以报道的列表
    public static final String PARTY_REPORT_CIRCLE_LIST_URL = BASEURL + "partyBranch/getCanReportOrgList";
    // 申请报道
    public static final String PARTY_REPORT_CIRCLE_ADD_URL = BASEURL + "partyBranch/reportToOrgReply";
    // 取消报道
    public static final String PARTY_REPORT_CIRCLE_CANCEL_URL = BASEURL + "partyBranch/cancelReportOrg";
    // 获取当前的组织关系状态
    public static final String PARTY_REPORT_CIRCLE_STATE_URL = BASEURL + "partyMember/getMemberReportState";

    // 获取取消报到组织列表统计
    public static final String PARTY_CANCEL_REPORT_ORG_LIST_URL = BASEURL + "partyWork/getCancelReportOrgLists";
    // 审核取消报到接口
    public static final String PARTY_CANCEL_REPORT_HANDLE_PROCESS_URL = BASEURL + "partyWork/handleCancelReportProcess";

    // 获取组织内党员月度积分排行
    public static final String ORG_ASSESS_RANK_URL = BASEURL + "statExam/getPartyMonthScoreRankInOrg";

    // 支部年度考核
    public static final String PARTY_PER_YEAR_ASSESS_URL = BASEURL + "statExam/getPartyMonthPerYear";
    // 党员月度考核
    public static final String PARTY_MONTH_ASSESS_URL = BASEURL + "statExam/getPartyMonthStatistics";
    /**
     * Counterpart of PARTY_MONTH_ASSESS_URL: the same action name with NewRule appended. Both
     * constants stay defined side by side, so which monthly member statistics a screen receives
     * depends only on which of the two addresses it passes. Renaming either action on this side
     * without the server changing too would break only that one variant.
     */
    public static final String PARTY_MONTH_ASSESS_NEW_RULE_URL = BASEURL + "statExam/getPartyMonthStatisticsNewRule";
    // 组织月度考核
    public static final String ORG_MONTH_ASSESS_URL = BASEURL + "statExam/getOrgMonthStatistics";
    /**
     * Counterpart of ORG_MONTH_ASSESS_URL for organisation monthly statistics, again the same
     * action with NewRule appended. It pairs with the member NewRule address above the way the two
     * older addresses pair with each other. That leaves two members and two organisation
     * statistics endpoints in this block.
     */
    public static final String ORG_MONTH_ASSESS_NEW_RULE_URL = BASEURL + "statExam/getOrgMonthStatisticsNewRule";
    // 党员历史月度考核
    public static final String PARTY_MONTH_HISTORY_ASSESS_URL = BASEURL + "statExam/getPartyMonthStatisticsWithYearAndMonth";
    // 党员季度考核
    public static final String PARTY_QUARTER_ASSESS_URL = BASEURL + "statExam/getPartyQuarterStatistics";
    // 支部考核详情列表
    public static final String PARTY_MONTH_ASSESS_DETAIL_URL = BASEURL + "statExam/getPartyMonthStatisticsDetail";

    // 奖品列表
    public static final String ALL_PRIZE_LIST_URL = BASEURL + "content/getAllPrizeLists";
    // 我领取的奖品列表
    public static final String MY_RECEIVE_PRIZE_LIST_URL = BASEURL + "content/getMyReceivePrizeList";
    // 领取奖品
    public static final String RECEIVE_PRIZE_URL = BASEURL + "content/receivePrize";

    // 党建积分获取
    public static final String PARTY_INTEGRAL_INFO_URL = BASEURL + "statExam/getPartyIntegral";
    // 每日学习列表
    public static final String DAY_LEARN_URL = BASEURL + "content/getMryxPoint";
    // 根据ID获取每日学习
    public static final String DAY_LEARN_DETAIL_BY_ID_URL = BASEURL + "content/getMryxDetailById";
    // 每日学习已阅读
    public static final String DAY_LEARN_READ_URL = BASEURL + "content/getStudyedList";
    // 每日学习未阅读
    public static final String DAY_LEARN_UNREAD_URL = BASEURL + "content/getUnStudyedList";
    // 添加每日一习
    public static final String ADD_DAY_LEARN_URL = BASEURL + "content/studyDailyMryx";

    // 每月一考
    public static final String MONTH_EXAM_SUBMIT_URL = BASEURL + "content/submitMyyk";
    // 每月一考
    public static final String MONTH_EXAM_ONE_URL = BASEURL + "content/produceExamReturnOne";
    // 每月一考获取下一题
    public static final String MONTH_EXAM_NEXT_URL = BASEURL + "content/getNextQuestion";
    // 每月一考成绩列表
    public static final String MONTH_SCORE_LIST_URL = BASEURL + "content/getMemberMyykScoreList";
    // 获取用户每月一考的最大ID
    public static final String MONTH_EXAM_MAX_URL = BASEURL + "content/getMemberMyykMonthMax";

    //获取奖品List--新接口
    public static final String ALL_PRIZE_NEW_LIST_URL = BASEURL + "content/getAllPrizeListsNew";
    // 领取奖品--新接口
    public static final String RECEIVE_PRIZE_NEW_URL = BASEURL + "content/receivePrizeNew";
    // 我领取的奖品列表--新接口
    public static final String MY_RECEIVE_PRIZE_NEW_LIST_URL = BASEURL + "content/getMyReceivePrizeListNew";

    // 获取我的区委信息
    public static final String MY_DISTRICT_COMMITTEE_INFO_URL = BASEURL + "partyMember/getMyDistrictCommittee";

    // 检查版本信息
    public static final String CHECK_VERSION_URL = "http://static.partyapp.example/product/version.json";
    // UX环境
    public static final String CHECK_VERSION_UX_URL = "http://static.partyapp.example/product/version_ux.json";
    // 测试环境
    public static final String CHECK_VERSION_TEST_URL = "http://static.partyapp.example/product/version_test.json";
    /**
     * Fourth version file on the static host, after the production, UX and test files above. All
     * four share one directory and differ only in the file name suffix: none, _ux, _test and _rj.
     * They use plain http and a different host from BASEURL. Editing the base therefore leaves
     * them in place, and they must be edited one by one.
     */
    public static final String CHECK_VERSION_RJ_URL = "http://static.partyapp.example/product/version_rj.json";


    // 读取数据方式
    public final static String LOAD_DATA = "0";
    // 刷新数据方式
    public final static String REFREH_DATA = "1";

    // 初始化数据
    public final static String INIT_DATA = "2";

    // 获取所有的组织考试列表
    public static final String ALL_EXAM_ORG_LIST_URL = BASEURL + "rjpro/orderExamList";
    // 获取所有的考试类型列表
    public static final String ALL_EXAM_TYPE_LIST_URL = BASEURL + "rjpro/getAllExamTypes";

    // 选择考试/模考
    public static final String MOCK_EXAM_LIST_URL = BASEURL + "rjpro/mockExamList";
    // 模考获取下一题
    public static final String MOCK_EXAM_NEXT_URL = BASEURL + "rjpro/getMockNextQuestion";

    // 讲师上传学习内容
    public static final String ADD_TOPIC_DISCUSSION_URL = BASEURL + "rjpro/pushTopDiscussRecord";
    // 讲师获取上传的学习内容（已结束）
    public static final String TOPIC_DISCUSSION_ALREADY_EDD_URL = BASEURL + "rjpro/getEndTopDiscussLists";
    // 讲师获取上传的学习内容（未结束）
    public static final String TOPIC_DISCUSSION_NOT_EDD_URL = BASEURL + "rjpro/getUnEndTopDiscussLists";

    // 获取分配任务列表
    public static final String MY_TASK_LIST_URL = BASEURL + "rjpro/getMyTaskList";
    // 获取分配任务枚举列表
    public static final String ALL_TOPIC_RANGE_LIST_URL = BASEURL + "rjpro/getSelectRolesByMemberId";
    // 获得分配的任务通过id
    public static final String MY_TASK_DETAIL_URL = BASEURL + "rjpro/getMyTaskInfo";
    // 提交阶段操作任务
    public static final String MY_TASK_ADD_OPERATOR_DETAIL_URL = BASEURL + "rjpro/submitStageOperatorDetail";

    // 添加疑难问题
    public static final String ADD_ANSWER_QUESTION_URL = BASEURL + "rjpro/saveFAQ";
    // 讲师回答疑难问题
    public static final String ADD_REPLY_ANSWER_QUESTION_URL = BASEURL + "rjpro/answerFAQ";
    // 讲师查看FAQ热门
    public static final String ANSWER_QUESTION_HOT_LIST_URL = BASEURL + "rjpro/getHotFAQLists";
    // 讲师查看自己FAQ
    public static final String ANSWER_QUESTION_MY_LIST_URL = BASEURL + "rjpro/getMyFAQLists";
    // 讲师查看自己回答的疑难问题
    public static final String ANSWER_QUESTION_MY_REPLY_LIST_URL = BASEURL + "rjpro/getMyFAQAnswerLists";

    // 视频监督信息
    public static final String SUPERVISION_REPORT_LIST_URL = BASEURL + "rjpro/getAllSupervisionLists";
    // 我的视频监督
    public static final String SUPERVISION_REPORT_MY_LIST_URL = BASEURL + "rjpro/getMySupervisionLists";
    // 添加视频监督信息
    public static final String ADD_SUPERVISION_REPORT_URL = BASEURL + "rjpro/addSupervision";
    // 视频监督操作
    public static final String UPDATE_SUPERVISION_REPORT_STATUS_URL = BASEURL + "rjpro/updateSupervisionState";

    // 视频教学，获取不分页的教育类型
    public static final String EDUCATION_TYPE_LIST_URL = BASEURL + "content/getRemoteEducationTypes";
    // 视频教学，获取视频教学列表
    public static final String EDUCATION_LIST_URL = BASEURL + "content/getRemoteEducationList";

    // 党员生活处理
    public static final String PARTY_LIFE_HANDLE_URL = BASEURL + "rjpro/partyLifeHandle";

    // 添加领导讲评信息
    public static final String ADD_DELIBERATE_URL = BASEURL + "partyMember/saveExamineInf";
    // 获取领导讲评列表信息
    public static final String DELIBERATE_LIST_URL = BASEURL + "partyMember/getExamineInfList";
    // 获取领导讲评详情信息
    public static final String DELIBERATE_DETAIL_URL = BASEURL + "partyMember/getExamineInfDetail";
    // 发起投票活动
    public static final String ADD_VOTE_URL = BASEURL + "content/launchVoteActivity";
    // 获取投票活动列表
    public static final String VOTE_LIST_URL = BASEURL + "content/getVoteActivityList";
    // 获取投票活动详情
    public static final String VOTE_INFO_URL = BASEURL + "content/getVoteActivityDetailById";
    // 查看投票结果
    public static final String VOTE_DETAIL_URL = BASEURL + "content/showVoteResult";
    // 查询是否已投票
    public static final String VOTE_STATUS_URL = BASEURL + "content/hasSubmitVote";
    // 提交投票结果
    public static final String VOTE_SUBMIT_URL = BASEURL + "content/submitVoteResult";
    // 查询是否已提交评议
    public static final String DELIBERATE_STATUS_URL = BASEURL + "partyMember/hasSubmitReview";
    // 获取评议详情
    public static final String DELIBERATE_INFO_URL = BASEURL + "partyMember/getReviewDetailById";
    // 提交评议结果
    public static final String DELIBERATE_SUBMIT_URL = BASEURL + "partyMember/submitReview";
}
