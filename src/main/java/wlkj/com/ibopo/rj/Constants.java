/*
 * Holds app-wide constant values: server base URLs, page sizes, request codes, intent and
 * broadcast action strings, draft keys and assessment type codes. Every member is static final, so
 * callers read them from the class and never need an instance. The primitive and string members
 * are compile-time constants, so their values are copied into the classes that use them.
 */
package wlkj.com.ibopo.rj;

public class Constants {

    public static final String BASEURL = "https://203.0.113.10:8088/ibopo-api/";

    public static final String IMAGEURL = "https://203.0.113.10:8087/ibopo-fileupload/";

    /**
     * Built by joining two compile-time constants, so it is itself a constant folded into each
     * user; changing IMAGEURL needs those users recompiled as well.
     */
    public static final String UPLOADFILEURL = IMAGEURL+"upload/uploadRecordImg";

    // 用于双击两次退出判断的key
    public static final String KEY_DOUBLE_CLICK_EXIT = "KEY_DOUBLE_CLICK_EXIT";

    public static final String SHARE_APP_DOWNLOAD_LINK = "http://www.appsite.example/download/zhdw.apk";

    /**
     * Callers see this value inlined, so switching logging off takes effect only in classes
     * compiled after the change.
     */
    public static final boolean PRINT_LOG = true;  //是否在控制台打印Log

    //分页大小
    public static final int page_size = 10;
    public static final int like_page_size = 1000;
    public static final int cache_page_size = 10;
    public static final int like_page_size_12 = 12;

    public static final String PRODUCT_PRIVATE_TEST = "TEST";
    /**
     * Request codes fall into two ranges, 10001 to 10003 and 101 to 106, and no two share a value;
     * keep any new code distinct from all of them.
     */
    public static final int REQUEST_PARTY_LIFE_UPDATE = 10001;
    public static final int REQUEST_ORG_LIFE_UPDATE = 10002;
    public static final int REQUEST_NOTICE_UPDATE = 10003;
    public static final int REQUEST_ADD_MEMBER_TEL = 101;
    public static final int REQUEST_ADD_MEMBER_NAME = 102;
    public static final int REQUEST_ADD_MEMBER_CARDID = 103;
    public static final int REQUEST_ADD_MEMBER_POST = 104;
    public static final int REQUEST_REPORT_CIRCLE_REGISTER = 105;
    public static final int REQUEST_PARTY_ADD = 106;

    public static final String URL_VER_DESC = "";

    public static final String URL_VER_DESC_IBOPO = "";

    public static final String URL_VER_DESC_TEST = "";

    // 通知详情
    public static final String MSGTYPE_NOTICE = "wlkj.com.ibopo.rj.action.notice";
    /**
     * Each action string is the app package followed by ".action." and a suffix, which keeps these
     * actions apart from those of other apps.
     */
    public static final String MSGTYPE_DYXF = "wlkj.com.ibopo.rj.action.dyxf";
    public static final String MSGTYPE_LBGG = "wlkj.com.ibopo.rj.action.lbgg";
    public static final String MSGTYPE_JCTT = "wlkj.com.ibopo.rj.action.jjtt";
    // 微党课
    public static final String MSGTYPE_WDK = "wlkj.com.ibopo.rj.action.wdk";
    // 在线阅站
    public static final String MSGTYPE_ZXYZ = "wlkj.com.ibopo.rj.action.zxyz";
    // 网站异常检验结果
    public static final String MSGTYPE_YCJY = "wlkj.com.ibopo.rj.action.ycjy";
    //党员活动
    public static final String MSGTYPE_PARTYLIFE = "wlkj.com.ibopo.rj.action.partylife";
    //组织生活
    public static final String MSGTYPE_ORGLIFE = "wlkj.com.ibopo.rj.action.orglife";
    public static final String ACTIVITY_ACTION_PARTY_INFO = "wlkj.com.ibopo.rj.action.partyinfo";
    //党员活动取消点赞通知
    public static final String MSGTYPE_PARTYLIFE_CANCELZAN = "wlkj.com.ibopo.rj.action.partylife_cancelzan";
    //党员活动评论通知
    public static final String MSGTYPE_PARTYLIFE_COMMENT = "wlkj.com.ibopo.rj.action.partylife_comment";
    //党员活动点赞通知
    public static final String MSGTYPE_PARTYLIFE_ZAN = "wlkj.com.ibopo.rj.action.partylife_zan";
    //组织生活取消点赞通知
    public static final String MSGTYPE_ORGLIFE_CANCELZAN = "wlkj.com.ibopo.rj.action.orglife_cancelzan";
    //组织生活评论通知
    public static final String MSGTYPE_ORGLIFE_COMMENT = "wlkj.com.ibopo.rj.action.orglife_comment";
    //组织生活点赞通知
    public static final String MSGTYPE_ORGLIFE_ZAN = "wlkj.com.ibopo.rj.action.orglife_zan";
    //退出
    public static final String INTENT_ACTION_INSTALL_EXIT = "wlkj.com.ibopo.rj.action.EXIT";
    //退出登录
    public static final String INTENT_ACTION_LOGOUT = "wlkj.com.ibopo.rj.action.LOGOUT";

    /**
     * Keys for saved drafts, one key for each kind of content.
     */
    public static final String ADD_PARTY_LIFE_DRAFT = "add_party_life_draft";//添加党员活动草稿

    public static final String ADD_ORG_LIFE_DRAFT = "add_org_life_draft";//添加组织生活草稿

    public static final String ADD_SUPERVISION_DRAFT = "add_supervision_draft";//添加监督草稿


    /**
     * Assessment types are string codes rather than ints; the values shown are "2" and "4" through
     * "21", and "3" does not appear here.
     */
    public static final String SAVE_ASSESS_TYPE_SJJS = "4";
    public static final String SAVE_ASSESS_TYPE_TZGG = "2";//通知公告考评类型
    public static final String SAVE_ASSESS_TYPE_HSLS = "5";
    public static final String SAVE_ASSESS_TYPE_XDTH = "6";
    public static final String SAVE_ASSESS_TYPE_TK = "7";
    public static final String SAVE_ASSESS_TYPE_DZDG = "8";//党章党规考评类型
    public static final String SAVE_ASSESS_TYPE_XLJH = "9";
    public static final String SAVE_ASSESS_TYPE_HSXGS = "10";
    public static final String SAVE_ASSESS_TYPE_HSJD = "11";
    public static final String SAVE_ASSESS_TYPE_XCJX = "12";
    public static final String SAVE_ASSESS_TYPE_JDYS = "13";
    public static final String SAVE_ASSESS_TYPE_YXDY = "14";
    public static final String SAVE_ASSESS_TYPE_XJDZZ = "15";
    public static final String SAVE_ASSESS_TYPE_BDZT = "16";
    public static final String SAVE_ASSESS_TYPE_ZTTL = "17";
    public static final String SAVE_ASSESS_TYPE_ZCWJ = "18";
    public static final String SAVE_ASSESS_TYPE_DWZN = "19";
    public static final String SAVE_ASSESS_TYPE_KSXT = "20";
    public static final String SAVE_ASSESS_TYPE_ZZSH = "21";

}
